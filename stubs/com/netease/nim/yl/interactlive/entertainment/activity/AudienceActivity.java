// Stands in for the maker's NetEase interactive live module: a viewer in a live room. The live
// player can't be had here; the screen shows the room, its anchor and the pull address it plays.
package com.netease.nim.yl.interactlive.entertainment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AudienceActivity extends Activity {

    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_ANCHOR = "anchor";
    public static final String EXTRA_PULL_URL = "pullUrl";

    public static void start(Context context, String roomId, String anchor, String pullUrl) {
        Intent intent = new Intent(context, AudienceActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_ROOM_ID) + "\n" + getIntent().getStringExtra(EXTRA_PULL_URL));
        setContentView(text);
    }
}
