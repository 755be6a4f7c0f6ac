/*
 * Shows a dialog that reads a bundled text asset and displays it as its body, choosing the
 * user-agreement or privacy-policy title by comparing the asset name. The context and asset name
 * are taken at construction and used in onCreate, which sets the layout, loads the text, wires the
 * close button to dismiss, and centres the window at a size taken from dimension resources.
 */
package com.brarotia.insite.ui.login.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.brarotia.insite.R;

import app.click.MultiClickListener;
import app.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 协议和隐私政策的提示
 */
public class PrivacyPolicyDialog extends AlertDialog {

    public Context context;
    public String assetName;

    public PrivacyPolicyDialog(@NonNull Context context, String assetName, int themeResId) {
        super(context, themeResId);
        this.context  = context;
        this.assetName = assetName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        setCanceledOnTouchOutside(false);

        // Only the exact name "user_agreement.txt" gets the agreement title; any other asset name
        // gets the privacy-policy title.
        if (StringUtils.isEqual(assetName, "user_agreement.txt")){
            ((TextView)findViewById(R.id.title)).setText(R.string.user_agreement);
        }else{
            ((TextView)findViewById(R.id.title)).setText(R.string.privacy_policy);
        }
        TextView textView = findViewById(R.id.text);

        try {
            InputStream is = context.getAssets().open(assetName);
            // The buffer length comes from available() on the freshly opened asset stream.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            String text = new String(buffer, "UTF-8");
            textView.setText(text);

        } catch (IOException ex) {
            // A missing or unreadable asset is rethrown unchecked, so onCreate fails instead of
            // showing an empty dialog.
            throw new RuntimeException(ex);
        }


        findViewById(R.id.close).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        //Dialog弹窗位置和宽高
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        // getDimension returns pixels as a float, and the cast drops any fraction.
        params.width = (int) context.getResources().getDimension(R.dimen.dp_320);
        params.height = (int) context.getResources().getDimension(R.dimen.dp_553);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }
}
