/*
 * Chooses the target platform in the UmLoginUtils and UmShareUtils switch statements.
 */
package com.umeng;

// wx：微信，ding：钉钉，wechat：分享到微信，friend：微信朋友圈，tiktok：抖音
public enum UmType {
    wx, ding, wechat, friend, tiktok
}
