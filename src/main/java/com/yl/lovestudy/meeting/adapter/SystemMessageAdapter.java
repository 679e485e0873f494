/*
 * Lists incoming friend requests from the NetEase IM SDK as SystemMessage rows showing the
 * sender's avatar and name, a fixed request text and a formatted time. Sender details come from
 * the SDK's local user cache, or from a fetch that completes later when the sender is not cached.
 * The agree and reject buttons hand the message to a SysMessageCall set by the owner.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.utils.TimeUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

public class SystemMessageAdapter extends CommonAdapter<SystemMessage> {

    /**
     * Optional; while it is null, the agree and reject buttons do nothing.
     */
    private SysMessageCall sysMessageCall;

    /**
     * Looked up once when the adapter is created and used for the local cache reads in convert.
     */
    private UserService userService = NIMClient.getService(UserService.class);

    public void setSysMessageCall(SysMessageCall sysMessageCall) {
        this.sysMessageCall = sysMessageCall;
    }

    public SystemMessageAdapter(Context context, List<SystemMessage> datas) {
        super(context, R.layout.message_system_notification_view_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SystemMessage systemMessage, int position) {
        TextView from_account_text = holder.getView(R.id.from_account_text);
        TextView content_text = holder.getView(R.id.content_text);
        TextView notification_time = holder.getView(R.id.notification_time);
        ImageView from_account_head_image = holder.getView(R.id.from_account_head_image);

        // The local cache is tried first. If the sender is not cached, the info is fetched from
        // the server and the views are filled in the callback. Until then the name is cleared and
        // the avatar shows the default image.
        from_account_text.setTag(systemMessage);
        NimUserInfo fromNimUserInfo = userService.getUserInfo(systemMessage.getFromAccount());
        if (fromNimUserInfo != null) {
            ImageManager.getInstance().loadCircleImage(mContext, fromNimUserInfo.getAvatar(), R.mipmap.meeting_friend_default, from_account_head_image);
            from_account_text.setText(fromNimUserInfo.getName());
            content_text.setText("请求添加好友");
            notification_time.setText(TimeUtil.getTimeShowString(systemMessage.getTime(), false));
        } else {
            // The default avatar and blank name reset a recycled row that may still show an
            // earlier sender.
            from_account_head_image.setImageResource(R.mipmap.meeting_friend_default);
            from_account_text.setText("");
            content_text.setText("请求添加好友");
            notification_time.setText(TimeUtil.getTimeShowString(systemMessage.getTime(), false));
            NIMClient.getService(UserService.class)
                    .fetchUserInfo(Collections.singletonList(systemMessage.getFromAccount()))
                    .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                        @Override
                        public void onResult(int code, List<NimUserInfo> list, Throwable throwable) {
                            // The tag was set to this message before the fetch. If the row has
                            // since been rebound to another message, the tag differs and the
                            // result is ignored. An empty or null list leaves the blank name and
                            // default avatar, and the result code is not checked.
                            if (list != null && list.size() > 0 && from_account_text.getTag() == systemMessage) {
                                NimUserInfo fromNimUserInfo = list.get(0);
                                ImageManager.getInstance().loadCircleImage(mContext, fromNimUserInfo.getAvatar(), R.mipmap.meeting_friend_default, from_account_head_image);
                                from_account_text.setText(fromNimUserInfo.getName());
                                content_text.setText("请求添加好友");
                                notification_time.setText(TimeUtil.getTimeShowString(systemMessage.getTime(), false));
                            }
                        }
                    });
        }

        // Listeners are replaced on each bind so they refer to the message now bound to the row.
        holder.getView(R.id.agree).setOnClickListener(view -> {
            if (sysMessageCall != null) {
                this.sysMessageCall.agreeFriend(systemMessage);
            }
        });

        holder.getView(R.id.reject).setOnClickListener(view -> {
            if (sysMessageCall != null) {
                this.sysMessageCall.rejectFriend(systemMessage);
            }
        });
    }

    public interface SysMessageCall {
        void agreeFriend(SystemMessage systemMessage);

        void rejectFriend(SystemMessage systemMessage);
    }
}
