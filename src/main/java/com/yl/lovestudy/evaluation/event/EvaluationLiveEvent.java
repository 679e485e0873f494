/*
 * Defines an event type with no fields, so only its class carries meaning to whoever posts or
 * receives it.
 */
package com.yl.lovestudy.evaluation.event;

public class EvaluationLiveEvent {
}
