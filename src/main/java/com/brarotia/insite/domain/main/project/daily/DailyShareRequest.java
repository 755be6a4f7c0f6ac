package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 工程日报详情
 */
public class DailyShareRequest {

    /**
     * dailyUid :
     * itemUid :
     */
    // 日报uid
    public String dailyUid;
    // 条目uid
    public String itemUid;
}
