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
import g.q.a.a.l.i_2;
import g.s.a.b_2;
import g.s.a.l_2;
import g.s.a.r;

/**
 * Every method builds and shows a new dialog from dialog_common on each call. Nothing is kept
 * between calls.
 */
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
        b_2 dialog = b_2.a(context)
                .a(new r(R.layout.dialog_common))
                .f(17)
                .b(R.drawable.bg_white_20)
                .a(i_2.a(context, 35), 0, i_2.a(context, 35), 0)
                .a(new l_2() {
                    @Override
                    public void onClick(b_2 dialog, View v) {
                        // Only the cancel and ok ids reach a listener, and a null listener is
                        // skipped. dialog.a() runs after every click routed here, whichever view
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
                        dialog.a();
                    }
                })
                .a();
        TextView tvTitle = (TextView) dialog.a(R.id.dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialog.a(R.id.dialog_message);
        tvMessage.setText(message);
        dialog.f();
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
        b_2 dialog = b_2.a(context)
                .a(new r(R.layout.dialog_common))
                .f(17)
                .b(R.drawable.bg_white_20)
                .a(i_2.a(context, 35), 0, i_2.a(context, 35), 0)
                .a(new l_2() {
                    @Override
                    public void onClick(b_2 dialog, View v) {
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
                        dialog.a();
                    }
                })
                .a();
        ((TextView) dialog.a(R.id.dialog_title)).setText(title);
        TextView view = (TextView) dialog.a(R.id.dialog_message);
        // Without a cancel listener the cancel button is set GONE, leaving only ok.
        // showHighlightedDialog has no such step.
        if (cancelListener == null) {
            TextView cancelView = (TextView) dialog.a(R.id.dialog_cancel);
            cancelView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cancelView, View.GONE);
        }
        // start and end index into message and need 0 <= start <= end <= message.length(), or
        // setSpan throws IndexOutOfBoundsException. For example, "Delete 3 files" with start 7 and
        // end 8 styles "3".
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_black_131212));
        // The three spans cover the same range. Their flags differ only in whether text later
        // inserted at the range edges is also styled.
        stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // AbsoluteSizeSpan(int) reads its argument as pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(i_2.a(context, 14));
        stringBuilder.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        stringBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
        dialog.f();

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
        b_2 dialog = b_2.a(context)
                .a(new r(R.layout.dialog_common))
                .f(17)
                .b(R.drawable.bg_white_20)
                .a(i_2.a(context, 35), 0, i_2.a(context, 35), 0)
                .a(new l_2() {
                    @Override
                    public void onClick(b_2 dialog, View v) {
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
                        dialog.a();
                    }
                })
                .a();
        TextView tvTitle = (TextView) dialog.a(R.id.dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialog.a(R.id.dialog_message);
        tvMessage.setText(message);
        // A null or empty okText or cancelText keeps the label from the layout; TextUtils.isEmpty
        // covers both cases.
        if(!TextUtils.isEmpty(okText)){
            ((TextView)dialog.a(R.id.dialog_ok)).setText(okText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            ((TextView)dialog.a(R.id.dialog_cancel)).setText(cancelText);
        }
        dialog.f();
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
        b_2 dialog = b_2.a(context)
                .a(new r(R.layout.dialog_common))
                .f(17)
                .b(R.drawable.bg_white_20)
                .a(i_2.a(context, 35), 0, i_2.a(context, 35), 0)
                .a(new l_2() {
                    @Override
                    public void onClick(b_2 dialog, View v) {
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
                        dialog.a();
                    }
                })
                .a();
        ((TextView) dialog.a(R.id.dialog_title)).setText(title);
        TextView view = (TextView) dialog.a(R.id.dialog_message);

        // Same span rules as showStyledDialog. Here the cancel button stays visible even with a
        // null cancelListener, and tapping it still runs dialog.a().
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_black_131212));
        stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(i_2.a(context, 14));
        stringBuilder.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        stringBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
        dialog.f();

    }

    /**
     * Works like showDialogWithButtons, plus a second message set into dialog_message_two of the
     * same layout.
     */
    public static void showDialogWithTwoMessages(Context context, String title, String message,String messageTwo, String cancelText,
                                         String okText, MultiClickListener cancelListener,
                                         MultiClickListener okListener) {
        b_2 dialog = b_2.a(context)
                .a(new r(R.layout.dialog_common))
                .f(17)
                .b(R.drawable.bg_white_20)
                .a(i_2.a(context, 35), 0, i_2.a(context, 35), 0)
                .a(new l_2() {
                    @Override
                    public void onClick(b_2 dialog, View v) {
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
                        dialog.a();
                    }
                })
                .a();
        TextView tvTitle = (TextView) dialog.a(R.id.dialog_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialog.a(R.id.dialog_message);
        tvMessage.setText(message);
        TextView tvMessageTwo = (TextView) dialog.a(R.id.dialog_message_two);
        tvMessageTwo.setText(messageTwo);
        if(!TextUtils.isEmpty(okText)){
            ((TextView)dialog.a(R.id.dialog_ok)).setText(okText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            ((TextView)dialog.a(R.id.dialog_cancel)).setText(cancelText);
        }
        dialog.f();
    }
}
