/*
 * Page query for the comments on one record; businessType defaults to 1 and pageSize to 10.
 */
package com.brarotia.insite.domain.main.project.daily;

public class CommentPageRequest {

    /**
     * businessUid : 84f2136df5fe4c8b84ec5e0bedc8c0db
     * businessType : 1
     */

    public String businessUid;
    public int businessType = 1;

    public int pageNum;

    public int pageSize = 10;
}
