package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.mvp.activity.ListPlayerActivity;
import com.yl.lovestudy.widget.dragview.DragViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import standin.ApiStandIn;

/**
 * The live rooms of a class and of the campus, my live rooms, and a room's recordings played in
 * the drag viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/live");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void aRecordingOfTheGridPlaysInTheDragViewer() {
        // as a live room sends its recordings: the list answered for the room, under "bean"
        LiveVideo[] videos = new Gson().fromJson("[{\"videoName\":\"第一课\",\"user_name\":\"王老师\",\"sdMp4Url\":\"http://v.example/1-sd.mp4\",\"origUrl\":\"http://v.example/1.mp4\"},"
                + "{\"videoName\":\"第二课\",\"user_name\":\"李老师\",\"origUrl\":\"http://v.example/2.mp4\"}]", LiveVideo[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListPlayerActivity.class);
        intent.putExtra("bean", new ArrayList<>(Arrays.asList(videos)));
        Activity grid = AppRun.start(intent);
        RecyclerView list = grid.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());

        AppRun.click(list.findViewHolderForAdapterPosition(1).itemView);
        Activity viewer = AppRun.next(grid);
        assertEquals(DragViewActivity.class, viewer.getClass());
        TvVideoPlayer player = viewer.findViewById(R.id.video_play);
        assertEquals("http://v.example/2.mp4", player.getUrl());
        assertEquals("@李老师", ((TextView) viewer.findViewById(R.id.tv_name)).getText().toString());
    }
}
