/*
 * Names a project together with an upOrDown flag, which starts at 0 unless set.
 */
package com.brarotia.insite.domain.main.project.receipts;

public class ReceiptsRequest {

    public String projectUid;
    public int upOrDown = 0;
}
