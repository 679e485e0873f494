/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.yl.lovestudy.event;

public class EventMain {
}
