package app.dialog;

import android.view.View;

/**
 * Click on a view inside a CustomDialog.
 */
public interface DialogClickListener {

    void onClick(CustomDialog dialog, View view);
}
