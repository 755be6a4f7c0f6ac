package com.brarotia.insite.domain.main.project.contract;

/**
 * 合同
 */
public class ContractRequest {

    /**
     * projectUid : 396ca2b0c5be11ecbfe7946daece6988
     * orderByField : 排序字段（请传返回参数中包含的字段）
     * orderByRule : 排序规则
     * pageSize : 页展示数量（默认每页10条）
     * pageNum : 页码（默认第1页）
     */
    // 项目id
    public String projectUid;
    // 排序字段（请传返回参数中包含的字段）
    public String orderByField;
    // 排序规则
    public String orderByRule;
    // 页展示数量（默认每页10条）
    public int pageSize;
    // 页码（默认第1页）
    public int pageNum;
}
