/*
 * Starts a consult's detail page with a recorded server and follows a picture to the vote screen.
 * Robolectric only records the Intent that the page starts for a result, so the test starts that
 * Intent itself. It then checks that the confirm dialog's negative button sends nothing and that
 * its positive button sends the vote.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.VoteActivity;
import com.yl.lovestudy.mvp.activity.WebViewActivity;
import com.yl.lovestudy.utils.NodeContentCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * A consult with pictures, from its detail page: a titled picture opens the vote screen ("bean",
 * "String1", request 100), where a column asks before it votes.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void aPictureOfAConsultIsVotedForAfterTheConfirm() throws IOException {
        mServer = AppRun.server("src/test/resources/vote");
        // A consult with pictures, whose id "c8" comes back as consult_id in the vote request.
        NodeContent node = new Gson().fromJson("{\"id\": \"c8\", \"node_id\": \"5\", \"type\": \"有图征询\", \"title\": \"选班服\"}", NodeContent.class);
        // The node goes both into NodeContentCache and into the "bean2" extra; ContentNodeUtils
        // fills the cache in the same way when it opens a card.
        NodeContentCache.getInstance().setNodeContent(node);
        Activity page = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("bean2", node));
        RecyclerView pictures = page.findViewById(R.id.imagRecyclerView);
        // The picture at position 1 is the one sent later as pic_id "p2".
        AppRun.click(pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image));
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(VoteActivity.class.getName(), intent.getComponent().getClassName());

        Activity vote = AppRun.start(intent);
        LinearLayout columns = vote.findViewById(R.id.ll);
        // Two option columns are built from the server's answer.
        assertEquals(2, columns.getChildCount());
        AppRun.click(columns.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle();
        assertEquals(0, mServer.requests().stream().filter(r -> r.path.endsWith("/tvVoteConsultPic")).count());

        // The same column is tapped again, because the first dialog ended without a vote.
        AppRun.click(columns.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        ApiStandIn.Request sent = mServer.requests().stream().filter(r -> r.path.endsWith("/tvVoteConsultPic")).findFirst().get();
        // Column 0 maps to option "o3", and the request also names the consult and the picture
        // that opened the screen.
        assertEquals("o3", sent.params.get("option_id"));
        assertEquals("c8", sent.params.get("consult_id"));
        assertEquals("p2", sent.params.get("pic_id"));
        assertEquals("投票成功！", ShadowToast.getTextOfLatestToast());
    }
}
