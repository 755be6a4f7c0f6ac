/*
 * Shows a non-cancelable centered dialog that asks for a company name and a person name. The
 * constructor inflates the view and finds its fields once. showPerfectInfoDialog builds the dialog
 * and wires a text watcher that enables submit only when both fields hold non-blank text. A submit
 * or logout click is reported through the single SubmitListener. Callers use null arguments to
 * tell logout apart from submit.
 */
package app.ui.perfect;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotia.insite.R;

import app.click.FastClickUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import app.util.StringUtils;

public class PerfectInfoDialog {
    public Context context;
    public DialogPlus dialog;
    public View view;
    public EditText companyNameInput;
    public EditText nameInput;
    public TextView submitButton;

    /**
     * Views are looked up once here and reused by every later show call.
     */
    public PerfectInfoDialog(Context context) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_perfect, null);
        companyNameInput = view.findViewById(R.id.company_name);
        nameInput = view.findViewById(R.id.name);
        submitButton = view.findViewById(R.id.submit);
    }


    /**
     * context must be an Activity, because a back press is cast to Activity and forwarded to its
     * onBackPressed.
     */
    public void showPerfectInfoDialog(final SubmitListener listener) {
        dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setPadding((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_50), 0, (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_50), 0)
                .setContentBackgroundResource(R.color.trans)
                .setGravity(Gravity.CENTER)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {
                        ((Activity) context).onBackPressed();
                    }
                })
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        // Clicks that FastClickUtils flags as too quick are dropped before either
                        // button is handled.
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        if (v.getId() == R.id.submit) {
                            // The selected state is set by the text watcher below, so a submit
                            // click with an empty or blank field does nothing.
                            if (v.isSelected()) {
                                if (listener != null) {
                                    listener.onSubmit(companyNameInput.getText().toString(), nameInput.getText().toString());
                                }
                            }
                        } else if (v.getId() == R.id.logout) {
                            if (listener != null) {
                                // Logout reuses onSubmit with two nulls, so a listener must check
                                // for null to tell it from a real submit.
                                listener.onSubmit(null, null);
                            }
                        }
                    }
                })
                .create();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both values are trimmed first. For example, a name of three spaces and a company
                // of "Acme" gives an empty name, so submit stays unselected.
                submitButton.setSelected(!(StringUtils.isEmpty(nameInput.getText().toString().trim()) || StringUtils.isEmpty(companyNameInput.getText().toString().trim())));
            }
        };

        companyNameInput.addTextChangedListener(textWatcher);
        nameInput.addTextChangedListener(textWatcher);

        // Clearing both fields after the watcher is attached fires afterTextChanged. That wipes
        // any earlier input and resets submit to unselected before the dialog appears.
        companyNameInput.setText("");
        nameInput.setText("");
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface SubmitListener {
        void onSubmit(String companyName, String name);
    }
}
