/*
 * Detects the soft keyboard by checking the window's visible display height on every global layout
 * of the decor view. A drop of more than 100 pixels is reported as keyboard shown, and a rise of
 * more than 100 as hidden, with the difference as the height. The first layout only records a
 * baseline. attach is the entry point, since setListener is private.
 */
package app.keyboard.monitor;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.keyboard.callback.KeyBoardListener;

public class KeyboardWatcher {
    public Activity activity;
    public KeyBoardListener listener;
    public View decorView;
    /**
     * 0 means no layout has been seen yet.
     */
    public int lastDisplayHeight;

    public KeyboardWatcher(Activity activity){
        this.activity = activity;
        observeLayout(activity);
    }

    private void observeLayout(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleDisplayHeight = r.height(); //高度，与屏幕分辨率有关。
                if (lastDisplayHeight == 0){//初始化
                    lastDisplayHeight = visibleDisplayHeight;
                    return;
                }
                if (lastDisplayHeight == visibleDisplayHeight){
                    return;
                }
                // Changes of 100 or less leave the baseline unchanged, so they add up. Two drops
                // of 60 from 1920 give 1800 against 1920 at the second layout, and
                // keyBoardShow(120) is reported.
                if (lastDisplayHeight - visibleDisplayHeight > 100){//键盘弹出
                    if (listener != null){
                        listener.keyBoardShow(lastDisplayHeight - visibleDisplayHeight);//利用前后的差，来获取键盘的大概高度（两次高度的差）
                    }
                    lastDisplayHeight = visibleDisplayHeight;
                    return;
                }
                if (visibleDisplayHeight - lastDisplayHeight > 100){//键盘收起
                    if (listener != null){
                        listener.keyBoardHide(visibleDisplayHeight - lastDisplayHeight);
                    }
                    lastDisplayHeight = visibleDisplayHeight;
                }
            }
        });
    }

    private void setListener(KeyBoardListener keyBoardListener) {
        listener = keyBoardListener;
    }

    /**设置监听
     * 用法：
     * KeyboardWatcher.attach(activity,keyBoardListener);
     * */
    public static void attach(Activity activity, KeyBoardListener keyBoardListener){
        // The watcher is not stored. It stays reachable through the layout listener registered on
        // the decor view.
        new KeyboardWatcher(activity).setListener(keyBoardListener);
    }
}
