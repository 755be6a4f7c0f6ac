/*
 * Holds one share entry with the same thirteen fields as CenterBean.ShareListBean, but it is not
 * Parcelable and has no behavior.
 */
package com.brarotia.insite.domain.main.mine;

public class ShareAppBean {


    public String createTime;
    public String creator;
    public int isDelete;
    public String operator;
    public String sellerCode;
    public String shareContent;
    public int shareContentType;
    public String shareSubTitle;
    public String shareTitle;
    public int shareType;
    public String shareUid;
    public String shareUrl;
    public String updateTime;
}
