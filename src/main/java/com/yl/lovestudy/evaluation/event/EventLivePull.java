/*
 * Holds a pull URL and a sender account as one mutable event object. The constructor sets both
 * values, and each value has its own getter and setter.
 */
package com.yl.lovestudy.evaluation.event;

public class EventLivePull {

    private String pullUrl;
    private String fromAccount;

    public EventLivePull(String pullUrl, String fromAccount) {
        this.pullUrl = pullUrl;
        this.fromAccount = fromAccount;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }
}
