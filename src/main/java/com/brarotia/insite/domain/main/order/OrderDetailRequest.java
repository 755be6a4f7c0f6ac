/*
 * Requests one work order's details by its uid.
 */
package com.brarotia.insite.domain.main.order;

public class OrderDetailRequest {
    //工单uid
    public String workOrderUid;
}
