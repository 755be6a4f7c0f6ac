package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 工程日报详情
 */
public class DailyDetailRequest {

    /**
     * dailyUid : 24b2d48e071042719f5dff488c86d05c
     * itemUid : 24b2d48e071042719f5dff488c86d05c
     */
    // 日报uid
    public String dailyUid;
    // 条目uid
    public String itemUid;
}
