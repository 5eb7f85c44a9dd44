/*
 * Subclass that adds no members, giving TodayProductItem data a separate type.
 */
package com.brararo.customer.Model;

public class EveningProductItem extends TodayProductItem {
}
