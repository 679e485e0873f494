package com.yl.lovestudy;

import android.app.Application;
import android.content.Intent;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.meeting.activity.GroupVideoActivity;
import com.yl.lovestudy.meeting.activity.SingleVideoActivity;
import com.yl.lovestudy.service.X5NetService;

/**
 * The application: one instance, reachable from anywhere, with the app's settings; starts the web
 * core's initialisation in the background and gives the lists their pull header and footer.
 */
public class App extends Application {
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        startService(new Intent(this, X5NetService.class));
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        CallKitUI.init(SingleVideoActivity.class, GroupVideoActivity.class);
        ARouter.init(this);
    }

    public Config getConfig() {
        return Config.getInstance();
    }

    public static android.content.Context getContext() {
        return sInstance;
    }

    /**
     * The class the teacher's class page shows now.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    private String classId;
}
