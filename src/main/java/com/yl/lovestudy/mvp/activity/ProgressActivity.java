/*
 * Shows a gradient circular progress ring that is driven from elsewhere through EventBus. Progress
 * events move the ring, and a finish event closes the screen. Touches outside and the back key are
 * ignored, which leaves the finish event as the way this class closes.
 */
package com.yl.lovestudy.mvp.activity;

import android.graphics.Color;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.progress.CircleProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.event.StatusEvent;

public class ProgressActivity extends BaseActivity {

    @BindView(R.id.cp_progress)
    public CircleProgress mCircleProgress;

    /**进度条的渐变颜色*/
    public static final int[] gradientColors = new int[]{
            Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress;
    }

    /**
     * The base registers the screen with EventBus (isEventBusEnabled); onDestroy undoes it.
     */
    @Override
    public void initPresenter() {
        //点击outside不消失
        setFinishOnTouchOutside(false);
    }

    /**
     * 反馈进度
     * @param progress 进度
     */
    public void setProgress(final float progress) {
        mCircleProgress.setValue(progress);
    }

    @Override
    public void initData() {
        // Starts the ring at zero before any event arrives.
        setProgress(0.0F);
    }

    @Override
    public void initView() {
        mCircleProgress.setGradientColors(gradientColors);
    }

    @Override
    public void onDestroy() {
        //注销EventBus
        EventBus.getDefault().unregister(this);
        // Unregistering happens before the base teardown.
        super.onDestroy();
    }

    /** 通过EventBus接收订阅 */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(StatusEvent event) {
        if (event == null) {
            return;
        }
        int type = event.getType();
        // Event types other than finish and progress are ignored.
        if(StatusEvent.TYPE_FINISH == type) {
            closeActivity();
        } else if(StatusEvent.TYPE_PROGRESS == type) {
            // Progress is forwarded as the event carries it, with no range check here.
            setProgress(event.getProgress());
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        /*不调用super()，屏蔽返回键*/
    }
}
