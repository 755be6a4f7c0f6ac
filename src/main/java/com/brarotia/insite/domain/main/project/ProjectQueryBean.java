/*
 * Holds one page of project search results: paging counters plus a list of ListBean rows, each
 * with a nested list of manager contacts. Nothing here derives pageTotal or recordTotal, so they
 * are exactly the values the response holds. In the sample, 3 records at 20 per page give one
 * page.
 */
package com.brarotia.insite.domain.main.project;

import java.util.List;

public class ProjectQueryBean {


    /**
     * pageSize : 20
     * curPage : 1
     * pageTotal : 1
     * recordTotal : 3
     */


    public int pageSize;
    public int curPage;
    public int pageTotal;
    public int recordTotal;
    public List<ListBean> list;

    public static class ListBean {


        public String uid;
        public String addr;
        public String createTime;
        public String creator;
        public String remark;
        public String status;
        public String buildArea;
        public String endTime;
        public String startTime;
        public String areaCode;
        public String projectManager;
        public List<ProjectManagers> projectManagers;
        public String projectFinal;
        public int projectDay;
        public int progressDay;
        public String statusName;
        public String projectCodeExt;
        public String projectName;

        public static class ProjectManagers {
            public String headImg;
            public String mobile;
            public String realName;
        }

    }
}
