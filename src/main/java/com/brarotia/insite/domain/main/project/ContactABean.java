package com.brarotia.insite.domain.main.project;

import java.util.List;

/**
 * Contact lists for one project grouped by role; any of the three lists can be null, so check
 * before iterating.
 */
public class ContactABean {

    public List<ProjectUserBean> auser;

    public List<ProjectUserBean> projectManager;

    public List<ProjectUserBean> projectUser;

    public static class ProjectUserBean{

        /**
         * position : null
         * headImg : null
         * wechatId : null
         */
        public String headImg; //头像地址
        public String mobile; //手机号码
        public String position; //职位
        public String userName; //用户名称
        public String wechatId; //微信号码

    }

}
