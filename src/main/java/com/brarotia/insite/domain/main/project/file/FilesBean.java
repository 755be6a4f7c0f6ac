/*
 * One attached file entry, with the file name and its directory path kept in separate fields and
 * no logic.
 */
package com.brarotia.insite.domain.main.project.file;

public class FilesBean {
    /**
     * uid : 368097978380369920
     * openPath :
     * fileName : 1719711247840417027.jpg
     * filePath : /appFile/announce/
     */

    public String openPath;
    public String uid;
    public String fileName;
    public String filePath;
}
