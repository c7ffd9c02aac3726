/*
 * Tags for event-bus messages; CartManager posts cartAmountUpdate carrying the cart count.
 */
package com.valvitor.feiteng.shared.constant;

public enum Event {
    cartAmountUpdate,
    sendSelectDialog,
    acceptPrizeSuccess,
    COIN_RECEIVE,
    loginSuccess,
    logout
}
