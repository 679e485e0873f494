package com.yl.lovestudy.event;

/**
 * A summary was added to a plan: its page loads the summaries again.
 */
public class PlanSummaryEvent {
}
