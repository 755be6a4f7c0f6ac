package com.brarotia.insite.domain.main.home;

/**
 * type takes the same codes as MessageListRequest.type, except that 5 is not listed.
 */
public class ReadAllMessageRequest {


    /**
     * 消息类型
     * /0,1,2,6/:待阅提醒
     * /0:项目作业区待阅提醒
     * /1:计划待阅提醒
     * /2:临时工单(渣土处置)待阅提醒
     * /6:成本作业区内待阅提醒
     * /3,4/:审批提醒
     * /3:工单审批提醒
     * /4:周报审批提醒
     */
    public String type;

}
