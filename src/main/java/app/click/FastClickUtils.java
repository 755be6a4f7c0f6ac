/*
 * Flags a click as fast when it arrives within 800 ms of the previous one, using one static
 * timestamp shared across the whole app.
 */
package app.click;

public class FastClickUtils {

    //点击间隔
    public static final int CLICK_INTERVAL = 800;

    public static long lastClickTime;

    /**
     * 判断是否为连续快速点击
     */
    public static boolean isFastClick() {
        //获取点击的时间
        long nowClickTime = System.currentTimeMillis();
        //判断是否连续点击
        boolean flag = (nowClickTime - lastClickTime) < CLICK_INTERVAL;
        // The timestamp is updated even on a fast click, so steady tapping keeps every click
        // reported as fast.
        lastClickTime = nowClickTime;
        return flag;
    }
}
