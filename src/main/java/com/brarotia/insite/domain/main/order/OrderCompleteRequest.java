/*
 * Carries a work order uid, a description and PicFilesBean pictures for completing that order.
 */
package com.brarotia.insite.domain.main.order;

import java.util.List;

public class OrderCompleteRequest {

    public String description;

    public List<PicFilesBean> picFiles;

    public String workOrderUid;

}
