package com.yl.lovestudy.event;

/**
 * Asks the health records list to load again.
 */
public class RefreshEvent2 {
}
