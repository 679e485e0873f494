/*
 * Runs a bottom-sheet dialog for adding a friend by phone number in two steps. Ten digit keys feed
 * a VerifyCodeView, and the add button first triggers a lookup: Api.getNeteaseIMAccount maps the
 * phone to an IM account, then the NIM UserService fetches that user's profile for display. After
 * the profile is shown, the same button changes label, and a second press hands the account to the
 * FriendCall listener. The button's label and nimUserInfo are the shared step state, and reset()
 * returns both to the query step. Pending lookups are tracked in an RxManager that is cleared on
 * cancel or dismiss.
 */
package com.yl.lovestudy.meeting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.widget.VerifyCodeView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxManager;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.ScaleTextView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendDialog implements View.OnClickListener {


    private Activity mActivity;
    private Dialog dialog;

    private VerifyCodeView verifyCodeView;
    private ScaleTextView tv_resetNum,tv_addFriend, tv_cancel, tv_fallback;

    private LinearLayout ll_searchUser;
    private ImageView iv_user;
    private TextView tv_userName, tv_userPhone;

    private ScaleTextView tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9;

    /**
     * The user found by the last lookup; only set when profile fetch succeeds and cleared by
     * reset(), so the confirm step never acts on an earlier number.
     */
    private NimUserInfo nimUserInfo;
    private RxManager mRxManager2Destroy;//用于在对话框关闭时，取消订阅了的事件
    /**
     * Optional receiver of the confirmed account; without it the confirm step does nothing.
     */
    private FriendCall friendCall;

    /**
     * The dialog does not add the friend itself; it passes the looked-up account here and leaves
     * the request to the caller.
     */
    public interface FriendCall {
        void onFriendCall(String account);
    }

    public void setFriendCall(FriendCall friendCall) {
        this.friendCall = friendCall;
    }

    /**
     * Builds the dialog from the layout, styles its window and wires the keys before the content
     * is set.
     */
    public AddFriendDialog(Activity activity) {
        this.mActivity = activity;
        dialog = new Dialog(mActivity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.meeting_dialog_add_friend, null);
        initView(view);
        initWindow();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Back presses and outside touches cancel rather than go through dismissDialog, so
        // subscriptions are cleared here as well.
        dialog.setOnCancelListener(d -> {
            if (null != mRxManager2Destroy) {
                mRxManager2Destroy.clear();
                mRxManager2Destroy = null;
            }
        });
    }

    /**
     * Anchors the dialog to the bottom at full width with content height; zero decor padding lets
     * MATCH_PARENT reach the screen edges, and FLAG_FULLSCREEN hides the status bar while it
     * shows.
     */
    private void initWindow() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void initView(View view) {
        verifyCodeView = view.findViewById(R.id.vcv_code);
        tv_resetNum = view.findViewById(R.id.tv_resetNum);
        tv_addFriend = view.findViewById(R.id.tv_addFriend);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_fallback = view.findViewById(R.id.tv_fallback);

        ll_searchUser = view.findViewById(R.id.ll_searchUser);
        iv_user = view.findViewById(R.id.iv_user);
        tv_userName = view.findViewById(R.id.tv_userName);
        tv_userPhone = view.findViewById(R.id.tv_userPhone);

        tv0 = view.findViewById(R.id.tv_0);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);
        tv5 = view.findViewById(R.id.tv_5);
        tv6 = view.findViewById(R.id.tv_6);
        tv7 = view.findViewById(R.id.tv_7);
        tv8 = view.findViewById(R.id.tv_8);
        tv9 = view.findViewById(R.id.tv_9);

        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);

        // Each key turns white while focused and main black otherwise, so the last pressed key
        // stays highlighted.
        tv0.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv1.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv2.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv3.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv4.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv5.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv6.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv7.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv8.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));
        tv9.setFocusChangeCall((text, hasFocus) -> onViewFocus(text, hasFocus));

        // Clearing the number also drops any looked-up user, returning to the query step.
        tv_resetNum.setOnClickListener(v -> {
            reset();
            verifyCodeView.setEmpty();
        });

        tv_addFriend.setOnClickListener(v -> {
            addFriendClicked();
        });

        tv_cancel.setOnClickListener(v -> {
            dismissDialog();
        });

        // Any edit to the entered number discards the earlier lookup so a stale user can't be
        // confirmed.
        tv_fallback.setOnClickListener(v -> {
            reset();
            verifyCodeView.backFocus();
        });
    }

    /**
     * One button, two steps: the first valid press looks up the number, the press after a
     * successful lookup confirms it.
     */
    private void addFriendClicked() {
        String phone = verifyCodeView.getResult();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "请输入手机号码！", Toast.LENGTH_LONG).show();
            return;
        }
        // Rejects input that is not an exact mobile number by the utility library's pattern,
        // before any network call is made.
        if (!RegexUtils.isMobileExact(phone)) {
            Toast.makeText(mActivity, "请输入正确的手机号码！", Toast.LENGTH_LONG).show();
            return;
        }
        // The button label doubles as the step flag; it only reads the confirm label after
        // getIMInfo succeeded.
        if ("确定添加".equals(tv_addFriend.getText().toString())) {
            // With no found user or no listener, the confirm press silently does nothing.
            if (nimUserInfo != null && friendCall != null) {
                // Checked against the SDK's local friend list so an existing friend is not sent to
                // the listener again.
                boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(nimUserInfo.getAccount());
                if (isMyFriend) {
                    Toast.makeText(mActivity, "已经是好友关系了！", Toast.LENGTH_LONG).show();
                    return;
                }
                friendCall.onFriendCall(nimUserInfo.getAccount());
            }
        } else {
            getNeteaseIMAccount(phone);
        }
    }

    /**
     * Restores the query label, hides the user card and forgets the found user.
     */
    private void reset() {
        tv_addFriend.setText("查询");
        ll_searchUser.setVisibility(View.GONE);
        nimUserInfo = null;
    }


    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Only acts while showing; dismiss does not fire the cancel listener, so pending lookups are
     * cleared explicitly first.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            if (null != mRxManager2Destroy) {
                mRxManager2Destroy.clear();
                mRxManager2Destroy = null;
            }
            dialog.dismiss();
        }
    }

    /**
     * Non-TextView views are ignored; the color shows which key currently holds focus.
     */
    public void onViewFocus(View view, boolean hasFocus) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (hasFocus) {
                tv.setTextColor(mActivity.getResources().getColor(R.color.white));
            } else {
                tv.setTextColor(mActivity.getResources().getColor(R.color.main_black));
            }
        }
    }

    /**
     * A key press gives that key focus, which recolors it through onViewFocus, and appends its
     * digit text to the code view.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            view.setFocusable(true);
            view.requestFocus();
            // requestFocusFromTouch leaves touch mode first, so the key can take focus even when
            // touched.
            view.requestFocusFromTouch();
            verifyCodeView.setText(text);
        }
    }

    /**
     * Created lazily because clearing sets the manager to null; the next lookup starts a fresh
     * one.
     */
    public void addRx2Destroy(RxSubscriber rxSubscriber) {
        if (mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        mRxManager2Destroy.add(rxSubscriber);
    }


    /**
     * Public, so it repeats the empty check instead of relying on addFriendClicked's validation.
     */
    public void getNeteaseIMAccount(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "请输入手机号码！", Toast.LENGTH_LONG).show();
            return;
        }

        RxSubscriber rxSubscriber = new RxSubscriber<String>(Api.getNeteaseIMAccount(phone)) {
            @Override
            protected void _onNext(String account) {
                // An empty account means no IM user for this phone; the dialog reports it and
                // returns to the query step.
                if (!TextUtils.isEmpty(account)) {
                    getIMInfo(account);
                } else {
                    Toast.makeText(mActivity, "查询不到该账号！", Toast.LENGTH_LONG).show();
                    reset();
                }
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mActivity, "查询错误！", Toast.LENGTH_LONG).show();
                reset();
            }
        };
        // Registered so closing the dialog mid-request cancels it rather than updating a closed
        // dialog.
        addRx2Destroy(rxSubscriber);
    }

    /**
     * fetchUserInfo takes a list, so the single account is wrapped in a one-element list.
     */
    private void getIMInfo(String account) {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {


            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                // Only the result is inspected; the code and exception are not, so any failure
                // with no users shows the same error and resets.
                if (result == null || result.size() <= 0) {
                    Toast.makeText(mActivity, "查询错误！", Toast.LENGTH_LONG).show();
                    reset();
                    return;
                }
                // Only one account was requested, so the first entry is the user.
                nimUserInfo = result.get(0);
                tv_userName.setText("用户名：" + nimUserInfo.getName());
                tv_userPhone.setText("手机号码：" + nimUserInfo.getMobile());
                ImageManager.getInstance().loadCircleImage(mActivity, nimUserInfo.getAvatar(), R.mipmap.meeting_friend_default, iv_user);
                ll_searchUser.setVisibility(View.VISIBLE);
                // Switching the label arms the confirm step for the next press of the same button.
                tv_addFriend.setText("确定添加");
            }
        });
    }
}
