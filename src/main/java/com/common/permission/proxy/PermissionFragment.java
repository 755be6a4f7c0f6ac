/*
 * Acts as a headless fragment that makes permission requests for its host activity and turns the
 * system replies into Permission arrays for a PermissionCallback. Each request draws a code from
 * nextRequestCode and stores the callback under it, plus the SpecialPermission for settings-page
 * requests. The matching result method then removes those entries and calls onResult once. Replies
 * carrying an unknown code are ignored, and the stored activity is used for rationale checks and
 * the package name.
 */
package com.common.permission.proxy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.permission.PermissionRequest;
import app.permission.model.Permission;
import lib.permission.core.model.SpecialPermission;
import app.permission.callback.PermissionCallback;

import java.util.Random;

public class PermissionFragment extends Fragment {                                                //权限代理
    /**
     * Pending callbacks keyed by request code; an entry lives from the request until its result
     * arrives, and nextRequestCode checks these keys to avoid reusing a code.
     */
    public SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    /**
     * Records which special permission each settings-page code was opened for, so onActivityResult
     * knows what to re-check.
     */
    public SparseArray<SpecialPermission> specialRequests = new SparseArray<>();
    public Activity activity;
    public Random random = new Random();

    private int nextRequestCode() {                 //获取随机请求码（最多尝试10次避免重复）
        int requestCode = 0;
        int count = 0;
        do {
            // nextInt(65535) yields 0 to 65534, which keeps the code within the 16 bits that
            // fragment request codes may use.
            requestCode = random.nextInt(65535);
            count++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && count < 10);
        return requestCode;
    }

    public static PermissionFragment newInstance(){
        return new PermissionFragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestRuntimePermissions(@NonNull String[] permissions, @NonNull PermissionCallback callback) {             //存储requestCode回调
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    /**
     * Handles codes stored by requestSpecialPermission. resultCode and data are not read; the
     * grant state comes from re-checking the saved SpecialPermission through PermissionRequest
     * with the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            // Both maps drop this code before the callback runs, so a repeated delivery of the
            // same code is ignored.
            callbacks.remove(requestCode);
            SpecialPermission request = specialRequests.get(requestCode);
            specialRequests.remove(requestCode);
            callback.onResult(new Permission[]{new Permission(PermissionRequest.getInstance().with(activity).isGranted(request), request)});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps callbacks and specialRequests alive across configuration
        // changes while a request is still pending.
        setRetainInstance(true);
        // The host activity is captured here, refreshed in onAttach, and used for rationale checks,
        // grant checks and package URIs.
        activity = getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Refreshes the host reference when a retained fragment is attached to a recreated
        // activity.
        activity = getActivity();
    }
    //动态权限回调

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // results is sized from permissions but filled by index from grantResults, so an empty
        // grantResults leaves every entry null.
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            Permission[] results = new Permission[permissions.length];
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    results[i] = new Permission(permission, true);
                } else {
                    // A denial with no rationale to show uses the three-argument constructor,
                    // setting it apart from a plain denial; the system stops offering a rationale
                    // once the user has chosen not to be asked again.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    if (showRationale) {
                        results[i] = new Permission(permission, false);
                    } else {
                        results[i] = new Permission(permission, false, false);
                    }
                }
            }
            callback.onResult(results);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @TargetApi(Build.VERSION_CODES.O)
    public void requestSpecialPermission(SpecialPermission specialPermission, @NonNull PermissionCallback callback) {
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        specialRequests.put(requestCode, specialPermission);
        startSpecialPermissionIntent(specialPermission, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startSpecialPermissionIntent(SpecialPermission specialPermission, int requestCode) {   //跳转到特殊权限的系统设置页面
        Intent intent;
        switch (specialPermission) {
            case INSTALL_UNKNOWN_APP://安装未知来源应用
                // The package: URI opens this app's own settings entry rather than the list of all
                // apps.
                Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                break;
            case WRITE_SYSTEM_SETTINGS://修改系统设置
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                break;
            case SYSTEM_ALERT_WINDOW://悬浮窗
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                break;
            default:
                // Any other value starts an empty Intent that names no target.
                intent = new Intent();
                break;
        }
        startActivityForResult(intent, requestCode);
    }
}
