/*
 * Holds the current user's profile, logos and permission list, with a toString that prints every
 * field inside braces in a JSON-like form.
 */
package com.brarotia.insite.domain.main;

import java.util.List;

public class CurrentUserBean {

    public String uid;
    public String handImage;
    public int isExperience; //是否是体验角色，0：不是，1：是
    public String companyName;//公司名
    public String mobile;//手机号
    public String userName;//姓名
    public String logoBig;//logo背景
    public String logoSmall;//logo
    public List<String> permission;//权限

    /**
     * String fields are wrapped in single quotes, but isExperience and permission are not; a null
     * string prints as 'null', and permission prints through List.toString, e.g. {uid='u1',
     * handImage='null', isExperience=0, ..., permission=[a, b]}.
     */
    @Override
    public String toString() {
        return "{" +
                "uid='" + uid + '\'' +
                ", handImage='" + handImage + '\'' +
                ", isExperience=" + isExperience +
                ", companyName='" + companyName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                ", logoBig='" + logoBig + '\'' +
                ", logoSmall='" + logoSmall + '\'' +
                ", permission=" + permission +
                '}';
    }
}
