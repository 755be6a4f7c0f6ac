/*
 * Carries one page of contract results, with the paging counters at the top and the page's
 * contracts in list, each with its own parties and files. ListBean and its PartysBean are nested
 * types separate from ContractDetailBean's, even though their fields match.
 */
package com.brarotia.insite.domain.main.project.contract;

import com.brarotia.insite.domain.main.project.file.FilesBean;

import java.util.List;

/**
 * 工程分包
 */
public class ContractListBean {

    /**
     * curPage : 1
     */

    // 当前页码
    public int curPage;
    /**
     * pageSize : 5
     * pageTotal : 1
     * recordTotal : 3
     */

    // 页展示数量
    public int pageSize;
    // 总页数
    public int pageTotal;
    /**
     * contractCodeExt : ZA2210291141190001
     * contractMoney : 105.00
     * contractName : 合同总览
     * contractTime : 2022-11-01
     * createTime : 2022-10-29 13:18:00
     * uid : 10933ac29f7f46b8ba71199b3f95ec14
     */

    // 总记录数
    public int recordTotal;
    /**
     * Contracts for curPage; with the sample counts, recordTotal 3 at pageSize 5 fits on one page,
     * so pageTotal is 1.
     */
    public List<ListBean> list;

    public static class ListBean {
        // 合同编号
        public String contractCodeExt;
        // 合同金额
        public String contractMoney;
        // 合同名称
        public String contractName;
        // 签约时间
        public String contractTime;
        public String createTime;
        public String creator;
        public String creatorRealName;
        // Uid
        public String uid;
        public List<PartysBean> partys;
        // 合同文件/相关文件
        public List<FilesBean> files;

        public static class PartysBean {
            //银行账号
            public String bankAccount;
            //银行名称
            public String bankName;
            //分包单位(甲方、乙方、丙方)名称
            public String partyName;
            //分包单位类型(0甲方、1乙方、2丙方)
            public int partyType;
            /**
             * The party record's own uid, separate from the contract uid above.
             */
            public String uid;
        }
    }
}
