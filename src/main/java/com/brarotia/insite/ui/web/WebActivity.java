/*
 * Displays the page whose address arrives in the params_url extra in an X5WebView, showing a
 * progress bar while it loads and taking the page title as the screen title when loading reaches
 * 100. loadUrl picks view settings from the address pattern before loading. Pause, finish, destroy
 * and back each call releaseWebView, which detaches and destroys the web view. Because onPause
 * finishes the activity, leaving the screen closes it.
 */
package com.brarotia.insite.ui.web;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.widget.X5WebView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.util.StringUtils;

/**
 * 公共文档
 */
public class WebActivity extends BrarotiaActivity {

    @BindView(R.id.common_x5)
    public X5WebView mX5View;
    @BindView(R.id.common_progress)
    public ProgressBar mProgressView;

    public String url;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {

    }

    /**
     * Confirms every alert at once and reports it as handled, so no alert dialog appears and the
     * page script carries on.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override//alert回调
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            jsResult.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            VdsAgent.onProgressChangedStart(webView, newProgress);
            super.onProgressChanged(webView, newProgress);
            // At 100 the bar is hidden and a non-empty page title replaces the screen title; any
            // lower value shows the bar at that progress.
            if (newProgress == 100) {
                mProgressView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressView, View.GONE);
                String webTitle = webView.getTitle();
                if (!StringUtils.isEmpty(webTitle)) {
                    updateTitle(WebActivity.this, webTitle);
                }
            } else {
                mProgressView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressView, View.VISIBLE);
                mProgressView.setProgress(newProgress);
            }
            VdsAgent.onProgressChangedEnd(webView, newProgress);
        }
    };

    private void loadUrl(String url) {
        // PDF addresses (http or https, ending in .pdf) get JavaScript and file access on API 16
        // and up, while file URLs stay barred from other files and origins.
        if (url.matches("^http(s)?://.*\\.pdf$")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mX5View.getSettings().setJavaScriptEnabled(true);
                mX5View.getSettings().setAllowFileAccess(true);
                mX5View.getSettings().setAllowFileAccessFromFileURLs(false);
                mX5View.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }
        } else if (url.matches("^http(s)?://.*\\.(png|jpg|gif|jpeg|webp)(!S)?(\\d?){0,9}$")) {//图片处理
            mX5View.getSettings().setLoadWithOverviewMode(true);
            mX5View.getSettings().setUseWideViewPort(true);
        }
        mX5View.loadUrl(url);
    }

    /**
     * Removes the view from its parent before destroying it, so the destroyed view is no longer
     * part of the layout.
     */
    private void releaseWebView() {
        ViewParent parent = mX5View.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mX5View);
        }
        mX5View.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public void finish() {
        releaseWebView();
        super.finish();
    }

    /**
     * initData exposes an instance of this class to page scripts under the name hook.
     */
    public class JavascriptHook {

        @JavascriptInterface
        public String test() {
            return "";
        }

    }

    @Override
    public void initData() {
        // params_url must be present, because loadUrl and onBackPressed call methods on it
        // directly.
        url = getIntent().getStringExtra("params_url");

        //对于js回调Android进行处理
        mX5View.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(mX5View, chromeClient);
        mX5View.addJavascriptInterface(new JavascriptHook(), "hook");
        loadUrl(url);
    }

    /**
     * Static helper the anonymous chrome client uses to set the title on its enclosing activity.
     */
    public static void updateTitle(WebActivity thiz, String title) {
        thiz.setTitleText(title);
    }

    @Override
    public void onBackPressed() {
        //office文件：释放后返回，随后再次释放并返回
        if (url.toLowerCase().endsWith(".doc") || url.toLowerCase().endsWith(".docx")
                || url.toLowerCase().endsWith(".xls") || url.toLowerCase().endsWith(".xlsx")
                || url.toLowerCase().endsWith(".ppt") || url.toLowerCase().endsWith(".pptx")) {
            releaseWebView();
            super.onBackPressed();
        } else if (mX5View.canGoBack()) {
            mX5View.goBack();
            return;
        }
        releaseWebView();
        super.onBackPressed();
    }
}
