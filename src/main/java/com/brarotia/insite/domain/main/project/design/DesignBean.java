/*
 * Holds a project's design documents sorted into five lists, each made of DesignFilesBean entries.
 * The class has only public fields and no logic, so the code that fills it decides which list each
 * file goes into.
 */
package com.brarotia.insite.domain.main.project.design;

import java.util.List;

public class DesignBean {

    public List<DesignFilesBean> constructionFiles;//施工图
    public List<DesignFilesBean> completeFiles;//已接收
    public List<DesignFilesBean> designFiles;//设计文件
    public List<DesignFilesBean> constructionPicFiles;//图片
    public List<DesignFilesBean> designPicFiles;//图片

    /**
     * One file entry. The plain path and the two pixel-named paths are kept as separate strings,
     * and remark may be null, as the sample above shows.
     */
    public static class DesignFilesBean {

        /**
         * uid : 374381102464446464
         * openPath :
         * name : 1723459906365924017.jpg
         * fileType : TYPE_01
         * remark : null
         *  pathOnePixel:
         *  pathFiftyPixel
         */

        public String uid;
        public String openPath;
        public String name;
        public String fileType;
        public String remark;
        public String path;
        public String pathOnePixel;
        public String pathFiftyPixel;
    }

}
