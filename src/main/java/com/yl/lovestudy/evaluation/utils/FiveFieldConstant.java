/*
 * Holds the five integer codes that FiveFieldUtils compares with Config's selected field and pairs
 * with display labels.
 */
package com.yl.lovestudy.evaluation.utils;

public class FiveFieldConstant {

    public static final int FIELD_JK = 1092;//健康

    public static final int FIELD_YY = 1093;//语言

    public static final int FIELD_SH = 1240;//社会

    public static final int FIELD_KX = 966;//科学

    public static final int FIELD_YS = 1388;//艺术
}
