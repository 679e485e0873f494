// Stand-in for the TV focus border library (com.owen:focus), not served by any registry: only the members this app calls.
package com.owen.focus;

import android.view.View;

/** A frame drawn over the window around the focused view, which it also scales. */
public interface FocusBorder {

    /** Shows or hides the frame; hiding also returns the framed view to its normal size. */
    void setVisible(boolean visible, boolean animate);

    /**
     * Follows focus changes in the whole window: for each change the callback gives the options
     * to frame the new view with, or null to leave the frame as it is.
     */
    void boundGlobalFocusListener(OnFocusCallback callback);

    interface OnFocusCallback {
        Options onFocus(View oldFocus, View newFocus);
    }

    /** How to frame a view: its scale while focused and the frame's distance from it in pixels. */
    class Options {
        final float scaleX;
        final float scaleY;
        final float padding;

        Options(float scaleX, float scaleY, float padding) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.padding = padding;
        }
    }

    final class OptionsFactory {
        private OptionsFactory() {
        }

        public static Options get(float scaleX, float scaleY, float padding) {
            return new Options(scaleX, scaleY, padding);
        }
    }

    class Builder {
        public ColorFocusBorder.Builder asColor() {
            return new ColorFocusBorder.Builder();
        }
    }
}
