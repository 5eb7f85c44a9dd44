package com.brararo.customer.Model;

public class ProductItem__0 extends TodayProductItem {
}
