// Stands in for the maker's NetEase interactive live module: the anchor's live room. The push SDK
// and the camera can't be had here; the screen shows the room it was opened for and its push
// address.
package com.netease.nim.yl.interactlive.entertainment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class LiveActivity extends Activity {

    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_PUSH_URL = "pushUrl";
    public static final String EXTRA_PULL_URL = "pullUrl";
    public static final String EXTRA_IS_ANCHOR = "isAnchor";

    public static void start(Context context, boolean isAnchor, boolean isVideo, String roomId, String pushUrl, String pullUrl) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(EXTRA_IS_ANCHOR, isAnchor);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_PUSH_URL, pushUrl);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_ROOM_ID) + "\n" + getIntent().getStringExtra(EXTRA_PUSH_URL));
        setContentView(text);
    }
}
