/*
 * Defines share actions for a daily entry: copying text, saving a picture, and sharing a picture
 * or a link through the UmType channel.
 */
package com.brarotia.insite.mvp.control.main.project.daily.share;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.umeng.UmType;

public interface DailyShareControl {
    interface MyPresent extends IPresent {
        public void copyLine(String data);

        public void savePic(String url);

        public void sharePicToUmeng(String logoBitmap,String title,String desc,UmType type);

        public void shareLinkToUmeng(String url,String title,String desc,UmType type);
    }

    /**
     * Declares no methods of its own, so these actions have no result callback here beyond what
     * IView provides.
     */
    interface MyView extends IView {
    }
}
