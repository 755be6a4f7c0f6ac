package app.click;

import android.view.View;

/**
 * Click listener that drops a tap coming within FastClickUtils.CLICK_INTERVAL (800 ms) of the
 * previous accepted tap on the same listener, and passes the others to onMultiClick.
 */
public abstract class MultiClickListener implements View.OnClickListener {

    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FastClickUtils.CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onMultiClick(v);
    }
}
