package com.brarotia.insite.domain.main.project.daily;

import java.util.List;

/**
 * Describe : 工程日报列表
 */
public class DailyPageBean {

    /**
     * curPage : 1
     * pageTotal : 1
     * recordTotal : 1
     * dailyAppletsShow : 0
     * dailyContent : text
     * dailyDate : 2021-10-09
     * dailyUid : 9afcfef5150444949238890d581f3ee2
     * creatorName : 天气
     * creatorHeadImg :
     * createTime : 2021-10-09 13:00:31
     * commentNum : 0
     * shareNum : 0
     * pictures : []
     * itemList : [{"itemUid":"93a856726277416ba1ee4bc4693d0021","pictures":[],"taskContent":"","taskName":"20211009testtaskname"}]
     */

    public int curPage;
    public int pageTotal;
    public int recordTotal;
    /**
     * Reuses DailyDetailBean, so fields absent from the list response stay null or 0.
     */
    public List<DailyDetailBean> list;
}
