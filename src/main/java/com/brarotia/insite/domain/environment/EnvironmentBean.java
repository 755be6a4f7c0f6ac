package com.brarotia.insite.domain.environment;

/**
 * 环境切换请求结果
 */
public class EnvironmentBean {

    /**
     * 环境： 1:正式环境 2:预生产环境  3:Demo环境 4:测试环境
     */
    public String environment;
}
