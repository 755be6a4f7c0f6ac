/*
 * Pairs an UploadBean with a picture-selector LocalMedia entry in one object.
 */
package com.brarotia.insite.domain.upload;

import com.luck.picture.lib.entity.LocalMedia;

public class UploadImgBean {
    public UploadBean uploadBean;
    public LocalMedia localMedia;
}
