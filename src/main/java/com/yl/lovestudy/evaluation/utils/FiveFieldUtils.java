/*
 * Maps the five field codes to a theme background image and to labelled FiveField entries. The
 * background choice reads the current code from Config on each call.
 */
package com.yl.lovestudy.evaluation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.FiveField;
import com.yl.lovestudy.utils.ImageManager;

import java.util.List;

public class FiveFieldUtils {

    public static void setFiveFieldThemeBackground(Context context, ImageView imageView) {
        // Only the five codes from FiveFieldConstant match. Any other value, for example 0, loads
        // nothing and leaves the view's current image in place.
        int fiveField = Config.getInstance().getFiveField();
        if (fiveField == FiveFieldConstant.FIELD_JK) {
            ImageManager.getInstance().loadImage(context, R.mipmap.five_field_theme_jk, imageView);
        } else if (fiveField == FiveFieldConstant.FIELD_YY) {
            ImageManager.getInstance().loadImage(context, R.mipmap.five_field_theme_yy, imageView);
        } else if (fiveField == FiveFieldConstant.FIELD_SH) {
            ImageManager.getInstance().loadImage(context, R.mipmap.five_field_theme_sh, imageView);
        } else if (fiveField == FiveFieldConstant.FIELD_KX) {
            ImageManager.getInstance().loadImage(context, R.mipmap.five_field_theme_kx, imageView);
        } else if (fiveField == FiveFieldConstant.FIELD_YS) {
            ImageManager.getInstance().loadImage(context, R.mipmap.five_field_theme_ys, imageView);
        }
    }

    /**
     * Appends in a fixed order without clearing, so the list gains five entries per call, and a
     * list that already holds them ends up with ten. A null list throws on the first add.
     */
    public static void initFiveFieldListInfo(List<FiveField> fiveFieldList) {
        fiveFieldList.add(new FiveField("健康", FiveFieldConstant.FIELD_JK));
        fiveFieldList.add(new FiveField("语言", FiveFieldConstant.FIELD_YY));
        fiveFieldList.add(new FiveField("社会", FiveFieldConstant.FIELD_SH));
        fiveFieldList.add(new FiveField("科学", FiveFieldConstant.FIELD_KX));
        fiveFieldList.add(new FiveField("艺术", FiveFieldConstant.FIELD_YS));
    }
}
