/*
 * Persists login details and two product carts in one private SharedPreferences file named
 * "session". Plain values go through getData and setData. Carts are stored as Gson JSON under
 * "product_list" and "specific_date_product_list" and decoded by getProduct. addUserData and
 * logout change the stored state and then replace the whole task with Home or Login, so the caller
 * must be a live Activity, which the call finishes. Every write uses commit, so the data is on
 * disk when the method returns.
 */
package com.brararo.customer.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brararo.customer.HomeActivity;
import com.brararo.customer.LoginActivity;
import com.brararo.customer.Model.ProductList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user and the two carts, kept in SharedPreferences. A missing value reads as "",
 * a missing cart as null.
 */
public class Session {
    private final SharedPreferences prefs;

    public Session(Context context) {
        // The application context keeps this object from holding on to a caller's activity; every
        // instance reads the same file.
        prefs = context.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public String getData(String key) {
        return prefs.getString(key, "");
    }

    public void setData(String key, String value) {
        // commit writes synchronously and returns only once the write is done.
        prefs.edit().putString(key, value).commit();
    }

    public void AddProduct(List<ProductList> products) {
        // Replaces the whole cart: an empty list is stored as "[]" and reads back as an empty
        // list, while a null list is stored as the text null and reads back as null.
        setData("product_list", new Gson().toJson(products));
    }

    public void SpecificDateAddProduct(List<ProductList> products) {
        setData("specific_date_product_list", new Gson().toJson(products));
    }

    public ArrayList<ProductList> getProduct(String key) {
        // The null default tells a never-saved cart apart from a stored one.
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so items come back as ProductList objects.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ProductList>>() {}.getType());
    }

    public ArrayList<ProductList> getSpecificDateProduct(String key) {
        // Reads whatever key is passed, exactly as getProduct does.
        return getProduct(key);
    }

    /**
     * Stores the user and opens Home as the only screen of the task.
     */
    public void addUserData(String userId, String businessName, String contactPerson, String deliveryAddress,
                            String email, String phoneNumber, String whatsappNumber, String gstNumber,
                            Activity context, String billingAddress, String latitude, String longitude, String branch) {
        // The user is saved before Home starts, so Home finds it.
        addUserData_register(userId, businessName, contactPerson, deliveryAddress, email, phoneNumber,
                whatsappNumber, gstNumber, context, billingAddress, latitude, longitude, branch);
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from Home cannot
        // return to the sign-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Stores the user only.
     */
    public void addUserData_register(String userId, String businessName, String contactPerson, String deliveryAddress,
                                     String email, String phoneNumber, String whatsappNumber, String gstNumber,
                                     Activity context, String billingAddress, String latitude, String longitude, String branch) {
        // One editor batches every field into a single commit; some keys differ from the parameter
        // names, such as email_address, and getData callers must use these keys.
        prefs.edit()
                .putString("user_id", userId)
                .putString("business_name", businessName)
                .putString("contact_person", contactPerson)
                .putString("delivery_address", deliveryAddress)
                .putString("email_address", email)
                .putString("phone_number", phoneNumber)
                .putString("whatsapp_number", whatsappNumber)
                .putString("gst_number", gstNumber)
                .putString("billing_address", billingAddress)
                .putString("latitude", latitude)
                .putString("longitude", longitude)
                .putString("branch", branch)
                .commit();
    }

    /**
     * Forgets the user and the carts, and opens Login as the only screen of the task.
     */
    public void logout(Activity activity) {
        // clear removes every key in the file, both carts included, not only the user fields.
        prefs.edit().clear().commit();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
