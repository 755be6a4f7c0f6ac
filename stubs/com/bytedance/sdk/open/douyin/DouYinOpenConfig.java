// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): the app's client key. The Douyin app
// is never installed here, so the key is not kept.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public DouYinOpenConfig(String clientKey) {
    }
}
