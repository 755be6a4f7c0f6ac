package com.brarotia.insite.domain.share;

/**
 * Share count for one item, keyed by an itemUid of the kind sent in ShareNumRequest.
 */
public class ShareNumBack {

    /**
     * "itemUid": "string",
     * "shareNum": 0
     */

    public String itemUid; // string
    public int shareNum;//integer
}
