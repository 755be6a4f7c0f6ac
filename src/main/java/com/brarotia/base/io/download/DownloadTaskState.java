package com.brarotia.base.io.download;

/**
 * Download task states. PAUSING and DELETING are in-between states that lead to PAUSED and
 * removal.
 */
public enum DownloadTaskState {
    /**
     * 下載任務已创建
     */
    CREATED,
    /**
     * 下載中
     */
    DOWNLOADING,
    /**
     * 暫停中
     */
    PAUSING,
    /**
     * 已暫停
     */
    PAUSED,
    /**
     * 下載完成
     */
    DONE,
    /**
     * 錯誤
     */
    ERROR,
    /**
     * 刪除中
     */
    DELETING,

}
