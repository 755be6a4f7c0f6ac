package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 工程日报详情
 */
public class AttachmentsBean {

    /**
     * fileDownloadUrl :
     * fileName : CrXpE2LN4ZiAMmhkABH
     * filePath : /M00/01/07/CrXpE2LN4ZiAMmhkABHOFHu1jFc310.png
     * fileType : png
     * fileUid : 1F0BFCE3753D4E3AB17F940322BBE5A1
     */
    // 文件地址
    public String fileFullUrl;

    // 资料名称
    public String fileName;

    // 资料类型(文本、图片、视频、音频、文档)
    public String fileType;

    //文件访问路径
    public String filePath;

    // 备注
    public String remarks;

    /**
     * Identifies the stored file. The URL fields may each be empty, as fileDownloadUrl is in the
     * sample.
     */
    public String fileUid;

    // 文件下载路径
    public String fileDownloadUrl;

    //文件预览全路径
    public String filePreviewUrl;
}
