package com.brarotia.insite.domain.main.home;

import java.util.List;

/**
 * 数据返回简述
 */
public class DataBoardBean {

    /**
     * 历年合同金额
     */
    public List<ContractMoneysBean> contractMoneys;
    /**
     * 历年项目个数
     */
    public List<ContractMoneysBean> projectNums;
    /**
     * 本月新增合同金额
     */
    public String thisMonthNewContractMoney;
    /**
     * 本月新增项目个数
     */
    public String thisMonthNewProjectNum;
    /**
     * 当前施工中项目个数
     */
    public String constructionProjectNum;

    /**
     * 已竣工项目个数
     */
    public int completedProjectNum;
    /**
     * 停工项目个数
     */
    public int stopworkProjectNum;

    /**
     * 合同数据和项目个数复用
     */
    public static class ContractMoneysBean {
        /**
         * 年份
         */
        public String year;

        /**
         * 金额或数量
         */
        public float value;

    }


}
