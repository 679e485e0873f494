package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yl.lovestudy.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The picture viewer, as the web page's pictures and the sign-in records open it: from the picture
 * tapped, each under its description.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageTest {

    @Test
    public void picturesPageFromTheOneTappedUnderTheirDescriptions() {
        // the page that shows the pictures
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.gotoPreviewImageActivity(page, Arrays.asList("http://img.example/1.jpg", "uploads/2.jpg", "http://img.example/3.jpg"),
                Arrays.asList("张三(08:01)", "李四(08:05)", "王五(08:09)"), 1);
        Activity viewer = AppRun.next(page);
        TextView index = viewer.findViewById(R.id.tv_index);
        TextView title = viewer.findViewById(R.id.tv_title);
        assertEquals("2/3", index.getText().toString());
        assertEquals("李四(08:05)", title.getText().toString());

        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppRun.settle();
        assertEquals("3/3", index.getText().toString());
        assertEquals("王五(08:09)", title.getText().toString());
    }
}
