package com.brarotia.insite.domain.main.project.contract;

/**
 * 合同详情
 */
public class ContractDetailRequest {

    // 合同Uid
    public String uid;

}
