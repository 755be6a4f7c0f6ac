package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 工程任务接口结构
 */
public class EngineeringTreeRequest {

    // 项目uid
    public String projectUid;
}
