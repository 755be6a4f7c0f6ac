package com.tools.debug.log.util;

import common.extra.base.core.tools.LogUtils;

/**
 * Debug log lines: LogUtils.log under the name NewDailyImageAdapter uses.
 */
public class DebugLog extends LogUtils {
}
