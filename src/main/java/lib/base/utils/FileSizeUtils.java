package lib.base.utils;

import app.core.util.SizeUtils;

/**
 * Byte counts as short text, as SizeUtils.formatSize writes them.
 */
public class FileSizeUtils {

    public static String format(long bytes) {
        return SizeUtils.formatSize(bytes);
    }
}
