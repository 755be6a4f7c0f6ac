/*
 * Same fields as OfferListRequest, but pageSize has no default here and starts at 0.
 */
package com.brarotia.insite.domain.main.project.offer;

public class OfferRequest {

    public String orderByField;
    public String orderByRule;
    public int pageNum;
    public int pageSize ;
    public String contractUid;
    public String projectUid;
}
