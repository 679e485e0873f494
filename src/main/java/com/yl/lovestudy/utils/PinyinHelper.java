package com.yl.lovestudy.utils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin of a name, to sort and index names by their first letter.
 */
public class PinyinHelper {

    /**
     * Each Chinese character as its pinyin without tone, anything else as it is: "王老师" gives
     * "wanglaoshi"; null gives "".
     */
    public static String getPinyin(String text) {
        if (text == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] all = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
                pinyin.append(all != null && all.length > 0 ? all[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
