/*
 * Holds a description, a target user uid and a list of work order uids.
 */
package com.brarotia.insite.domain.main.order;

import java.util.List;

public class OrderDisposeBean {

    public String description;

    public String targetUserUid;

    public List<String> workOrderUids;
}
