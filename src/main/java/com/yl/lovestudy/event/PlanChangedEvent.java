package com.yl.lovestudy.event;

/**
 * Asks the teaching plan list to load again.
 */
public class PlanChangedEvent {
}
