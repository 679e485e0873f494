package com.yl.lovestudy.kitchen.event;

/**
 * A meal's estimate is complete: the estimate list loads again.
 */
public class EstimateSubmitEvent {
}
