package com.brararo.customer.Model;

public class ProductItem__1 extends TodayProductItem {
}
