package com.brarotia.insite.domain.main.address;

import java.util.List;

/**
 * 省市区地址编码返回数据
 */
public class CityMatchBean {

    /**
     * 当前页码
     */
    public int curPage;
    /**
     * 当前页包含的数据
     */
    public List<AdInfosBean> list;
    /**
     * 每页条数
     */
    public int pageSize;
    /**
     * 总页数
     */
    public int pageTotal;
    /**
     * 总条数
     */
    public int recordTotal;

}
