package com.yl.lovestudy.bean;

/**
 * One choice of a tip: a fixed amount, or "custom" for an amount the user types.
 */
public class Exceptional {
    private final String type;
    private final int amount;

    public Exceptional(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The amount first shown for this choice: a custom tip starts empty.
     */
    public String getMoney() {
        return "custom".equals(type) ? "" : String.valueOf(amount);
    }
}
