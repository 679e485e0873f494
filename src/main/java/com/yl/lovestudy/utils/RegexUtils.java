/*
 * Regex checks on input formats: an 11-digit number starting with 1, a string of exactly n digits,
 * 6 to 16 ASCII letters or digits, and an 18-character ID.
 */
package com.yl.lovestudy.utils;

public class RegexUtils {

    /**
     * 验证手机号码
     */
    public static boolean isMobilePhoneNumber(String mobiles){
        // Trims first, so surrounding spaces are accepted. A null argument throws.
        mobiles=mobiles.trim();
        return isInteger(mobiles,11)&&mobiles.startsWith("1");
    }

    public static boolean isInteger(String text,int size){
        // size is spliced into the pattern, so size 11 gives ^\d{11}$.
        return  text.matches("^\\d{"+size+"}$");
    }

    public static boolean isMatchesPwd(String password){
        return password.matches("^[a-z0-9A-Z]{6,16}$");
    }

    public static boolean isIdCardPwd(String idCard){
        // Matches 17 digits followed by a digit, x or X.
        return idCard.matches("^(\\d{18}|\\d{17}x|\\d{17}X)$");
    }
}
