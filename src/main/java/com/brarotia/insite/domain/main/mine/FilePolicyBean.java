/*
 * Holds the values of a file upload policy, all as strings: key id, signature, policy, dir, host,
 * success status, file name and callback.
 */
package com.brarotia.insite.domain.main.mine;

public class FilePolicyBean {


    // 秘钥id
    public String accessKeyId;
    // 签字名
    public String signature;
    public String policy;
    public String dir;
    // 域名
    public String host;
    public String successActionStatus;
    // 文件名字
    public String fileName;
    // 回调url
    public String callBack;
}
