package com.yl.lovestudy.widget.calendar.interf;

/**
 * A calendar page asks its adapter to update the other pages.
 */
public interface AdapterSelectListener {
    void onModeChanged();

    void onRefresh();
}
