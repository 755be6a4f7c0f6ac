/*
 * Holds one contract's detail as plain public fields: its identity and money, the creator, the
 * linked quote, the signing parties and the attached files. Nested PartysBean describes each
 * party, and FilesBean comes from the file package.
 */
package com.brarotia.insite.domain.main.project.contract;

import com.brarotia.insite.domain.main.project.file.FilesBean;

import java.util.List;

/**
 * 合同详情
 */
public class ContractDetailBean {

    /**
     * contractCodeExt : ZA2210291138270030
     * contractMoney : 105.00
     * contractName : 合同信息
     * contractTime : 2022-11-01
     * createTime : 2022-10-29 13:14:00
     * relationQuoteCode : FBQ221029004
     * relationQuoteName : 「1022分包」复制_
     * uid : 3fb8a1eafe9c42aeafadf7e012be7a55
     */

    public String contractCodeExt;
    public String contractMoney;
    public String contractName;
    public String contractTime;
    public String createTime;
    public String creator;
    public String creatorRealName;
    public String relationQuoteCode;
    public String relationQuoteName;
    public String uid;
    /**
     * One entry per signing party; partyType uses the same 0/1/2 codes that are documented on
     * ContractListBean's party class.
     */
    public List<PartysBean> partys;
    public List<FilesBean> files;
    public String remark;

    public static class PartysBean {

        public String bankAccount;
        public String bankName;
        public String partyName;
        public int partyType;
        public String uid;
    }
}
