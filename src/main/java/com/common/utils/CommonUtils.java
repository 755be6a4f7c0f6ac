/*
 * Places plain text on the system clipboard as the primary clip, replacing whatever was copied
 * before.
 */
package com.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CommonUtils {
    /**
     * 复制文本到剪贴板
     */
    public static void copyContentToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a fixed descriptive string, and only the text is the copied content.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }
}
