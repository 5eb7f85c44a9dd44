/*
 * The API stand-in: a small local replacement for the maker's API server, which can't be had.
 * It serves, on 127.0.0.1, each endpoint of the app's ServerConfig/APIInterface that the app calls,
 * with the paths, methods, query names and JSON keys the app's models use, over one in-memory
 * Store loaded from stubs/seed.json. As the app expects, a refusal is HTTP 200 with a non-200
 * "status" and a "msg" in the body. No SMS can be sent: each OTP is written to the log.
 * Run alone: java -cp <classes>:<gson.jar> com.brararo.stubs.ApiServer [port]
 */
package com.brararo.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    interface Handler {
        Object handle(JsonObject in) throws Exception;
    }

    /** A refusal: answered as HTTP 200 with this status and msg in the body. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        routes();
    }

    public static ApiServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ApiServer api = new ApiServer(port, new Store(Path.of(System.getProperty("stubs.seed", "stubs/seed.json"))));
        api.server.start();
        return api;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The last OTP issued to that phone (null if none). */
    public synchronized String otpFor(String phone) { return store.otps.get(phone); }

    /** Fixes the delivery status of a session ("M"/"E"), e.g. "Started"; null goes back to the clock. */
    public synchronized void setDeliveryStatus(String session, String status) {
        if (status == null) store.statusOverride.remove(session);
        else store.statusOverride.put(session, status);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubs] API stand-in on " + api.baseUrl() + " (demo phone 9876543210)");
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        synchronized (this) {
            try {
                Handler h = routes.get(ex.getRequestMethod() + " " + path);
                if (path.matches("banners/\\d+\\.png")) {
                    out = banner(path.replaceAll("\\D", ""));
                } else if (h == null) {
                    code = 404;
                    out = reply(404, "No such endpoint: " + ex.getRequestMethod() + " " + path);
                } else {
                    out = h.handle(input(ex));
                }
            } catch (Refusal r) {
                out = reply(r.status, r.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = reply(500, "Stand-in error: " + e);
                code = 500;
            }
        }
        byte[] body;
        String type;
        if (out instanceof byte[]) {
            body = (byte[]) out;
            type = "image/png";
        } else if (out instanceof String) {
            body = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The JSON body (if any) with the query parameters added as strings. */
    private static JsonObject input(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject in = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                in.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return in;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static JsonObject reply(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg, String key, JsonElement value) {
        JsonObject o = reply(200, msg);
        o.add(key, value);
        return o;
    }

    private Store.Customer customer(JsonObject in, String key) {
        Store.Customer c = store.byId(str(in, key));
        if (c == null) throw new Refusal(404, "Customer not found");
        return c;
    }

    private Store.Customer registered(String phone) {
        Store.Customer c = store.byPhone(phone);
        if (c == null) throw new Refusal(404, "This mobile number is not registered. Please sign up.");
        return c;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, Store.DMY);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "Invalid date: " + text);
        }
    }

    /** Copies the given keys that the request carries into a stored object. */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Store.amount(o.get(key));
        } catch (RuntimeException e) {
            throw new Refusal(400, "Invalid " + key);
        }
    }

    /** A stored subscription (SubscriptionListData / SpecificDateSubscription keys) from a request item. */
    private JsonObject subscription(Store.Customer c, JsonObject item, int id, String from) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.add("user_id", c.details.get("user_id"));
        s.add("business_name", c.details.get("business_name"));
        for (String k : new String[]{"product_id", "product_unit", "category_id"}) s.addProperty(k, num(item, k));
        for (String k : new String[]{"product_name", "product_cost", "category_name", "preferred_time"}) s.addProperty(k, str(item, k));
        if (!Store.inSession(s, "M") && !Store.inSession(s, "E")) throw new Refusal(400, "Choose morning or evening for " + str(item, "product_name"));
        s.addProperty("service_from_date", from);
        return s;
    }

    private void routes() {
        routes.put("POST addcustomeruser", in -> {
            String phone = str(in, "phone_number");
            if (!phone.matches("\\d{10}")) throw new Refusal(400, "Enter a valid 10-digit mobile number");
            if (str(in, "business_name").isEmpty() || str(in, "contact_person_name").isEmpty()) throw new Refusal(400, "Business name and contact person are required");
            if (store.byPhone(phone) != null) throw new Refusal(409, "This mobile number is already registered. Please log in.");
            JsonObject branch = Store.find(store.branches, "id", str(in, "branch_id"));
            if (branch == null) throw new Refusal(400, "Choose a branch");
            JsonObject details = new JsonObject();
            for (String k : new String[]{"business_name", "contact_person_name", "phone_number", "whatsapp_number", "email_address", "gst_number", "delivery_address", "billing_address"})
                details.addProperty(k, str(in, k));
            store.register(details, branch);
            store.issueOtp(phone);
            return reply(200, "Registered. An OTP was sent to " + phone);
        });
        Handler sendOtp = in -> {
            String phone = registered(str(in, "phone_number")).details.get("phone_number").getAsString();
            store.issueOtp(phone);
            return reply(200, "An OTP was sent to " + phone);
        };
        routes.put("POST customerlogin", sendOtp);
        routes.put("POST customerresendotp", sendOtp);
        routes.put("POST customerverifyotp", in -> {
            Store.Customer c = registered(str(in, "phone_number"));
            if (!str(in, "otp").equals(store.otps.get(str(in, "phone_number")))) throw new Refusal(401, "Invalid OTP");
            c.fcmToken = str(in, "fcm_token");
            return ok("OTP verified", "userdetails", c.details);
        });
        routes.put("POST getcustomerdetail", in -> ok("Customer details", "data", customer(in, "user_id").details));
        routes.put("POST update_myaccount", in -> {
            Store.Customer c = customer(in, "user_id");
            Store.Customer other = store.byPhone(str(in, "phone_number"));
            if (other != null && other != c) throw new Refusal(409, "This mobile number belongs to another account");
            if (in.has("phone_number") && !str(in, "phone_number").matches("\\d{10}")) throw new Refusal(400, "Enter a valid 10-digit mobile number");
            copy(in, c.details, "business_name", "contact_person_name", "phone_number", "whatsapp_number", "email_address", "gst_number", "delivery_address", "billing_address");
            return reply(200, "Profile updated");
        });
        routes.put("POST fcm_logout", in -> {
            customer(in, "user_id").fcmToken = "";
            return reply(200, "Logged out");
        });
        routes.put("POST destory_customer", in -> {
            Store.Customer c = customer(in, "user_id");
            String phone = c.details.get("phone_number").getAsString();
            if (!str(in, "phone_number").isEmpty() && !str(in, "phone_number").equals(phone)) throw new Refusal(400, "The mobile number does not match this account");
            store.customers.remove(c);
            store.otps.remove(phone);
            return reply(200, "Your account has been deleted");
        });
        routes.put("POST branches", in -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.branches) {
                JsonObject b = new JsonObject();
                copy(e.getAsJsonObject(), b, "id", "branch_name");
                list.add(b);
            }
            return ok("Branches", "data", list);
        });
        routes.put("POST category", in -> ok("Categories", "category_list", store.categories));
        routes.put("POST promotionalbanner", in -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.banners) {
                JsonObject b = e.getAsJsonObject();
                if (!str(in, "branch_id").isEmpty() && !str(in, "branch_id").equals(str(b, "branch_id"))) continue;
                JsonObject banner = new JsonObject();
                banner.add("title", b.get("title"));
                banner.addProperty("bannerimage", baseUrl() + "banners/" + str(b, "id") + ".png");
                list.add(banner);
            }
            return ok("Promotions", "promotional_banner", list);
        });
        routes.put("POST add_subscription", in -> {
            Store.Customer c = customer(in, "user_id");
            JsonArray items = in.has("product_items") ? in.getAsJsonArray("product_items") : new JsonArray();
            if (items.size() == 0) throw new Refusal(400, "Add a product first");
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String from = str(item, "service_from_date");
                if (from.isEmpty()) from = LocalDate.now().format(Store.DMY);
                date(from);
                JsonObject s = subscription(c, item, store.nextId(), from);
                for (String day : Store.DAYS) s.addProperty(day, "Yes".equals(str(item, "delivery_" + day)) ? "Yes" : "No");
                c.subscriptions.add(s);
            }
            return reply(200, "Subscription added");
        });
        routes.put("POST my_subscriptions", in -> ok("Subscriptions", "data", customer(in, "user_id").subscriptions));
        routes.put("POST update_subscription", in -> {
            Store.Customer c = customer(in, "user_id");
            JsonObject s = Store.find(c.subscriptions, "id", str(in, "id"));
            if (s == null) throw new Refusal(404, "Subscription not found");
            if (str(in, "preferred_time").isEmpty()) throw new Refusal(400, "Choose morning or evening");
            if (!str(in, "service_from_date").isEmpty()) date(str(in, "service_from_date"));
            copy(in, s, "product_unit", "preferred_time", "service_from_date");
            copy(in, s, Store.DAYS);
            if (in.has("product_cost")) s.addProperty("product_cost", str(in, "product_cost"));
            return reply(200, "Subscription updated");
        });
        routes.put("POST delete_subscription", in -> {
            for (Store.Customer c : store.customers) {
                JsonObject s = Store.find(c.subscriptions, "id", str(in, "id"));
                if (s != null) {
                    c.subscriptions.remove(s);
                    return reply(200, "Subscription deleted");
                }
            }
            throw new Refusal(404, "Subscription not found");
        });
        routes.put("POST subscriptions", in -> {
            Store.Customer c = customer(in, "user_id");
            LocalDate day = date(str(in, "date"));
            c.lastAsked = day;
            JsonObject data = new JsonObject();
            data.add("subscriptions", store.itemsOn(c, day));
            data.addProperty("is_occasional", c.dated.containsKey(day) ? 1 : 0);
            return ok("Items of " + str(in, "date"), "data", data);
        });
        routes.put("POST occasional_subscription", in -> {
            Store.Customer c = customer(in, "user_id");
            JsonArray items = in.has("product_items") ? in.getAsJsonArray("product_items") : new JsonArray();
            LocalDate day = null;
            JsonArray list = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                day = date(str(item, "preferred_dates"));
                int id = str(item, "id").isEmpty() ? store.nextId() : num(item, "id");
                JsonObject s = subscription(c, item, id, day.format(Store.DMY));
                for (String d : Store.DAYS) s.addProperty(d, d.equals(Store.DAYS[day.getDayOfWeek().getValue() - 1]) ? "Yes" : "No");
                list.add(s);
            }
            if (day == null) {
                // Everything removed: the items carry no date, so it is the date the app last opened.
                if (c.lastAsked == null || str(in, "deleted_subscriptions").isEmpty()) throw new Refusal(400, "Nothing to change");
                day = c.lastAsked;
            }
            c.dated.put(day, list);
            return reply(200, "Your order for " + day.format(Store.SHOWN) + " is saved");
        });
        routes.put("POST customer_today_delivery", in -> {
            Store.Customer c = customer(in, "user_id");
            JsonObject today = new JsonObject();
            today.add("morning_delivery", store.delivery(c, "M"));
            today.add("evening_delivery", store.delivery(c, "E"));
            JsonObject o = ok("Today's delivery", "today_delivery", today);
            o.addProperty("delivery_date", LocalDate.now().format(Store.SHOWN));
            return o;
        });
        routes.put("POST live/location", in -> {
            JsonObject executive = Store.find(store.executives, "id", str(in, "delivery_executive_id"));
            if (executive == null) throw new Refusal(404, "Delivery executive not found");
            JsonObject data = new JsonObject();
            data.add("delivery_executive_id", executive.get("id"));
            data.add("delivery_executive_name", executive.get("name"));
            data.add("delivery_executive_number", executive.get("number"));
            copy(executive, data, "latitude", "longitude");
            JsonObject o = ok("Live location", "data", data);
            // The customer on this executive's round: the first one with a delivery today, else the first one.
            Store.Customer at = null;
            for (Store.Customer c : store.customers) {
                if (c.executive != executive.get("id").getAsInt()) continue;
                if (at == null || store.itemsOn(at, LocalDate.now()).size() == 0) at = c;
            }
            if (at != null) {
                JsonObject position = new JsonObject();
                position.add("latitude", at.details.get("latitude"));
                position.add("longitude", at.details.get("longtitiude"));
                o.add("customer_user", position);
            }
            return o;
        });
        routes.put("POST user_invoices", in -> {
            Store.Customer c = customer(in, "user_id");
            JsonObject o = ok("Invoices", "invoice_list", c.invoices);
            o.addProperty("grand_total", String.valueOf(store.pendingAmount(c)));
            return o;
        });
        routes.put("GET payment_history", in -> ok("Payments", "data", customer(in, "user_id").payments));
        routes.put("GET getnotifications", in -> ok("Notifications", "data", customer(in, "userid").notifications));
        routes.put("GET deletenotifications", in -> {
            Store.Customer c = customer(in, "user_id");
            JsonObject n = Store.find(c.notifications, "notiffication_id", str(in, "notification_id"));
            if (n == null) throw new Refusal(404, "Notification not found");
            c.notifications.remove(n);
            JsonObject o = reply(200, "Deleted");
            o.addProperty("data", "Notification deleted");
            return o;
        });
        routes.put("POST deleteusernotifications", in -> {
            Store.Customer c = customer(in, "user_id");
            c.notifications = new JsonArray();
            JsonObject o = reply(200, "Deleted");
            o.addProperty("data", "All notifications cleared");
            return o;
        });
        routes.put("POST ccavenue", in -> gateway(in));
    }

    /**
     * Stands in for the billing gateway, which can't be had: a plain page that sends the browser
     * to the app's cancel URL. Nothing is ever paid here; the invoices stay as they are.
     */
    private String gateway(JsonObject in) {
        String url = html(store.cancelUrl);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title>"
                + "<meta http-equiv=\"refresh\" content=\"2;url=" + url + "\"></head><body>"
                + "<h3>Billing is not available here</h3><p>Invoice " + html(str(in, "merchant_param1")) + ", "
                + html(str(in, "amount")) + " INR for " + html(str(in, "billing_name")) + ": no payment can be made with this server."
                + " Going back to the app, unpaid.</p><p>Bill to: " + html(str(in, "billing_address")) + ", " + html(str(in, "billing_tel"))
                + ", " + html(str(in, "billing_email")) + " (customer " + html(str(in, "merchant_param2")) + ")</p><p><a href=\"" + url + "\">Back to the app</a></p>"
                + "<script>setTimeout(function(){location.href='" + url + "';},2000);</script></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A plain image in the banner's colour (the banners' pictures are the maker's). */
    private byte[] banner(String id) throws IOException {
        JsonObject b = Store.find(store.banners, "id", id);
        if (b == null) throw new Refusal(404, "No such banner");
        BufferedImage img = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(str(b, "color")));
        g.fillRect(0, 0, 720, 300);
        g.setColor(Color.WHITE);
        g.fillOval(540, 60, 180, 180);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }
}
