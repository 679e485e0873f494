package com.yl.lovestudy.kitchen.event;

/**
 * The kitchen's records changed at the server (one was uploaded): the list loads again.
 */
public class RefreshEvent {
}
