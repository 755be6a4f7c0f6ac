package com.brarotia.insite.domain.main.project.daily;

public class EzvizAddCamerBean {

    /**
     * deviceName : 已管理技管-Cb-
     * projectUid : efd44029f8a544ebb0a6a69930078cba
     * deviceSerial : 457028730
     * validateCode : ABCDEF
     */
    public String deviceName;

    public String projectUid;

    /**
     * A String, though the sample is all digits. Keep it as text so formatting is preserved.
     */
    public String deviceSerial;
    // 摄像头验证码
    public String validateCode;
}
