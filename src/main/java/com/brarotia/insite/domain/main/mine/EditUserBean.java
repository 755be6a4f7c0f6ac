/*
 * Holds editable user fields with no behavior; sex is an int here, unlike the String sex in
 * EditUserRequest.
 */
package com.brarotia.insite.domain.main.mine;

public class EditUserBean {

    public int dataPermissions;
    public String dept;
    public String dingId;
    public String email;
    public String nikeName;
    public String position;
    public String remark;
    public int sex;
    public String startToWorkDate;
    public String userCode;
    public String wechatId;
}
