package com.brarotia.insite.domain.main.project;

/**
 * getVideo defaults to true, so videos are requested unless a caller sets it to false.
 */
public class SharePictureRequest {


    /**
     * getVideo : true
     * itemUid : string
     * projectUid : string
     * shareType : string
     */

    public boolean getVideo = true;
    public String itemUid; //分享项目的uid
    public String projectUid; //项目id
    public String shareType;

}
