/*
 * Names the camera by its serial number, together with its project, for a delete request.
 */
package com.brarotia.insite.domain.main.project.daily;

public class EzvizDeleteCamerRequest {

    /**
     * deviceSerial : 1033432467
     * projectUid : bd67443d751b4000a557d8e6b6aa6627
     */
    // 摄像序列号
    public String deviceSerial;
    // 项目uid
    public String projectUid;
}
