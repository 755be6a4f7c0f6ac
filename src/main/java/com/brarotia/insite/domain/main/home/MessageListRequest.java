package com.brarotia.insite.domain.main.home;

/**
 * pageSize defaults to 10; type takes a single code or a comma group such as "0,1,2,6".
 */
public class MessageListRequest {

    /**
     * 分页页码
     */
    public int pageNum;

    /**
     * 分页页码大小 默认10
     */
    public int pageSize = 10;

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
     * /5:邀请提醒（工单）
     */
    public String type;

}
