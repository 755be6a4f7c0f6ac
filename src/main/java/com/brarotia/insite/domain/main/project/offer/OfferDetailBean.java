/*
 * Detail record of one quote: its names, code, price, cost, profit figures and creator, all held
 * as strings, plus its list of FilesBean attachments.
 */
package com.brarotia.insite.domain.main.project.offer;

import com.brarotia.insite.domain.main.project.file.FilesBean;

import java.util.List;

public class OfferDetailBean {

    public String uid;
    public String quoteName;
    public String quoteCode;
    public String quotePrice;
    public String quoteCost;
    public String grossProfitRate;
    public String grossProfit;
    public String creatorRealName;
    public String creator;
    public String createTime;

    //附件列表
    public List<FilesBean> files;
}
