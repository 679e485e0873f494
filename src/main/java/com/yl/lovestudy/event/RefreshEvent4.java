package com.yl.lovestudy.event;

/**
 * Asks the homework lists to load again.
 */
public class RefreshEvent4 {
}
