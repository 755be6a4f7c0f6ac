// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): sign-in
// request and its answer.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendAuth {

    public static class Req extends BaseReq {

        public String scope;

        public String state;

        @Override
        public int getSupportVersion() {
            return 1;
        }
    }

    /**
     * The answer to a Req: the auth code of the DingTalk user who signed in, and the Req's state.
     */
    public static class Resp extends BaseResp {

        public String code;

        public String state;
    }
}
