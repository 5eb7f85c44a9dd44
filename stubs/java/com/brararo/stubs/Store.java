/*
 * The in-memory data of the API stand-in (see ApiServer), the small local replacement for the
 * maker's API server, which can't be had. Loaded from stubs/seed.json at start; changes live until
 * the server stops. Objects keep the JSON keys of the app's models, so they are served as they are.
 */
package com.brararo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    /** Weekday keys of a subscription, Monday first (DayOfWeek.getValue() - 1). */
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    /** Dates the app sends and parses: "7/3/2024" and "07/03/2024" both read. */
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("d/M/yyyy");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?\\|(.+)");

    /** One customer: the "userdetails" object and what belongs to it. */
    static class Customer {
        JsonObject details;
        int executive;
        String fcmToken = "";
        /** The date last asked for through "subscriptions" (the date the app's editor shows). */
        LocalDate lastAsked;
        JsonArray subscriptions, containers, invoices, payments, notifications;
        /** Per-date changes (occasional_subscription): the whole list of items for that date. */
        final Map<LocalDate, JsonArray> dated = new HashMap<>();

        String id() { return details.get("user_id").getAsString(); }
    }

    final JsonArray branches, categories, banners, executives;
    final JsonObject windows;
    final String cancelUrl;
    final List<Customer> customers = new ArrayList<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> statusOverride = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(Path seedFile) throws IOException {
        JsonObject seed = resolve(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8))).getAsJsonObject();
        branches = seed.getAsJsonArray("branches");
        categories = seed.getAsJsonArray("categories");
        banners = seed.getAsJsonArray("promotional_banners");
        executives = seed.getAsJsonArray("delivery_executives");
        windows = seed.getAsJsonObject("delivery_windows");
        cancelUrl = seed.get("cancel_url").getAsString();
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.details = o.getAsJsonObject("userdetails");
            c.executive = o.get("delivery_executive_id").getAsInt();
            c.subscriptions = o.getAsJsonArray("subscriptions");
            c.containers = o.getAsJsonArray("pending_containers");
            c.invoices = o.getAsJsonArray("invoices");
            c.payments = o.getAsJsonArray("payments");
            c.notifications = o.getAsJsonArray("notifications");
            for (JsonElement s : c.subscriptions) {
                s.getAsJsonObject().add("user_id", c.details.get("user_id"));
                s.getAsJsonObject().add("business_name", c.details.get("business_name"));
            }
            customers.add(c);
        }
    }

    /** Replaces each "today+N|PATTERN" text with that date, so the seed stays current. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolve(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                        .plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                return new JsonPrimitive(t.format(DateTimeFormatter.ofPattern(m.group(2))));
            }
        }
        return e;
    }

    int nextId() { return ++seq; }

    Customer byPhone(String phone) {
        for (Customer c : customers) if (c.details.get("phone_number").getAsString().equals(phone)) return c;
        return null;
    }

    Customer byId(String userId) {
        for (Customer c : customers) if (c.id().equals(userId)) return c;
        return null;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A new random 4-digit OTP for the phone; no SMS can be sent, so it goes to the log. */
    String issueOtp(String phone) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(phone, otp);
        System.out.println("[stubs] OTP for " + phone + ": " + otp);
        return otp;
    }

    Customer register(JsonObject details, JsonObject branch) {
        Customer c = new Customer();
        int id = 0;
        for (Customer o : customers) id = Math.max(id, o.details.get("user_id").getAsInt());
        details.addProperty("user_id", id + 1);
        details.add("branch_id", branch.get("id"));
        details.add("latitude", branch.get("latitude"));
        details.add("longtitiude", branch.get("longitude"));
        c.details = details;
        JsonObject executive = find(executives, "branch_id", branch.get("id").getAsString());
        c.executive = (executive != null ? executive : executives.get(0).getAsJsonObject()).get("id").getAsInt();
        c.subscriptions = new JsonArray();
        c.containers = new JsonArray();
        c.invoices = new JsonArray();
        c.payments = new JsonArray();
        c.notifications = new JsonArray();
        customers.add(c);
        return c;
    }

    /** A subscription delivers on a date from its start date on, on the weekdays marked "Yes". */
    static boolean fallsOn(JsonObject sub, LocalDate date) {
        String from = sub.get("service_from_date").getAsString();
        if (!from.isEmpty() && LocalDate.parse(from, DMY).isAfter(date)) return false;
        JsonElement day = sub.get(DAYS[date.getDayOfWeek().getValue() - 1]);
        return day != null && "Yes".equals(day.getAsString());
    }

    /** The items for a date: that date's own list if one was saved, else the subscriptions on it. */
    JsonArray itemsOn(Customer c, LocalDate date) {
        if (c.dated.containsKey(date)) return c.dated.get(date);
        JsonArray items = new JsonArray();
        for (JsonElement s : c.subscriptions) if (fallsOn(s.getAsJsonObject(), date)) items.add(s);
        return items;
    }

    static boolean inSession(JsonObject item, String session) {
        return Arrays.asList(item.get("preferred_time").getAsString().split(",")).contains(session);
    }

    /** "Not Started" before the session's delivery window, "Started" in it, "Delivered" after. */
    String status(String session) {
        if (statusOverride.containsKey(session)) return statusOverride.get(session);
        JsonArray w = windows.getAsJsonArray(session);
        LocalTime now = LocalTime.now();
        if (now.isBefore(LocalTime.parse(w.get(0).getAsString()))) return "Not Started";
        return now.isBefore(LocalTime.parse(w.get(1).getAsString())) ? "Started" : "Delivered";
    }

    static long amount(JsonElement e) {
        return Math.round(Double.parseDouble(e.getAsString()));
    }

    long pendingAmount(Customer c) {
        long sum = 0;
        for (JsonElement i : c.invoices) {
            JsonObject inv = i.getAsJsonObject();
            if ("pending".equalsIgnoreCase(inv.get("payment_status").getAsString())) sum += amount(inv.get("total_amount"));
        }
        return sum;
    }

    /** Today's delivery of one session ("M" or "E") in the shape of MorningDelivery/EveningDelivery, or null. */
    JsonObject delivery(Customer c, String session) {
        JsonArray items = new JsonArray();
        long payable = 0;
        String status = status(session);
        for (JsonElement e : itemsOn(c, LocalDate.now())) {
            JsonObject s = e.getAsJsonObject();
            if (!inSession(s, session)) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"product_name", "product_unit", "product_cost", "category_name"}) item.addProperty(k, s.get(k).getAsString());
            item.addProperty("delivery_status", status);
            items.add(item);
            payable += amount(s.get("product_unit")) * amount(s.get("product_cost"));
        }
        if (items.size() == 0) return null;
        JsonObject executive = find(executives, "id", String.valueOf(c.executive));
        JsonObject d = new JsonObject();
        d.addProperty("payment_type", "Monthly invoice");
        d.addProperty("payable_amount", String.valueOf(payable));
        d.addProperty("pending_amount", String.valueOf(pendingAmount(c)));
        d.addProperty("delivery_executive_id", executive.get("id").getAsString());
        d.addProperty("delivery_executive_name", executive.get("name").getAsString());
        d.addProperty("delivery_executive_number", executive.get("number").getAsString());
        d.add("delivery_location", c.details.get("delivery_address"));
        d.addProperty("delivery_session", session);
        d.add("product_items", items);
        d.add("pending_containers_details", containers(c, session));
        return d;
    }

    /** The containers left at the customer and not yet returned, of one session. */
    static JsonArray containers(Customer c, String session) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.containers) {
            String s = e.getAsJsonObject().get("pending_container_delivered_session").getAsString();
            if (Arrays.asList(s.split(",")).contains(session)) list.add(e);
        }
        return list;
    }
}
