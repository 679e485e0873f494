package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.FamilyMemberListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The profile's screens, for the logged-in parent of the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server(AccountTest.DATA);
        AccountTest.loggedIn();
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static View row(Activity screen, int id, int position) {
        RecyclerView list = screen.findViewById(id);
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void familyMembersListedAndOneDisabled() {
        Activity members = open(FamilyMemberListActivity.class);
        RecyclerView list = members.findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("李爸爸", text(row(members, R.id.rv, 1), R.id.tv_guardianship_relationship));
        assertEquals("13800000002", text(row(members, R.id.rv, 1), R.id.tv_guardianship_contact_number));

        row(members, R.id.rv, 1).performLongClick();
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("p2", sent("/InterfaceApplet/delMemberParent").get("id"));
        assertEquals(2, list.getAdapter().getItemCount());
        members.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
    }
}
