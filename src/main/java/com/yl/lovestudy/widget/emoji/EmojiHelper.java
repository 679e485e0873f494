/*
 * Builds a PageSetAdapter holding one page set with one page. The page is a seven-column grid of
 * 21 keys: the first twenty show consecutive code points from 0x1F600 and the last is a delete
 * key, filling three rows. deleteEmoji backspaces the input by sending it a key press.
 */
package com.yl.lovestudy.widget.emoji;

import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageProvider;
import sj.keyboard.data.PageSet;

/**
 * One page of twenty emoji and a delete key; each key reports to the listener.
 */
public final class EmojiHelper {
    private static final int COUNT = 20;

    private EmojiHelper() {
    }

    public static PageSetAdapter getEmojiAdapter(OnEmojiClickListener listener) {
        List<PageProvider> pages = new ArrayList<>();
        pages.add((container, position, tag) -> {
            GridLayout grid = new GridLayout(container.getContext());
            grid.setColumnCount(7);
            // i runs to COUNT inclusive; index 20 is the delete key, reported with a null emoticon
            // and isDelBtn true.
            for (int i = 0; i <= COUNT; i++) {
                TextView key = new TextView(container.getContext());
                key.setGravity(Gravity.CENTER);
                key.setTextSize(22);
                final int index = i;
                if (i == COUNT) {
                    key.setText("\u232b");
                    key.setOnClickListener(v -> listener.onEmojiClick(null, index, true));
                } else {
                    // These code points lie above the basic plane, so toChars gives a surrogate
                    // pair and each key's text is two chars long.
                    EmoticonEntity emoticon = new EmoticonEntity(new String(Character.toChars(0x1F600 + i)));
                    key.setText(emoticon.content);
                    key.setOnClickListener(v -> listener.onEmojiClick(emoticon, index, false));
                }
                grid.addView(key);
            }
            return grid;
        });
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.addPageSet(new PageSet<>("emoji", pages));
        return adapter;
    }

    /**
     * Deletes the character (or the emoji's surrogate pair) before the cursor.
     */
    public static void deleteEmoji(EditText editText) {
        // A down followed by an up makes one full press of the DEL key.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
