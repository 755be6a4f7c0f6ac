package com.brarotia.insite.domain.main.project.daily;

/**
 * One result type for both delete and add. Check success before using the bind fields.
 */
public class EzvizDeleteAndAddCamer {


    /**
     * bindCompanyName : xx公司
     * bindProjectName : xx项目
     * bindProjectUid : 项目uid
     * success : true
     */
    // 绑定公司名字
    public String bindCompanyName;
    // 绑定项目名字
    public String bindProjectName;
    // 项目uid
    public String bindProjectUid;
    // 删除或添加是否成功
    public boolean success;
}
