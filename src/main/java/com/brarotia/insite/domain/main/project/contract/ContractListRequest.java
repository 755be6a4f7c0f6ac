package com.brarotia.insite.domain.main.project.contract;

/**
 * 合同列表
 */
public class ContractListRequest {

    /**
     * projectUid : 请求查询项目Uid
     * orderByField : 排序字段（注意传入字段值，后端在做SQL字段映射时，要做数据匹配）
     * orderByRule : 排序规则，asc/desc
     * pageSize : 分页参数（页展示数量，默认每页10条）
     * pageNum : 分页参数（页码，默认第1页）
     */

    public String projectUid;
    /**
     * Sent as given. The value must be one the backend can match to a column.
     */
    public String orderByField;
    // asc/desc
    public String orderByRule;
    /**
     * Defaults to 10 rows per page. pageNum has no initializer and stays 0 unless set.
     */
    public int pageSize = 10;
    // 页码
    public int pageNum;

}
