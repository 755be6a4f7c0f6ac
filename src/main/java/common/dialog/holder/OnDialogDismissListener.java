package common.dialog.holder;

import com.orhanobut.dialogplus.OnDismissListener;

/**
 * Dismissal of a DialogPlus dialog: onDismiss(dialog).
 */
public interface OnDialogDismissListener extends OnDismissListener {
}
