package app.widget.dialog;

import com.orhanobut.dialogplus.OnClickListener;

/**
 * Click on a view inside a DialogPlus dialog: onClick(dialog, view).
 */
public interface OnDialogClickListener extends OnClickListener {
}
