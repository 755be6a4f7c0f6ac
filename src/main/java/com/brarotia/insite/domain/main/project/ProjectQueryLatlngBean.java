/*
 * A paged list of ProjectDetailBean entries with the same four paging counters as
 * ProjectQueryBean.
 */
package com.brarotia.insite.domain.main.project;

import java.util.List;

public class ProjectQueryLatlngBean {

    /**
     * pageSize : 5
     * curPage : 1
     * pageTotal : 1
     * recordTotal : 4
     */
    public int pageSize;
    public int curPage;
    public int pageTotal;
    public int recordTotal;
    public List<ProjectDetailBean> list ;

}
