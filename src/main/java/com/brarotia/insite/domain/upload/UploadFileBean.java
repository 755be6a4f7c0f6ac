/*
 * Tracks the upload of one file: its attributes, the upload results as a single bean or an array,
 * and a status int.
 */
package com.brarotia.insite.domain.upload;

public class UploadFileBean {

    public UploadFileAttr fileAttr;
    public UploadBean[] uploadBeans;
    public UploadBean uploadBean;

    public int uploadStatus;//0:未上传,1:上传中,2:上传完成,3:上传失败


}
