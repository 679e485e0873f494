package com.yl.lovestudy.kitchen.event;

import com.yl.lovestudy.kitchen.bean.KitchenRecord;

/**
 * A record's comments, likes or media changed on its detail screen.
 */
public class RecordChangedEvent {
    private final KitchenRecord record;

    public RecordChangedEvent(KitchenRecord record) {
        this.record = record;
    }

    public KitchenRecord getRecord() {
        return record;
    }
}
