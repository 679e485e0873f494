package com.yl.lovestudy.event;

/**
 * A resource was published: the resource bank loads its list again.
 */
public class ResourceChangedEvent {
}
