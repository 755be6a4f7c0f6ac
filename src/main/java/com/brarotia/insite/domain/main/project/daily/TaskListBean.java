package com.brarotia.insite.domain.main.project.daily;

import java.util.ArrayList;

/**
 * Shared by NewDailyRequest and DailyDetailBean, so a field added here is sent on save and read on
 * detail.
 */
public class TaskListBean {
    /**
     * taskContent : xxx
     * taskName : xxx
     * taskUid : xxx
     * pictures : [{"fileName":"xxx","filePath":"xxx"},{"fileName":"xxx","filePath":"xxx"}]
     */
    // 子任务完成内容
    public String taskContent;
    //任务名字
    public String taskName;
    //任务uid
    public String taskUid;
    // 条目uid
    public String itemUid;
    //子任务音频返回
    public ArrayList<PicturesBean> audios;

    /**
     *   新增的子任务图片、视频写法
     *   {"itemUid":"b5e0f6a50b29411b99b98360f329fb81","picturesAndVideos":[xxx]}
     *   查看的子任务图片、视频返回
     *   {"itemUid":"b5e0f6a50b29411b99b98360f329fb81","pictures":[xxx],"picturesAndVideos":[xxx]}
     */
    //子任务图片返回
    public ArrayList<PicturesBean> pictures;

    //子任务图片、视频返回
    public ArrayList<PicturesBean> picturesAndVideos;

}
