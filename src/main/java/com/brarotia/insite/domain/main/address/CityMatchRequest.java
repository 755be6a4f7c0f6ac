package com.brarotia.insite.domain.main.address;

/**
 * 拼音检索城市
 */
public class CityMatchRequest {
    /**
     * 当前页数
     */
    public int pageNum;
    /**
     * 每页条数 默认500
     */
    public int pageSize = 500;
    /**
     * 查询关键字 北京
     */
    public String matchKey;
}
