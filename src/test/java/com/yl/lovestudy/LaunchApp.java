/*
 * Drives the app from its launcher through each screen it moves to and prints the visible texts of
 * each one. Whenever a screen asks the privacy screen for a result, that screen is opened, its
 * agree button is clicked, and the result is handed back by hand. When AppRun.next returns null,
 * the loop ends. The requests the server recorded are then printed and the last screen is drawn to
 * a PNG. The server is stopped in finally, so it also stops when a step throws.
 */
package com.yl.lovestudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yl.lovestudy.mvp.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.ApiStandIn;

/**
 * Not a test: starts the app from its launcher against the server stand-in (data folder -Ddata,
 * default data/demo), agrees to the privacy terms on the first start as the user would, prints
 * each screen's texts and saves a screenshot of the last one (-Dscreenshot, default
 * target/screenshots/launch.png). Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiStandIn server = AppRun.server(System.getProperty("data", "data/demo"));
        try {
            Activity screen = AppRun.launch();
            Activity last = screen;
            while (screen != null) {
                print(screen);
                last = screen;
                // Peeking first means .intent is only read when a for-result start actually
                // exists; otherwise the field access would throw on null.
                Intent forResult = shadowOf(screen).peekNextStartedActivityForResult() == null ? null
                        : shadowOf(screen).getNextStartedActivityForResult().intent;
                if (forResult != null && PrivacyActivity.class.getName().equals(forResult.getComponent().getClassName())) {
                    Activity privacy = AppRun.start(forResult);
                    print(privacy);
                    System.out.println("[launch] agreeing to the privacy terms");
                    AppRun.click(privacy.findViewById(R.id.tv_agree));
                    // Drops the starts queued on the application by the agree click, so they are
                    // not taken for the launching screen's next screen once the result is
                    // delivered.
                    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                    // Hands the privacy screen's own result code back to the screen that asked for
                    // it, with an empty data intent, as the framework would after that screen
                    // finished.
                    shadowOf(screen).receiveResult(forResult, shadowOf(privacy).getResultCode(), new Intent());
                    // Lets work posted by the result handler run, so AppRun.next sees any screen
                    // it starts.
                    AppRun.settle();
                }
                screen = AppRun.next(screen);
            }
            // Read after the loop, so the list covers the calls made by every screen visited.
            for (ApiStandIn.Request request : server.requests()) {
                System.out.println("[server] " + request);
            }
            screenshot(last);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("[screen] " + activity.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
        dump(root, "  ");
    }

    private static void dump(View view, String indent) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[view] " + indent + name(view) + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * A view without a resource id, such as NO_ID, makes getResourceEntryName throw
     * Resources.NotFoundException, a RuntimeException, so the view's class name is printed
     * instead.
     */
    private static String name(View view) {
        try {
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        File png = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        // The absolute form always has a parent, even when the property is a bare file name.
        png.getAbsoluteFile().getParentFile().mkdirs();
        // The decor view must already be laid out, because createBitmap throws
        // IllegalArgumentException for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launch] screenshot " + png.getAbsolutePath());
    }
}
