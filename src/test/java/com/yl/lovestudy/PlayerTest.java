/*
 * Starts PlayerActivity or FunPlayerActivity with a Serializable bean, a key under String1 and a
 * title under String2, then reports a connected network and lets two seconds pass on the main
 * looper. network swaps the active NetworkInfo in ConnectivityManager's shadow and broadcasts
 * CONNECTIVITY_ACTION, so the player hears of the change as it would from the system. Tests then
 * read the activity's fields to see whether playback began, paused, waited for the user or moved
 * on.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.FunVideo;
import com.yl.lovestudy.bean.VideoOption;
import com.yl.lovestudy.mvp.activity.FunPlayerActivity;
import com.yl.lovestudy.mvp.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The other versions' video players, started by their Intent ("bean"): playback starts when the
 * system tells the network (after 1.5 s), on mobile data only after the user accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static void network(int type, int subtype) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // The NetworkInfo is connected and available, with the given type and subtype; the Wi-Fi
        // tests pass subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two seconds cover the 1.5 s delay before playback; idling for less would leave mPlayer
        // unset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * key may be null, as the plain player tests pass it.
     */
    private static PlayerActivity<?> start(Class<?> cls, String key, java.io.Serializable bean, int type, int subtype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bean", bean);
        PlayerActivity<?> player = (PlayerActivity<?>) AppRun.start(intent.putExtra("String1", key).putExtra("String2", "猜猜我是谁"));
        network(type, subtype);
        return player;
    }

    @Test
    public void aVideoPlaysOnWifiAndPausesOnATap() {
        VideoOption option = new VideoOption("v7", "小兔子乖乖", "http://video.example/7.mp4", null, false);
        PlayerActivity<?> player = start(PlayerActivity.class, null, option, ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("小兔子乖乖", player.mTvName.getText().toString());
        assertEquals(View.GONE, player.mRlLoadProgress.getVisibility());
        assertTrue(player.mPlayer.isPlaying());
        AppRun.click(player.mIvPlayPause);
        assertFalse(player.mPlayer.isPlaying());
    }

    @Test
    public void onMobileDataItWaitsUntilTheUserAccepts() {
        VideoOption option = new VideoOption("v7", "小兔子乖乖", "http://video.example/7.mp4", null, false);
        PlayerActivity<?> player = start(PlayerActivity.class, null, option, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(View.VISIBLE, player.mTrafficRemind.getVisibility());
        // On mobile data the player is not even created until the reminder is tapped.
        assertEquals(null, player.mPlayer);
        AppRun.click(player.mTrafficRemind);
        assertTrue(player.mPlayer.isPlaying());
    }

    @Test
    public void aQuizPlaysItsAnswerAfterTheButtonThenCloses() {
        FunVideo video = new Gson().fromJson("{\"quiz_url\": {\"url\": \"http://video.example/q.mp4\"}, "
                + "\"answer_url\": {\"url\": \"http://video.example/a.mp4\"}}", FunVideo.class);
        FunPlayerActivity player = (FunPlayerActivity) start(FunPlayerActivity.class, "趣味答题", video,
                ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("猜猜我是谁", player.mTvName.getText().toString());
        assertEquals("http://video.example/q.mp4", player.videoUrl);
        // Calls onCompletion directly, as if the quiz clip had ended; the answer button then
        // shows.
        player.onCompletion(player.mPlayer);
        assertEquals(View.VISIBLE, player.mBtFunPlay.getVisibility());
        AppRun.click(player.mBtFunPlay);
        // The button switches the source to the answer clip and starts it.
        assertEquals("http://video.example/a.mp4", player.videoUrl);
        assertTrue(player.mPlayer.isPlaying());
        player.onCompletion(player.mPlayer);
        // A second completion, after the answer, closes the screen.
        assertTrue(player.isFinishing());
    }
}
