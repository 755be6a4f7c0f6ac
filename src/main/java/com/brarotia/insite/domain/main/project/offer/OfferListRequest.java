/*
 * Paging, sorting and filter parameters for a quote list query; pageSize starts at 10 and pageNum
 * at 0 unless set.
 */
package com.brarotia.insite.domain.main.project.offer;

public class OfferListRequest {

    public String orderByField;
    public String orderByRule;
    public int pageNum;
    public int pageSize = 10;
    public String contractUid;
    public String projectUid;
}
