/*
 * Shows a non-cancelable dialog of five status radio buttons split over two RadioGroups, and
 * passes the chosen label and code to StatusCallback when OK is pressed. Each show call builds a
 * new DialogPlus and looks up both groups. It then clicks the button that matches the given status
 * code, so the click handler records the starting pick. The handler makes the two groups act as
 * one choice by clearing the other group on every pick, and it stores the pick in statusLabel and
 * statusCode, which OK hands to the callback.
 */
package app.config.ui.project;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarotia.insite.R;

import app.util.StringUtils;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 更新项目状态
 *
 */
public class ProjectStatusDialog {

    public DialogPlus dialog;
    /**
     * Code of the current pick, PS001 to PS005. It persists across show calls on the same
     * instance, so a status that matches no button leaves the previous pick in place, or null on
     * the first show.
     */
    public String statusCode;
    public String statusLabel;
    public Context context;
    public StatusCallback callback;
    /**
     * Cleared whenever radio1, radio2 or radio3 is picked; primaryRadioGroup is cleared whenever
     * radio4 or radio5 is picked, so only one group shows a check.
     */
    public RadioGroup secondaryRadioGroup;
    public RadioGroup primaryRadioGroup;

    public ProjectStatusDialog(Context context, StatusCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Does nothing if show has never run.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Example: show("PS004") clicks radio4, which sets statusCode to PS004, sets statusLabel to
     * radio4's text and clears primaryRadioGroup; OK then calls onStatusSelected(that text,
     * "PS004").
     */
    public void show(String status) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_project_status);
        // With setCancelable(false), only the cancel or OK button closes the dialog.
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.bg_white_top_20)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus popup, View v) {
                        if (v.getId() == R.id.radio1) {
                            statusLabel = ((RadioButton) v).getText().toString();
                            statusCode = "PS001";
                            secondaryRadioGroup.clearCheck();
                        } else if (v.getId() == R.id.radio2) {
                            statusLabel = ((RadioButton) v).getText().toString();
                            statusCode = "PS002";
                            secondaryRadioGroup.clearCheck();
                        } else if (v.getId() == R.id.radio3) {
                            statusLabel = ((RadioButton) v).getText().toString();
                            statusCode = "PS003";
                            secondaryRadioGroup.clearCheck();
                        } else if (v.getId() == R.id.radio4) {
                            statusLabel = ((RadioButton) v).getText().toString();
                            statusCode = "PS004";
                            primaryRadioGroup.clearCheck();
                        } else if (v.getId() == R.id.radio5) {
                            statusLabel = ((RadioButton) v).getText().toString();
                            statusCode = "PS005";
                            primaryRadioGroup.clearCheck();
                        } else if (v.getId() == com.umeng.R.id.cancel) {
                            popup.dismiss();
                        } else if (v.getId() == R.id.ok) {
                            // A null callback still lets OK close the dialog.
                            if (callback != null)
                                callback.onStatusSelected(statusLabel, statusCode);
                            popup.dismiss();
                        }
                    }
                }).create();
        // These lookups must come before the preselection clicks below, because the handler calls
        // clearCheck on both fields.
        primaryRadioGroup = holder.getInflatedView().findViewById(R.id.radio_group1);
        secondaryRadioGroup = holder.getInflatedView().findViewById(R.id.radio_group2);

        // An empty status picks radio1, the same as PS001; a non-empty code not listed clicks
        // nothing.
        if (StringUtils.isEmpty(status)) {
            holder.getInflatedView().findViewById(R.id.radio1).performClick();
        } else if (StringUtils.isEqual(status, "PS001")) {
            holder.getInflatedView().findViewById(R.id.radio1).performClick();
        } else if (StringUtils.isEqual(status, "PS002")) {
            holder.getInflatedView().findViewById(R.id.radio2).performClick();
        } else if (StringUtils.isEqual(status, "PS003")) {
            holder.getInflatedView().findViewById(R.id.radio3).performClick();
        } else if (StringUtils.isEqual(status, "PS004")) {
            holder.getInflatedView().findViewById(R.id.radio4).performClick();
        } else if (StringUtils.isEqual(status, "PS005")) {
            holder.getInflatedView().findViewById(R.id.radio5).performClick();
        }
        dialog.show();
    }

    /**
     * Receives the picked button's text and its PS code, only when OK is pressed.
     */
    public interface StatusCallback {
        void onStatusSelected(String statusLabel, String statusCode);
    }
}
