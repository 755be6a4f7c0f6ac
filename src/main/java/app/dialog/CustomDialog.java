package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.Holder;

/**
 * Chained set-up of a DialogPlus dialog whose listeners receive this object. The dialog is made
 * by build(), or by show() when build() was not called.
 */
public class CustomDialog {

    private final Context context;
    private Holder holder;
    private boolean cancelable = true;
    private boolean fullScreen;
    private int[] padding;
    private int backgroundRes;
    private int gravity = Gravity.BOTTOM;
    private DialogBackPressedListener backPressedListener;
    private DialogClickListener clickListener;
    private DialogPlus dialog;

    private CustomDialog(Context context) {
        this.context = context;
    }

    /**
     * context must be an Activity: DialogPlus draws into its content view.
     */
    public static CustomDialog create(Context context) {
        return new CustomDialog(context);
    }

    public CustomDialog setHolder(Holder holder) {
        this.holder = holder;
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CustomDialog setPadding(int left, int top, int right, int bottom) {
        this.padding = new int[]{left, top, right, bottom};
        return this;
    }

    /**
     * resId is a colour or drawable resource for the content's background.
     */
    public CustomDialog setBackgroundColor(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public CustomDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomDialog setOnBackPressedListener(DialogBackPressedListener listener) {
        this.backPressedListener = listener;
        return this;
    }

    public CustomDialog setOnClickListener(DialogClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public CustomDialog build() {
        DialogPlusBuilder builder = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setCancelable(cancelable)
                .setGravity(gravity);
        if (fullScreen) {
            builder.setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (padding != null) {
            builder.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        if (backgroundRes != 0) {
            builder.setContentBackgroundResource(backgroundRes);
        }
        if (backPressedListener != null) {
            builder.setOnBackPressListener(d -> backPressedListener.onBackPressed(this));
        }
        if (clickListener != null) {
            builder.setOnClickListener((d, view) -> clickListener.onClick(this, view));
        }
        dialog = builder.create();
        return this;
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
