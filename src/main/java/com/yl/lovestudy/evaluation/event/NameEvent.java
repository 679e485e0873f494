package com.yl.lovestudy.evaluation.event;

/**
 * A voice message recognised: its text, posted on EventBus for the page that recorded it.
 */
public class NameEvent {
    private final String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
