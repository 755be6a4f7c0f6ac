package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DialogUtils {

    /**
     * 提供指定按钮的Dialog
     *
     * @param context       上下文
     * @param title         标题
     * @param message       信息
     * @param confirmClick  确定按钮
     * @param neutralClick  取消按钮
     */
    public static void showDialog(Context context, String title, String message,
                                  final View.OnClickListener confirmClick, final View.OnClickListener neutralClick) {
        // This overload passes isHideButton = true, so both buttons are always shown.
        showDialog(context, title, message, confirmClick, neutralClick, true);
    }

    public static void showDialog(Context context, String title, String message,
                                  final View.OnClickListener confirmClick, final View.OnClickListener neutralClick, boolean isHideButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        // With isHideButton true, the button is added even without a listener, and tapping it only
        // closes the dialog. With it false, a button appears only for a non-null listener.
        if (isHideButton || confirmClick != null) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // The listener receives null instead of a View, so it must not rely on its
                    // argument.
                    if (confirmClick != null)
                        confirmClick.onClick(null);
                }
            });
        }
        if (isHideButton || neutralClick != null) {
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    if (neutralClick != null)
                        neutralClick.onClick(null);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * 显示自定义Dialog
     *
     * @param context        上下文
     * @param view           View
     * @param dialogListener 监听
     */
    public static void showCustomDialog(Context context, View view,
                                        final CustomDialogListener dialogListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Any click listener already set on view, or on each view inside it when it is a group, is
        // replaced. The new one hands this dialog to dialogListener, so the handler can dismiss it.
        bindClickListener(view, dialogListener, dialog);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * 设置按钮点击事件
     *
     * @param view           View
     * @param dialogListener 监听
     * @param dialog         AlertDialog
     */
    public static void bindClickListener(View view, final CustomDialogListener dialogListener, final AlertDialog dialog) {
        if (view instanceof View && !(view instanceof ViewGroup)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A null dialogListener is allowed. The click is then only passed to VdsAgent.
                    if (dialogListener != null)
                        dialogListener.onViewClick(v, dialog);
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindClickListener(((ViewGroup) view).getChildAt(i), dialogListener, dialog);
            }
        }
    }

}
