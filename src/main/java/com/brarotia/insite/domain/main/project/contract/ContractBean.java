package com.brarotia.insite.domain.main.project.contract;

/**
 * 合同首页合同金额
 */
public class ContractBean {

    /**
     * num : 1
     * sumMoney : 175.00
     */
    // 合同数量
    public String num;
    // 合同金额
    public String sumMoney;

}
