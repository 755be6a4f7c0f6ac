// Stand-in for GrowingIO's SDK (com.growingio.android.sdk): the tracking hooks its build plugin
// puts after the real calls. There is no analytics here, so every hook does nothing.
package com.growingio.android.sdk.autoburry;

/**
 * Each hook is a static method with an empty body that takes views, listeners, dialogs and intents
 * as plain Object, so every call site compiles but nothing is recorded, unlike GrowingIO's SDK,
 * which logs these events for analytics.
 */
public class VdsAgent {

    public static void onSetViewVisibility(Object view, int visibility) {
    }

    public static void lambdaOnClick(Object view) {
    }

    public static void onClick(Object listener, Object view) {
    }

    public static void onClick(Object listener, Object dialog, int which) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showToast(Object toast) {
    }

    public static void showAsDropDown(Object popupWindow, Object anchor) {
    }

    public static void onBroadcastReceiver(Object receiver, Object context, Object intent) {
    }

    public static void onCheckedChanged(Object listener, Object group, int checkedId) {
    }

    public static void onFocusChange(Object listener, Object view, boolean hasFocus) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onNotify(Object manager, int id, Object notification) {
    }

    public static void onNotify(Object manager, String tag, int id, Object notification) {
    }

    public static void onPendingIntentGetActivityShortBefore(Object context, int requestCode, Object intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Object context, int requestCode, Object intent, int flags, Object pendingIntent) {
    }

    public static void onPendingIntentGetBroadcastBefore(Object context, int requestCode, Object intent, int flags) {
    }

    public static void onPendingIntentGetBroadcastAfter(Object context, int requestCode, Object intent, int flags, Object pendingIntent) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }

    public static void setWebChromeClient(Object webView, Object client) {
    }
}
