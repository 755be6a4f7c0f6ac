package com.brarotia.insite.domain.main.project;

/**
 * lng and lat are doubles, so an unset coordinate is 0.0, never null.
 */
public class ProjectDetailByLngLatBean {


    /**
     * areaCode : 0
     * lng : 0
     * lat : 0
     */

    public String areaCode; //地区编号
    public double lng; //经度
    public double lat; //纬度

}
