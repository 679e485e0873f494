/*
 * Opens a ZdContent item according to its numeric type, using the first entry of its resource list
 * as the source. Type 4 plays it as full-screen video, 6 opens it in ZdWebFullActivity, and 3
 * opens AudioPlayActivity with the name as a second extra. Other types do nothing.
 */
package com.yl.lovestudy.zd.utils;

import android.content.Context;
import android.content.Intent;

import com.yl.lovestudy.mvp.activity.AudioPlayActivity;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.zd.activity.ZdWebFullActivity;
import com.yl.lovestudy.zd.bean.ZdContent;

public class ZDJumpUtils {

    public static void jumpZdContent(Context context, ZdContent zdContent){
        // Any failure, such as a null item or an empty resource list, is caught and printed, and
        // nothing opens.
        try {
            if (zdContent.getType() == 4) {
                JumpUtils.gotoFullVideo(context,zdContent.getResource().get(0), zdContent.getName());
            } else if (zdContent.getType() == 6) { //6:h5链接
                Intent toH5 = new Intent(context, ZdWebFullActivity.class);
                toH5.putExtra("String1",zdContent.getResource().get(0));
                context.startActivity(toH5);
            } else if(zdContent.getType() == 3) { //音频
                Intent intent = new Intent(context, AudioPlayActivity.class);
                intent.putExtra("String1", zdContent.getResource().get(0));
                intent.putExtra("String2", zdContent.getName());
                context.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
