// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): the Douyin app is installed only when
// the system property insite.douyin.installed is "true". Then it takes a share request at once,
// once the app has set up its client key (DouYinOpenApiFactory.init): it opens the app's
// <package>.douyinapi.DouYinEntryActivity with the outcome, success (error code 0) when every
// shared file can be read, and handleIntent hands that back as a Share.Response.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import java.io.File;
import java.util.List;

public class DouYinOpenApi {

    static final String EXTRA_ERROR = "standin.douyin.error";

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean isAppInstalled() {
        return Boolean.getBoolean("insite.douyin.installed");
    }

    public boolean isAppSupportShare() {
        return isAppInstalled();
    }

    public boolean share(Share.Request request) {
        if (!isAppInstalled() || DouYinOpenApiFactory.clientKey() == null || request.mMediaContent == null) {
            return false;
        }
        Object media = request.mMediaContent.mMediaObject;
        List<String> paths = media instanceof ImageObject ? ((ImageObject) media).mImagePaths
                : media instanceof VideoObject ? ((VideoObject) media).mVideoPaths : null;
        int error = paths == null || paths.isEmpty() ? -1 : 0;
        for (int i = 0; error == 0 && i < paths.size(); i++) {
            error = new File(paths.get(i)).canRead() ? 0 : -1;
        }
        Intent answer = new Intent();
        answer.setClassName(activity, activity.getPackageName() + ".douyinapi.DouYinEntryActivity");
        answer.putExtra(EXTRA_ERROR, error);
        activity.startActivity(answer);
        return true;
    }

    /**
     * An intent without Douyin's answer goes to onErrorIntent.
     */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERROR)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Share.Response response = new Share.Response();
        response.errorCode = intent.getIntExtra(EXTRA_ERROR, 0);
        handler.onResp(response);
        return true;
    }
}
