package com.brarotia.insite.domain.main.address;

/**
 * 拼音检索城市
 */
public class CityQueryRequest {
    /**
     * 查询关键字 北京
     */
    public String matchKey;
}
