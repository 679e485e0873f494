package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drop-down list: a RecyclerView of the given adapter in a PopupWindow of the given size.
 */
public class CustomPopup extends PopupWindow {

    private CustomPopup(RecyclerView list, int width, int height) {
        super(list, width, height, true);
        setBackgroundDrawable(new ColorDrawable(0xff222222));
        setOutsideTouchable(true);
    }

    public static class Builder {
        private final Context context;
        private int width;
        private int height;
        private RecyclerView.Adapter<?> adapter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public CustomPopup build() {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            return new CustomPopup(list, width, height);
        }
    }
}
