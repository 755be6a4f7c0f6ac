/*
 * Describes the project's task tree: the engineering type, the last task used, and the top-level
 * tasks, whose childList nests further tasks of the same type. In the sample, levels run from 1 to
 * 3, and a level-3 task has an empty childList, which marks a leaf.
 */
package com.brarotia.insite.domain.main.project.daily;

import java.util.List;

/**
 * Describe : 工程任务接口结构
 */
public class EngineeringTreeBean {

    /**
     * engineeringType : 0
     * lastTaskName : 测试任务不允许修改名 测试任任务不允许修改名 任务测试 任务测试2 任务测试3 任务测试4 任务测试5 任务测试6 因为
     * lastTaskUid : 3afb0e5bfbf947d0a421fc96b34c3ddf
     * taskList : [{"childList":[{"childList":[{"childList":[],"taskLevel":3,"taskName":"阿斯顿卡萨","taskUid":"2b82ddd4c87a4ca1b99c7ef19d5c7319"}],"taskLevel":2,"taskName":"那丹","taskUid":"baa24705943840f6b091171d6a216561"}],"taskLevel":1,"taskName":"啊实打实","taskUid":"b585a5d231b443c38bc63c7639040fd1"},{"childList":[{"childList":[{"childList":[],"taskLevel":3,"taskName":"阿斯顿","taskUid":"29f45b192bad4144a181431327831188"}],"taskLevel":2,"taskName":"阿","taskUid":"fdae0b0658bf43609b3f30ec98a3208b"}],"taskLevel":1,"taskName":"123123","taskUid":"de1656ab3a3e4beda82550022a023ea0"}]
     */
    public int engineeringType;
    public String lastTaskName;
    public String lastTaskUid;
    public List<TaskListBean> taskList;

    /**
     * Inside this class the name TaskListBean means this nested type, not the package-level
     * TaskListBean used by daily reports.
     */
    public static class TaskListBean {
        /**
         * childList : [{"childList":[{"childList":[],"taskLevel":3,"taskName":"阿斯顿卡萨","taskUid":"2b82ddd4c87a4ca1b99c7ef19d5c7319"}],"taskLevel":2,"taskName":"那丹","taskUid":"baa24705943840f6b091171d6a216561"}]
         * taskLevel : 1
         * taskName : 啊实打实
         * taskUid : b585a5d231b443c38bc63c7639040fd1
         */
        public String taskLevel;
        public String taskName;
        public String taskUid;
        public List<TaskListBean> childList;
    }
}
