package app.dialog.holder;

import com.orhanobut.dialogplus.OnClickListener;

/**
 * Click on a view inside a DialogPlus dialog: onClick(dialog, view).
 */
public interface DialogClickListener extends OnClickListener {
}
