package com.brarotia.insite;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.UmInitUtils;

import app.core.base.manager.ActivityStack;
import app.util2.PushUtils;

/**
 * The application: keeps the process-wide instance that presenters and helpers use as their
 * context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    static {
        // Every SmartRefreshLayout gets its header and footer here: without them a pull or a
        // load-more never finishes, and setNoMoreData(true) recurses in the layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityStack.getInstance();
        // Push notifications need an icon; without it the handler builds them with icon 0.
        UmInitUtils.setIcRes(R.drawable.svg_about_logo);
        // Douyin share answers only an app that set up its client key.
        UmInitUtils.initTikTok("YOUR_DOUYIN_CLIENT_KEY");
        // Push registers at start; its success installs the app's message handler.
        PushUtils.initPush(this, null);
    }
}
