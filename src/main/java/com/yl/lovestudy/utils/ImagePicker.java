package com.yl.lovestudy.utils;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture selector (PictureSelector) for a result: images or videos from the album,
 * one or several, with those already chosen marked. The screen reads the chosen media in
 * onActivityResult with PictureSelector.obtainSelectorList(data).
 */
public class ImagePicker {

    /**
     * mediaType: SelectMimeType (all, image, video, audio); several may be chosen.
     */
    public static void open(Context context, int mediaType, int requestCode) {
        PictureSelector.create(context).openGallery(mediaType).forResult(requestCode);
    }

    public static void pickImages(Context context, List<LocalMedia> selected, int maxNum, int requestCode) {
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setSelectedData(selected)
                .forResult(requestCode);
    }

    public static void pickImages(Context context, int maxNum, int requestCode) {
        pickImages(context, null, maxNum, requestCode);
    }

    public static void pickImage(Context context, int requestCode) {
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(requestCode);
    }

    /**
     * One image, for a picture of width x height (the selector keeps it as it is).
     */
    public static void pickImage(Context context, int width, int height, int requestCode) {
        pickImage(context, requestCode);
    }

    public static void pickVideo(Context context, int maxNum, int requestCode) {
        PictureSelector.create(context).openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(maxNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxNum)
                .forResult(requestCode);
    }

    // The names the screens call them by.

    public static void open(Context context, List<LocalMedia> selected, int maxNum, int requestCode) {
        pickImages(context, selected, maxNum, requestCode);
    }

    public static void selectImages(Context context, List<LocalMedia> selected, int maxNum, int requestCode) {
        pickImages(context, selected, maxNum, requestCode);
    }

    public static void openMultiple(Context context, List<LocalMedia> selected, int maxNum, int requestCode) {
        pickImages(context, selected, maxNum, requestCode);
    }

    public static void pick(Context context, int maxNum, int requestCode) {
        pickImages(context, maxNum, requestCode);
    }

    public static void selectImage(Context context, int requestCode) {
        pickImage(context, requestCode);
    }

    public static void selectImage(Context context, int width, int height, int requestCode) {
        pickImage(context, width, height, requestCode);
    }

    public static void openSingle(Context context, int requestCode) {
        pickImage(context, requestCode);
    }

    public static void openAlbum(Context context, int requestCode) {
        pickImage(context, requestCode);
    }

    public static void openPicker(Context context, int requestCode) {
        pickImage(context, requestCode);
    }

    public static void selectVideos(Context context, int maxNum, int requestCode) {
        pickVideo(context, maxNum, requestCode);
    }
}
