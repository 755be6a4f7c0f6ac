package com.brarotia.insite.domain.main.project;

//常用词查询
public class CommonwordsQueryRequest {


    /**
     * labelUid : string
     */

    public String labelUid;
}
