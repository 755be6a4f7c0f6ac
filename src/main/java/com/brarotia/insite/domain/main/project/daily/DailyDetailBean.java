/*
 * Holds one daily report as read back: its content and date, the creator, counts, attachments,
 * pictures, task items with their own media, a nested page of comments, the template text and the
 * weather.
 */
package com.brarotia.insite.domain.main.project.daily;

import java.util.List;

/**
 * Describe : 工程日报详情
 */
public class DailyDetailBean {

    /**
     * creatorName : 天气
     * dailyDate : 2021-10-09
     * createTime : 2021-10-09 13:00:31
     * creatorHeadImg :
     * dailyAppletsShow : 0
     * dailyContent : text
     * dailyRemarks :
     * dailyUid : 9afcfef5150444949238890d581f3ee2
     * itemList : [{"itemUid":"93a856726277416ba1ee4bc4693d0021","pictures":[],"taskContent":"","taskName":"20211009testtaskname"}]
     * shareNum : 0
     */
    public int dailyAppletsShow;
    public String dailyContent;
    public String dailyDate;
    public String dailyUid;
    public String creatorName;
    public String creatorHeadImg;
    public String createTime;
    public int commentNum;
    public int shareNum;
    public List<AttachmentsBean> attachments;
    public List<PicturesBean> pictures;
    /**
     * Items use the package-level TaskListBean, not the nested class in EngineeringTreeBean.
     */
    public List<TaskListBean> itemList;
    /**
     * A full comment page object with paging counters, not a bare list.
     */
    public CommentListBean commentList;
    public String dailyRemarks;

    public String dailyTemplate;
    public List<String> readUserList;
    public WeatherInfoBean dailyWeather;
}
