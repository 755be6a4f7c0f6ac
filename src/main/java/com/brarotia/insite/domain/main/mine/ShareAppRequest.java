/*
 * Requests share content, with both type values set to 1 unless changed.
 */
package com.brarotia.insite.domain.main.mine;

public class ShareAppRequest {

    // 分享内容类型
    public int shareContentType=1;
    // 分享类型
    public int shareType =1;
}
