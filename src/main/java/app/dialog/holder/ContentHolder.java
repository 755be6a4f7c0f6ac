package app.dialog.holder;

import com.orhanobut.dialogplus.ViewHolder;

/**
 * DialogPlus content made of one layout.
 */
public class ContentHolder extends ViewHolder {

    public ContentHolder(int layoutRes) {
        super(layoutRes);
    }
}
