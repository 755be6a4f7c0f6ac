/*
 * One page of quote records, with paging counters followed by a list of ListBean rows. Each row
 * carries its own attachments as FilesBean entries, so one page can hold files for many quotes.
 * The counters are ints, while every amount inside a row is a string.
 */
package com.brarotia.insite.domain.main.project.offer;

import com.brarotia.insite.domain.main.project.file.FilesBean;

import java.util.List;

public class OfferListBean {

    /**
     * curPage : 1
     * pageSize : 100
     * pageTotal : 1
     * recordTotal : 2
     */

    public int curPage;
    public int pageSize;
    public int pageTotal;
    public int recordTotal;
    public List<ListBean> list;

    /**
     * One quote row. The price, cost and profit figures stay strings, so callers must parse them
     * before comparing or adding them.
     */
    public static class ListBean {
        /**
         * uid : 399379063793745920
         * quoteCode : TBJL-20210305-00002
         * grossProfit : 20
         * grossProfitRate : 20.00
         * quotePrice : 100
         * quoteCost : 80
         * createTime : 2021-03-06 15:02:29
         * isRelationContract : 0
         * files : [{}]
         */
        public String uid;
        public String quoteCode;
        public String quoteName;
        public String grossProfit;
        public String grossProfitRate;
        public String quotePrice;
        public String quoteCost;
        public String createTime;
        public String creator;
        public String creatorRealName;
        /**
         * A new ListBean starts at 0 here, which the comment lists as the not-linked code.
         */
        public int isRelationContract;// 1 关联 0未关联 3归档 9 废标 5自定义废弃

        public List<FilesBean> files;
    }
}
