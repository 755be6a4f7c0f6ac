/*
 * Builds a centered dialog from the dialog_permission layout. Its call button dials the fixed
 * number in Constants through PhoneUtils, and its cancel button dismisses it. The constructor
 * inflates and wires the view, and onCreate later attaches it and sizes the window, so the layout
 * must contain both the call and cancel IDs.
 */
package com.brarotia.insite.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.PhoneUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.common.Constants;
import com.luck.picture.lib.tools.ScreenUtils;

public class PermissionDialog extends Dialog {
    private Context mContext;
    private View mView;

    public PermissionDialog(Context context) {
        super(context, R.style.QuitDialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null parent leaves the root unattached until setContentView in onCreate adds it.
        mView = View.inflate(mContext, R.layout.dialog_permission, null);
        mView.findViewById(R.id.call).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            PhoneUtils.callPhone(mContext, Constants.Config.CALL_6800);
        });
        mView.findViewById(R.id.cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = (int) mContext.getResources().getDimension(R.dimen.dp_402);
        // The width is the screen width minus the dp_100 dimension, so a 1080-pixel screen with
        // dp_100 at 300 pixels gives 780; the height is the fixed dp_402 dimension.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) - mContext.getResources().getDimension(R.dimen.dp_100));
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }
}
