/*
 * Carries a list of item uids so several items can be sent in one request.
 */
package com.brarotia.insite.domain.share;

import java.util.List;

public class ShareNumRequest {

    public List<String> itemUids;
}
