package com.brarotia.insite.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WeChat's answer to a sign-in through Umeng (UmLoginUtils.loginWX) arrives here.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
