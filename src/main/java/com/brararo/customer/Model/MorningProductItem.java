/*
 * Subclass adding no members, so it carries exactly the TodayProductItem data under its own type.
 */
package com.brararo.customer.Model;

public class MorningProductItem extends TodayProductItem {
}
