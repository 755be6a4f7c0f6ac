/*
 * Request parameters that name a project; fileType starts as TYPE_00 unless the caller sets it.
 */
package com.brarotia.insite.domain.main.project.design;

public class DesignRequest {

    /**
     * TYPE_00:设计文件
     * TYPE_01:附件
     */
    public String fileType = "TYPE_00";
    public String projectUid;
}
