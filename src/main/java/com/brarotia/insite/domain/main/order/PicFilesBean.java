/*
 * Names one picture by its file name and path, as listed in OrderCompleteRequest.picFiles.
 */
package com.brarotia.insite.domain.main.order;

public class PicFilesBean {

    // 文件名字
    public String fileName;
    // 文件地址
    public String filePath;
}
