/*
 * Permission name strings for reading and writing external storage and for using the camera.
 */
package com.common.permission.constants;

public interface PermissionConstants {
    /** 读取文件权限 */
    String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /** 写入文件权限 */
    String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /** 使用相机权限 */
    String CAMERA = "android.permission.CAMERA";
}
