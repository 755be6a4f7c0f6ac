/*
 * Collects what is sent when saving a daily report: the project, date, area, text, mini program
 * flag, template, weather, attachments, pictures, and task items with their own media.
 */
package com.brarotia.insite.domain.main.project.daily;

import java.util.List;

/**
 * Describe : 保存工程日报
 */
public class NewDailyRequest {

    /**
     * projectUid :
     * dailyDate :
     * dailyRemarks :
     * dailyContent :
     * areaCode :
     * dailyAppletsShow : 0
     * pictures : [{"fileName":"xxx","filePath":"xxx"}]
     * itemList : [{"taskUid":"xxx","taskName":"xxx","taskContent":"xxx","pictures":[{"fileName":"xxx","filePath":"xxx"}]},{"taskUid":"xxx","taskName":"xxx","taskContent":"xxx","pictures":[{"fileName":"xxx","filePath":"xxx"}]}]
     */
    public String projectUid;
    public String areaCode;
    public String dailyRemarks;
    public String dailyContent;
    // 日报日期
    public String dailyDate;
    //是否开放讯建微信小程序(0否1是)
    public int dailyAppletsShow;

    //模板
    public String dailyTemplate;
    //天气
    public WeatherInfoBean dailyWeather;

    public List<AttachmentsBean> attachments;

    public List<PicturesBean> pictures;

    /**
     * As in the sample, each item carries taskUid, taskName, taskContent and its own pictures.
     */
    public List<TaskListBean> itemList;
}
