package app.dialog.holder;

import com.orhanobut.dialogplus.OnDismissListener;

/**
 * Dismissal of a DialogPlus dialog: onDismiss(dialog).
 */
public interface DialogDismissListener extends OnDismissListener {
}
