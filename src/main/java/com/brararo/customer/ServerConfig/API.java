/*
 * Holds the service base addresses as mutable statics; both entries hold the same value.
 */
package com.brararo.customer.ServerConfig;

public class API {
    public static String BaseURL="https://api.example/public/api/";

    public static String BaseURL_DEV="https://api.example/public/api/";
}
