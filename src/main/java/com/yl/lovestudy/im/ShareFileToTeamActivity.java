/*
 * Lists the user's teams of one type and sends the file named by the intent's data URI to the team
 * that is tapped. start puts the type and the URI into the intent. onCreate reads the type (131074
 * selects advanced teams, any other value normal teams), builds a UIKit contact adapter over
 * ContactDataProvider(itemType), and loads it locally; team changes reload it until onDestroy.
 * Tapping a contact row sends a team file message with an optional member force push and custom
 * push content. Whatever the send result, it then closes this screen and ShareFileActivity and
 * starts MainActivity again.
 */
package com.yl.lovestudy.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.ContactHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.yl.lovestudy.mvp.activity.MainActivity;

import com.yl.lovestudy.utils.AppManager;
import com.yl.lovestudy.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 分享文件到群
 */
public class ShareFileToTeamActivity extends UI implements AdapterView.OnItemClickListener {

    // 131073：普通群，131074：高级群
    public int itemType;

    public TextView titleView;
    public ListView listView;

    // data
    public ContactDataAdapter contactAdapter;

    /**
     * The URI travels as intent data and getShareUri reads it back here.
     */
    public static void start(Context context, int itemType,Uri uri) {
        Intent intent = new Intent();
        intent.setClass(context, ShareFileToTeamActivity.class);
        intent.putExtra("EXTRA_DATA_ITEM_TYPES", itemType);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 131074, the advanced-team case.
        itemType = getIntent().getIntExtra("EXTRA_DATA_ITEM_TYPES",
                131074);

        setContentView(com.yl.lovestudy.R.layout.activity_share_select_team);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setImmersiveNavigationBar(this);
        titleView = (TextView) findViewById(com.yl.lovestudy.R.id.action_bar_title);
        // Only 131074 gives the advanced title; any other value, 131073 included, shows the
        // normal-team title.
        titleView.setText(itemType == 131074 ? R.string.advanced_team : R.string.normal_team);
        listView = (ListView) findViewById(com.yl.lovestudy.R.id.team_list);
        // adapter
        ContactGroupStrategy strategy = new TeamGroupStrategy();
        // The adapter shows only what the provider loads: the non-data item list is null, and
        // nothing is done before or after loading.
        contactAdapter = new ContactDataAdapter(this, strategy, new ContactDataProvider(itemType)) {

            @Override
            public List<AbsContactItem> onNonDataItems() {
                return null;
            }

            @Override
            public void onPreReady() {
            }

            @Override
            public void onPostLoad(boolean emptyLoad, String error, boolean all) {
            }
        };

        // Type -1 rows use LabelHolder and type 2 rows use ContactHolder; onItemClick acts only on
        // type 2.
        contactAdapter.addViewHolder(-1, LabelHolder.class);
        contactAdapter.addViewHolder(2, ContactHolder.class);

        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state hides the soft keyboard.
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // A zero count for the chosen type shows a toast, but the list is still loaded and the
        // screen stays open. A type that is neither 131073 nor 131074 gets no toast.
        int teamCount = NIMClient.getService(TeamService.class).queryTeamCountByTypeBlock(itemType == 131074 ? TeamTypeEnum.Advanced : TeamTypeEnum.Normal);
        if (teamCount == 0) {
            if (itemType == 131074) {
                Toast.makeText(this, com.yl.lovestudy.R.string.no_advanced_team, Toast.LENGTH_SHORT).show();
            } else if (itemType == 131073) {
                Toast.makeText(this, com.yl.lovestudy.R.string.no_normal_team, Toast.LENGTH_SHORT).show();
            }
        }
        // A local load; the same call is repeated on every team update or removal.
        contactAdapter.load(true);
        // observe team data changed
        registerTeamUpdateObserver(true);
    }

    public TeamDataChangedObserver teamChangedObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            contactAdapter.load(true);
        }

        @Override
        public void onRemoveTeam(Team team) {
            contactAdapter.load(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerTeamUpdateObserver(false);
    }

    public final void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamChangedObserver, register);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        // Label rows are ignored; for a contact row, its contact id is used as the team id.
        AbsContactItem item = (AbsContactItem) contactAdapter.getItem(position);
        if (item.getItemType() == 2) {
            ContactItem contactItem = (ContactItem) item;
            String id=contactItem.getContact().getContactId();
            sendFileToTeam(id);
        }
    }

    public void sendFileToTeam(String teamId){
        Uri uri=getShareUri();
        if (uri==null){
            return;
        }
        // Uses the same guards as the friend path: a null URI, or a file in the app's data
        // directory, ends the call without sending or leaving the screen.
        String path=uri.getPath();
        File file = new File(path);
        if (isInAppDataDir(file)) {
            return;
        }
        // Builds a team file message named after the file. Member push is applied before the
        // custom push content.
        IMMessage message = MessageBuilder.createFileMessage(teamId, SessionTypeEnum.Team, file, file.getName());
        applyAitMembers(message);
        applyPushContent(message);
        // 发送消息。如果需要关心发送结果，可设置回调函数。发送完成时，会收到回调。如果失败，会有具体的错误码。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                returnToMain();
            }

            @Override
            public void onFailed(int code) {
                returnToMain();
            }

            @Override
            public void onException(Throwable exception) {
                returnToMain();
            }
        });
    }

    /**
     * Same check as in ShareFileActivity: true when the canonical path equals the data directory
     * or lies under it after a separator, and also true when the path cannot be resolved, so such
     * files are refused.
     */
    private boolean isInAppDataDir(File file) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Puts every contact row (type 2) into one "?" group at index 0. Other item types return null
     * and are left ungrouped.
     */
    public static class TeamGroupStrategy extends ContactGroupStrategy {
        public TeamGroupStrategy() {
            add("?", 0, "");
        }

        @Override
        public String belongs(AbsContactItem item) {
            if (item.getItemType() == 2) {
                return "?";
            }

            return null;
        }
    }

    /**
     * The manager is created only when ait is enabled in the UIKit options. It gets the session id
     * only when aitTeamMember is set, and null otherwise.
     */
    public final void applyAitMembers(IMMessage message) {
        UIKitOptions options = NimUIKitImpl.getOptions();
        AitManager aitManager = null;
        if (options.aitEnable) {
            aitManager = new AitManager(this, options.aitTeamMember ? message.getSessionId() : null, options.aitIMRobot);
        }

        if (aitManager == null) {
            return;
        }

        // A null or empty member list leaves the message without a member push option.
        List<String> aitPushList = aitManager.getAitTeamMember();
        if (aitPushList == null || aitPushList.isEmpty()) {
            return;
        }

        // Force-pushes the message content to the listed accounts.
        MemberPushOption memberPushOption = new MemberPushOption();
        memberPushOption.setForcePush(true);
        memberPushOption.setForcePushContent(message.getContent());
        memberPushOption.setForcePushList(aitPushList);
        message.setMemberPushOption(memberPushOption);
    }

    public final void applyPushContent(IMMessage message) {
        CustomPushContentProvider customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (customPushContentProvider != null) {
            // Non-empty content and a non-null payload override the message's push fields;
            // otherwise those fields stay as built.
            String content = customPushContentProvider.getPushContent(message);
            Map<String, Object> payload = customPushContentProvider.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }
    public final void returnToMain() {
        // Closes MainActivity and the friend picker before starting a fresh MainActivity with
        // "boolean1" set to true.
        AppManager.getInstance().finishActivity(MainActivity.class);
        AppManager.getInstance().finishActivity(ShareFileActivity.class);
        Intent intent =new Intent(this, MainActivity.class);
        intent.putExtra("boolean1", true);
        startActivity(intent);
        finish();
    }
    public final Uri getShareUri() {
        Intent intent = getIntent();
        Uri uri=intent.getData();
        return uri;
    }
}
