package app.widget.dialog;

import android.view.View;

import com.orhanobut.dialogplus.ViewHolder;

/**
 * DialogPlus content made of one layout (or one view).
 */
public class LayoutHolder extends ViewHolder {

    public LayoutHolder(int layoutRes) {
        super(layoutRes);
    }

    public LayoutHolder(View view) {
        super(view);
    }

    /**
     * The content view, once the dialog has been created.
     */
    public View getView() {
        return getInflatedView();
    }
}
