/*
 * Carries one product's details as plain Java fields for code that builds it directly, through the
 * 16-argument constructor or the no-argument one plus setters, with no JSON annotations. It
 * implements Serializable so a whole instance can be written and read back with Java
 * serialization. Name, description, price, preferred time, the seven weekday delivery values and
 * the service start date stay Strings, while ids and unit are ints and cost is a double.
 */
package com.brararo.customer.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping fields changes it and makes previously serialized instances unreadable.
 */
public class ProductList implements Serializable {

    String prdName;
    String prdDesc;
    /**
     * The price is text and cost is a separate double; nothing here derives one from the other, so
     * code that changes one must set the other itself if both are read.
     */
    String prdPrice;
    String categoryName;

    public String getPreferredTime() {
        return preferredTime;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    String preferredTime;

    public String getDelivery_mon() {
        return delivery_mon;
    }

    public void setDelivery_mon(String delivery_mon) {
        this.delivery_mon = delivery_mon;
    }

    public String getDelivery_tue() {
        return delivery_tue;
    }

    public void setDelivery_tue(String delivery_tue) {
        this.delivery_tue = delivery_tue;
    }

    public String getDelivery_wed() {
        return delivery_wed;
    }

    public void setDelivery_wed(String delivery_wed) {
        this.delivery_wed = delivery_wed;
    }

    public String getDelivery_thu() {
        return delivery_thu;
    }

    public void setDelivery_thu(String delivery_thu) {
        this.delivery_thu = delivery_thu;
    }

    public String getDelivery_fri() {
        return delivery_fri;
    }

    public void setDelivery_fri(String delivery_fri) {
        this.delivery_fri = delivery_fri;
    }

    public String getDelivery_sat() {
        return delivery_sat;
    }

    public void setDelivery_sat(String delivery_sat) {
        this.delivery_sat = delivery_sat;
    }

    public String getDelivery_sun() {
        return delivery_sun;
    }

    public void setDelivery_sun(String delivery_sun) {
        this.delivery_sun = delivery_sun;
    }

    public String getService_from_date() {
        return service_from_date;
    }

    public void setService_from_date(String service_from_date) {
        this.service_from_date = service_from_date;
    }

    String delivery_mon;
    String delivery_tue;
    String delivery_wed;
    String delivery_thu;

    String delivery_fri;
    String delivery_sat;
    String delivery_sun;
    String service_from_date;
    int prdId;
    int prdCategoryID;
    int unit;
/**
 * cost is not a constructor parameter, so after the 16-argument constructor it stays 0.0 until
 * setCost is called.
 */
double cost;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }


    /**
     * Arguments go in this order: name, description, price, category name, preferred time, the
     * weekday values Monday through Sunday, service start date, then id, category id and unit;
     * most are Strings, so a swapped pair still compiles and lands in the wrong field.
     */
    public ProductList(String prdName, String prdDesc, String prdPrice, String categoryName, String preferredTime, String delivery_mon, String delivery_tue, String delivery_wed, String delivery_thu, String delivery_fri, String delivery_sat, String delivery_sun, String service_from_date, int prdId, int prdCategoryID, int unit) {
        this.prdName = prdName;
        this.prdDesc = prdDesc;
        this.prdPrice = prdPrice;
        this.categoryName = categoryName;
        this.preferredTime = preferredTime;
        this.delivery_mon = delivery_mon;
        this.delivery_tue = delivery_tue;
        this.delivery_wed = delivery_wed;
        this.delivery_thu = delivery_thu;
        this.delivery_fri = delivery_fri;
        this.delivery_sat = delivery_sat;
        this.delivery_sun = delivery_sun;
        this.service_from_date = service_from_date;
        this.prdId = prdId;
        this.prdCategoryID = prdCategoryID;
        this.unit = unit;
    }

    /**
     * Leaves every String null and every number zero; callers fill fields through the setters.
     */
    public ProductList() {
    }

    public String getPrdName() {
        return prdName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getPrdDesc() {
        return prdDesc;
    }

    public void setPrdDesc(String prdDesc) {
        this.prdDesc = prdDesc;
    }

    public String getPrdPrice() {
        return prdPrice;
    }

    public void setPrdPrice(String prdPrice) {
        this.prdPrice = prdPrice;
    }

    public int getPrdId() {
        return prdId;
    }

    public void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public int getPrdCategoryID() {
        return prdCategoryID;
    }

    public void setPrdCategoryID(int prdCategoryID) {
        this.prdCategoryID = prdCategoryID;
    }
}
