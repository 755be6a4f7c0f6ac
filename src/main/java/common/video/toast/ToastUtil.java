package common.video.toast;

import lib.app.core.toast.ToastUtils;

/**
 * Short toast for the camera screens: ToastUtils.show under the name they use.
 */
public class ToastUtil extends ToastUtils {
}
