/*
 * Builds and shows one-off confirmation dialogs from the shared dialog_common layout: centered,
 * white rounded background, 35 dp side margins. Each method creates its own dialog with the same
 * DialogPlus click routing. A tap on the cancel or ok id calls the matching MultiClickListener
 * with the tapped view, and then the dialog is dismissed. The methods differ only in how they fill
 * the layout: plain text, a styled range inside the message, custom button labels, or a second
 * message.
 */
package app.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

import app.click.MultiClickListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogUtils {

    /**
     * 二次确认弹窗
     *
     * @param context        上下文
     * @param title          标题
     * @param message        内容
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     */
    public static void showConfirmDialog(Context context, String title, String message,
                                         MultiClickListener cancelListener,
                                         MultiClickListener okListener) {
        // Each call builds a fresh dialog held only in this local and returns nothing, so the
        // caller keeps no handle to it, and two calls stack two dialogs.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_common))
                .setGravity(17)
                .setContentBackgroundResource(R.drawable.bg_white_20)
                .setMargin(ScreenUtils.dip2px(context, 35), 0, ScreenUtils.dip2px(context, 35), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        // Only the cancel and ok ids reach a listener, and a null listener is
                        // skipped. dialog.dismiss() runs after every click routed here, whichever view
                        // it was and whether or not a listener ran.
                        int viewId = v.getId();
                        if (viewId == R.id.dialog_cancel) {
                            if (cancelListener != null) {
                                cancelListener.onMultiClick(v);
                            }
                        } else if (viewId == R.id.dialog_ok) {
                            if (okListener != null) {
                                okListener.onMultiClick(v);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        // The text views are looked up after create(), because the content layout only exists from
        // then on.
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        tvMessage.setText(message);
        dialog.show();
    }

    /**
     * 部分文字需设置样式的的二次确认弹窗
     *
     * @param context        上下文
     * @param title          标题
     * @param message        内容
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     * @param start          部分样式开始的位置
     * @param end            部分样式结束的位置
     */
    public static void showStyledDialog(Context context, String title, String message,
                                        MultiClickListener cancelListener,
                                        MultiClickListener okListener,
                                        int start, int end) {
        // Same dialog and click routing as showConfirmDialog; cancel or ok runs its listener if
        // non-null, and then the dialog dismisses.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_common))
                .setGravity(17)
                .setContentBackgroundResource(R.drawable.bg_white_20)
                .setMargin(ScreenUtils.dip2px(context, 35), 0, ScreenUtils.dip2px(context, 35), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        int id = v.getId();
                        if (id == R.id.dialog_cancel) {
                            if (cancelListener != null) {
                                cancelListener.onMultiClick(v);
                            }
                        } else if (id == R.id.dialog_ok) {
                            if (okListener != null) {
                                okListener.onMultiClick(v);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        TextView view = (TextView) dialog.findViewById(R.id.dialog_message);
        // With no cancelListener, the cancel button is set GONE and only ok remains. A null
        // okListener leaves ok visible, and tapping it just dismisses.
        if (cancelListener == null) {
            TextView cancelView = (TextView) dialog.findViewById(R.id.dialog_cancel);
            cancelView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cancelView, View.GONE);
        }
        // start and end index into message and cover [start, end); setSpan throws
        // IndexOutOfBoundsException if either lies outside the text or end is before start.
        // Example: message "Delete 3 items?" with start 7 and end 8 colors, enlarges and bolds
        // only the "3".
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_black_131212));
        // The span flags differ only in how text later inserted at a span edge would be treated;
        // the builder isn't edited after setText, so all three cover exactly the same range.
        stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // AbsoluteSizeSpan(int) takes pixels, so 14 dp is converted first; the rest of the message
        // keeps the layout's size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.dip2px(context, 14));
        stringBuilder.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        stringBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The Spannable itself is passed to setText, so the styling is kept.
        view.setText(stringBuilder);
        dialog.show();

    }


    /**
     * 二次确认弹窗
     *
     * @param context        上下文
     * @param title          标题
     * @param message        内容
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     */
    public static void showDialogWithButtons(Context context, String title, String message,String cancelText,
                                         String okText, MultiClickListener cancelListener,
                                         MultiClickListener okListener) {
        // Same dialog and click routing as showConfirmDialog, with optional button labels:
        // cancelText and okText replace the layout's text only when non-empty.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_common))
                .setGravity(17)
                .setContentBackgroundResource(R.drawable.bg_white_20)
                .setMargin(ScreenUtils.dip2px(context, 35), 0, ScreenUtils.dip2px(context, 35), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        int viewId = v.getId();
                        if (viewId == R.id.dialog_cancel) {
                            if (cancelListener != null) {
                                cancelListener.onMultiClick(v);
                            }
                        } else if (viewId == R.id.dialog_ok) {
                            if (okListener != null) {
                                okListener.onMultiClick(v);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        tvMessage.setText(message);
        // TextUtils.isEmpty is true for both null and "", so either keeps the default label from
        // dialog_common.
        if(!TextUtils.isEmpty(okText)){
            ((TextView)dialog.findViewById(R.id.dialog_ok)).setText(okText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            ((TextView)dialog.findViewById(R.id.dialog_cancel)).setText(cancelText);
        }
        dialog.show();
    }


    /**
     * 部分文字需设置样式的的二次确认弹窗
     *
     * @param context        上下文
     * @param title          标题
     * @param message        内容
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     * @param start          部分样式开始的位置
     * @param end            部分样式结束的位置
     */
    public static void showHighlightedDialog(Context context, String title, String message,
                                             MultiClickListener cancelListener,
                                             MultiClickListener okListener,
                                             int start, int end) {
        // Builds the same dialog and spans as showStyledDialog; only the cancel button handling
        // differs.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_common))
                .setGravity(17)
                .setContentBackgroundResource(R.drawable.bg_white_20)
                .setMargin(ScreenUtils.dip2px(context, 35), 0, ScreenUtils.dip2px(context, 35), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        int id = v.getId();
                        if (id == R.id.dialog_cancel) {
                            if (cancelListener != null) {
                                cancelListener.onMultiClick(v);
                            }
                        } else if (id == R.id.dialog_ok) {
                            if (okListener != null) {
                                okListener.onMultiClick(v);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        TextView view = (TextView) dialog.findViewById(R.id.dialog_message);

        // Same span rules as showStyledDialog. Here the cancel button stays visible even with a
        // null cancelListener, and tapping it still runs dialog.dismiss().
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_black_131212));
        stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.dip2px(context, 14));
        stringBuilder.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        stringBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
        dialog.show();

    }

    /**
     * Works like showDialogWithButtons, but also writes a second body text into
     * dialog_message_two; the button labels change only for a non-empty cancelText or okText.
     */
    public static void showDialogWithTwoMessages(Context context, String title, String message,String messageTwo, String cancelText,
                                         String okText, MultiClickListener cancelListener,
                                         MultiClickListener okListener) {
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_common))
                .setGravity(17)
                .setContentBackgroundResource(R.drawable.bg_white_20)
                .setMargin(ScreenUtils.dip2px(context, 35), 0, ScreenUtils.dip2px(context, 35), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        int viewId = v.getId();
                        if (viewId == R.id.dialog_cancel) {
                            if (cancelListener != null) {
                                cancelListener.onMultiClick(v);
                            }
                        } else if (viewId == R.id.dialog_ok) {
                            if (okListener != null) {
                                okListener.onMultiClick(v);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        tvMessage.setText(message);
        // messageTwo is set unconditionally, so null or "" leaves that view blank instead of
        // keeping any layout default.
        TextView tvMessageTwo = (TextView) dialog.findViewById(R.id.dialog_message_two);
        tvMessageTwo.setText(messageTwo);
        if(!TextUtils.isEmpty(okText)){
            ((TextView)dialog.findViewById(R.id.dialog_ok)).setText(okText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            ((TextView)dialog.findViewById(R.id.dialog_cancel)).setText(cancelText);
        }
        dialog.show();
    }
}
