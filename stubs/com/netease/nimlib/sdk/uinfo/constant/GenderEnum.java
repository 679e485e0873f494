// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * A user's gender as the IM cloud keeps it: 0 unknown, 1 male, 2 female.
 */
public enum GenderEnum {
    UNKNOWN(0), MALE(1), FEMALE(2);

    private final int value;

    GenderEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public static GenderEnum typeOfValue(int value) {
        for (GenderEnum gender : values()) {
            if (gender.value == value) {
                return gender;
            }
        }
        return UNKNOWN;
    }
}
