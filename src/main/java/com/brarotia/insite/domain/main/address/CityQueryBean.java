package com.brarotia.insite.domain.main.address;

import java.util.List;

/**
 * 城市查询返回数据
 */
public class CityQueryBean {

    /**
     * 首字母 例如 A B C
     */
    public String adNameLetter;
    /**
     * 首字母对应城市集合
     */
    public List<AdInfosBean> adInfos;
}
