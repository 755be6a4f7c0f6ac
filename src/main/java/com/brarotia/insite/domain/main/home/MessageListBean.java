/*
 * One page of MessageBean entries with the current page, total pages and total record count.
 */
package com.brarotia.insite.domain.main.home;

import java.util.List;

public class MessageListBean {

    /**
     * 当前页数
     */
    public int curPage;
    /**
     * 数据列表
     */
    public List<MessageBean> list;
    /**
     * 总页数
     */
    public int pageTotal;
    /**
     * 总数量
     */
    public int recordTotal;

}
