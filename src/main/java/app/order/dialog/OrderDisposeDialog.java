/*
 * Shows a dialog where the user picks a conductor and writes a remark, then hands both to a
 * DisposeListener as an OrderDisposeRequest. show builds a new dialog and clears any earlier pick.
 * The select button starts a picker Activity for a result, and setConductor stores the chosen uid
 * and shows its name. Submit will not go ahead until a conductor uid is set, and it never closes
 * the dialog itself, so the dialog stays open until the close button or dismiss().
 */
package app.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;

import app.click.FastClickUtils;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;
import app.toast.CustomerToast;
import app.util.KeyboardUtils;
import app.util.StringUtils;

public class OrderDisposeDialog {

    public Context context;
    public DialogPlus dialog;
    public DisposeListener listener;
    /**
     * Null until setConductor runs, and show sets it back to null, so each opening starts with no
     * conductor.
     */
    public String conductorUid;
    public int requestCode;
    public TextView conductorView;

    /**
     * context is cast to Activity when the select button is clicked, so the caller must pass an
     * Activity here.
     */
    public OrderDisposeDialog(Context context, DisposeListener listener, int requestCode) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    /**
     * Call this only after show, because conductorView is looked up in show and is null before the
     * first show.
     */
    public void setConductor(String conductorUid, String conductorName) {
        this.conductorUid = conductorUid;
        this.conductorView.setText(conductorName);
    }

    public void show(int titleRes) {
        conductorUid = null;
        dialog = DialogPlus
                .newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_order_dispose))
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.bg_white_top_20)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Clicks that FastClickUtils reports as too quick are dropped before any
                        // branch runs.
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        if (view.getId() == R.id.close) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.select_conductor) {
                            ((Activity) context).startActivityForResult(new Intent(context, CommunicateBookActivity.class), requestCode);
                        } else if (view.getId() == R.id.submit) {
                            KeyboardUtils.hideSoftInput(dialog.getHolderView());

                            // An empty or null uid blocks submit with a toast and keeps the dialog
                            // open. The remark may be empty; only the conductor is required.
                            if (StringUtils.isEmpty(conductorUid)) {
                                CustomerToast.showShortToast(context, context.getResources().getString(R.string.error_conductor_not_null));
                                return;
                            }

                            OrderDisposeRequest request = new OrderDisposeRequest();
                            request.targetUserUid = conductorUid;
                            request.description = ((EditText) dialog.findViewById(R.id.remark)).getText().toString();

                            // The dialog stays open after the listener is called.
                            if (null != listener)
                                listener.onDispose(request);
                        }
                    }
                }).create();

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(titleRes);

        // The select button also serves as the label that setConductor writes the picked name
        // into.
        conductorView = (TextView) dialog.findViewById(R.id.select_conductor);

        dialog.show();
    }

    /**
     * Does nothing if show has never been called.
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public interface DisposeListener {
        void onDispose(OrderDisposeRequest request);
    }
}
