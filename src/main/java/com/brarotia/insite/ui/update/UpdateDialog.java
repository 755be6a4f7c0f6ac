/*
 * Shows a centered, fixed-width update prompt with a version name, release notes, an update button
 * and an optional close button. Callers configure it through the chained setters before show(),
 * because onCreate reads versionName, versionInfo and forceUpdate once, when the dialog is first
 * shown. With forceUpdate true the close button is wired and back acts like close. With it false
 * the close button is hidden, and back finishes a WelActivity host or, on AboutAppActivity, needs
 * a second quick press to exit the app.
 */
package com.brarotia.insite.ui.update;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.main.standard.mine.AboutAppActivity;
import com.brarotia.insite.ui.wel.WelActivity;

import app.click.MultiClickListener;
import app.util.TimeUtils;
import lib.core.base.manager.AppManager;
import app.toast.CustomerToast;

public class UpdateDialog extends AlertDialog {

    public MultiClickListener updateListener, closeListener;
    public String versionName, versionInfo;
    public boolean forceUpdate;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * shows the toast.
     */
    public long lastBackPressTime = 0L;
    /**
     * onBackPressed checks the type of this constructor context to decide what back does; any host
     * other than the two checked ignores back.
     */
    public Context context;

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        // Back dismisses only when the close button is offered, and runs the close listener first,
        // so back and close take the same path.
        if (forceUpdate) {
            if (closeListener != null)
                closeListener.onMultiClick(null);
            dismiss();
        } else {
            Context context = this.context;
            if (context instanceof WelActivity) {
                ((WelActivity) context).finish();
            } else if (context instanceof AboutAppActivity) {
                // Example: a press at 10000 ms after one at 0 is more than 3000 ms later, so it
                // toasts and stores 10000; a press at 12000 ms is only 2000 ms later and exits the
                // app.
                long currentTime = TimeUtils.currentTimeMillis();
                if (currentTime - lastBackPressTime > 3000L) {
                    lastBackPressTime = currentTime;
                    CustomerToast.showShortToast(this.context, this.context.getString(R.string.exit_app));
                } else {
                    AppManager.getInstance().exitApp();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.version_name)).setText(versionName);
        ((TextView) findViewById(R.id.version_info)).setText(versionInfo);

        // Without forceUpdate, the update button is the only button left.
        if (!forceUpdate) {
            View close = findViewById(R.id.close);
            close.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(close, View.GONE);
        } else {
            findViewById(R.id.close).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (closeListener != null)
                    closeListener.onMultiClick(v);
                dismiss();
            });
        }
        findViewById(R.id.update).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (updateListener != null)
                updateListener.onMultiClick(v);
            dismiss();
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // Width comes from a dimension resource and height wraps the content; zero offsets with
        // center gravity keep the dialog in the middle of the screen.
        params.width = (int) context.getResources().getDimension(R.dimen.dp_305);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Call this before show(): the texts and the close-button state are applied only in onCreate,
     * while listeners are read at click time.
     */
    public UpdateDialog setVersion(String versionName, String versionInfo, boolean forceUpdate) {
        this.versionName = versionName;
        this.versionInfo = versionInfo;
        this.forceUpdate = forceUpdate;
        return this;
    }

    public UpdateDialog setUpdateListener(MultiClickListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public UpdateDialog setCloseListener(MultiClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }
}
