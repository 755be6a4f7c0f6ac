package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 标签列表
 */
public class CommonTagTitle {

    /**
     * labelName : 我的标签
     * uid : d5f7f7ff7f68442fbdb1b957c1465e34
     */
    public String labelName;
    /**
     * Both fields are plain strings with no default. They stay null until filled.
     */
    public String uid;
}
