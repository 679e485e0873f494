package com.yl.lovestudy.evaluation.event;

/**
 * A step of a voice message, posted on EventBus: the talk button's touches (with the finger's
 * place on the screen while it moves) or the recogniser's result text at its index.
 */
public class ActionEvent {
    private final ActionType type;
    private int x;
    private int y;
    private String text;
    private int index;

    public ActionEvent(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setResult(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }
}
