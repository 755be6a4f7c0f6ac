/*
 * Has the same three fields as OrderDisposeBean, as a separate type.
 */
package com.brarotia.insite.domain.main.order;

import java.util.List;

public class OrderDisposeRequest {

    // 描述
    public String description;

    public String targetUserUid;

    public List<String> workOrderUids;
}
