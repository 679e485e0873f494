package com.yl.lovestudy.event;

/**
 * Asks the live and class pages and the parent's home to load again (a class or a live room changed).
 */
public class RefreshEvent3 {
}
