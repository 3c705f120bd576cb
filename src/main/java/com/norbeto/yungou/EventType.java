/*
 * Holds string keys for app events, each value being the constant's own name in lower case, so the
 * code that posts an event and the code that checks for it compare the same text.
 */
package com.norbeto.yungou;

public class EventType {
	public static final String LOGIN_SUCCEED = "login_succeed";
	public static final String SHOW_SUCCEED = "show_succeed";
	public static final String DELETE_CART = "delete_cart";
	public static final String ADD_CART = "add_cart";
	public static final String DELETE_ADDRESS_SUCCEED="delete_address_succeed";
	public static final String ADD_ADDRESS_SUCCEED="add_address_succeed";

	/**
	 * These three keys split a payment outcome into succeeded, cancelled and failed.
	 */
	public static final String WX_PAY_SUCCEED = "wx_pay_succeed";
	public static final String WX_PAY_CANCEL = "wx_pay_cancel";
	public static final String WX_PAY_FAILURE = "wx_pay_failure";
}
