/*
 * Two lists of DocumentsBean entries for one project, one for check documents and one for project
 * documents.
 */
package com.brarotia.insite.domain.main.project.receipts;

import java.util.List;

public class ReceiptsBean {
    public List<DocumentsBean> checkDocuments;
    public List<DocumentsBean> projectDocuments;

    public static class DocumentsBean {
        /**
         * uid : 374381102464446464
         * name : 1723459906365924017.jpg
         * fileType : TYPE_01
         * remark : null
         * path :
         * download : true
         * createName:
         * createTime: 2021-03-22 15:02:35
         */
        public String uid;
        public String name;
        public String fileType;
        public String remark;
        public String path;
        /**
         * download is held as a string, so a value such as true arrives as text and must be
         * compared or parsed rather than used as a boolean.
         */
        public String download;
        public String createName;
        public String createTime;
    }
}
