/*
 * Holds one choice inside a ConsultInfo, filled by Gson from the JSON keys id, option_desc and
 * vote_number; the accessors only read and write these fields.
 */
package com.yl.lovestudy.bean;

import com.google.gson.annotations.SerializedName;

public class OptionsItem {
    @SerializedName("id")
    private String id;

    @SerializedName("option_desc")
    private String optionDesc;

    /**
     * The vote count is kept as a string and is never parsed here.
     */
    @SerializedName("vote_number")
    private String voteNumber;

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public void setVoteNumber(String voteNumber) {
        this.voteNumber = voteNumber;
    }

    public String getVoteNumber() {
        return voteNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The fields print in a different order from their declaration: description, then votes, then
     * id.
     */
    @Override
    public String toString() {
        return
                "OptionsItem{" +
                        "option_desc = '" + optionDesc + '\'' +
                        ",vote_number = '" + voteNumber + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }
}
