/*
 * Request naming an item and a project, with picture urls and file uids; showHideTitleFlag is a
 * string, not a boolean.
 */
package com.brarotia.insite.domain.share;

import java.util.List;

public class SharePosterInfoRequest {

    public String itemUid;
    public String projectUid;
    public List<String> pictureUrls;
    public String showHideTitleFlag; //false true
    public List<String> fileUids;
}
