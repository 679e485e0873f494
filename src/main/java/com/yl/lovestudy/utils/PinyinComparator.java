package com.yl.lovestudy.utils;

import com.yl.lovestudy.bean.MessageReceiverEntity;

import java.util.Comparator;

/**
 * Orders people by the pinyin of their whole name, those under "#" last.
 */
public class PinyinComparator implements Comparator<MessageReceiverEntity> {

    @Override
    public int compare(MessageReceiverEntity a, MessageReceiverEntity b) {
        if ("#".equals(a.getLetters()) && !"#".equals(b.getLetters())) return 1;
        if (!"#".equals(a.getLetters()) && "#".equals(b.getLetters())) return -1;
        return PinyinHelper.getPinyin(a.getName()).compareToIgnoreCase(PinyinHelper.getPinyin(b.getName()));
    }
}
