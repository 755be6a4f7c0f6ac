package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 常用语List
 */
public class CommonwordsQuery {

    /**
     * content : 测试数据1
     * uid : d5f7f7ff7f68442fbdb1b957c1465e34
     */
    public String content;
    /**
     * Both fields are plain strings with no default. They stay null until filled.
     */
    public String uid;
}
