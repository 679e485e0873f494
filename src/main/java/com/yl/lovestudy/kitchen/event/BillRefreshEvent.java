package com.yl.lovestudy.kitchen.event;

/**
 * A bill was added: the bill list loads again.
 */
public class BillRefreshEvent {
}
