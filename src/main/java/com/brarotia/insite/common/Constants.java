/*
 * Groups the app's shared constants as nested interfaces, so every field is implicitly public,
 * static and final and is read without an instance. Most values are plain literals. Path builds
 * its update directory and APK file name by joining Config's storage root, base folder, temp
 * folder and file name. ROOT_PATH calls Environment when Config is initialized, so the first read
 * of ROOT_PATH or of either Path field makes that storage call. The literal fields are
 * compile-time constants that Java inlines, so reading them triggers no class initialization.
 * Several groups reuse the same numbers for different meanings, so compare a value only against
 * constants of its own group.
 */
package com.brarotia.insite.common;

import android.os.Environment;

public interface Constants {
    interface Config {
        String FILEPROVIDER = "com.brarotia.insite.provider";
        /**
         * The phone number that PermissionDialog's call button dials.
         */
        String CALL_6800 = "400-000-0000";
        int MAX_30 = 30;
        int MAX_9 = 9;
        int MAX_6 = 6;
        int MAX_4 = 4;
        int MAX_3 = 3;
        String USER_AGREEMENT = "user_agreement.txt";
        String PRIVACY_POLICY = "privacy_policy.txt";
        /**
         * The file name the downloaded update is saved under; Path.APK_PATH appends it to the
         * update directory.
         */
        String BRAROTIA_APP = "brarotia.apk";
        /**
         * Each path piece here ends in a slash and has none in front, which Path's plain
         * concatenation relies on; dropping a slash would run two folder names together.
         */
        String BASE_FILE_PATH = "brarotia/";
        /**
         * Read once, when Config is first loaded. It ends in "/" so paths join by plain
         * concatenation: ROOT_PATH + BASE_FILE_PATH + BASE_TMP gives "<storage>/brarotia/tmp/".
         */
        String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        String BASE_TMP = "tmp/";
    }

    interface APIUrl {
        /**
         * Ends in an open uuid= query parameter, so the uuid value is appended directly to this
         * string.
         */
        String VERIFYJOIN = "/api/v1/saas/login/verificationCode?uuid=";
    }

    interface Permissions {
        /**
         * 权限id
         */
        String PERMISSION_PROJECT = "P2020010110002";//项目
        String PERMISSION_ORDER = "P2020010110005";//工单
        String PERMISSION_CONSTRACT = "P2020010110008";//合同
        String PERMISSION_2 = "P2020010110011";//第二方
        String PERMISSION_3 = "P2020010110010";//第三方
    }

    /**
     * Update download: UPDATE_DIR is prepared before downloading, APK_PATH is the downloaded file
     * (the same file as AppConstants.AppSecrets.apkFilePath, which the installer opens).
     */
    interface Path {
        String UPDATE_DIR = Config.ROOT_PATH + Config.BASE_FILE_PATH + Config.BASE_TMP;
        /**
         * With the pieces above this resolves to "<storage>/brarotia/tmp/brarotia.apk".
         */
        String APK_PATH = UPDATE_DIR + Config.BRAROTIA_APP;
    }

    interface NotifycationConfig {
        /**
         * A notification posted again with the same ID replaces the earlier one instead of adding
         * another.
         */
        int NOTIFYCATION_UPDATE = 1;
    }

    /**
     * These strings are the stored preference keys, so renaming one orphans values already saved.
     * BRAROTIA_NOT_FIRST is stored as "brarotia_is_first".
     */
    interface SharePreferencesKey {
        /**
         * 用户令牌
         */
        String BRAROTIA_TOKEN = "brarotia_token";
        /**
         * 用户ID
         */
        String BRAROTIA_UID = "brarotia_uid";
        /**
         * 当前用户
         */
        String BRAROTIA_CURRENT_USER = "brarotia_current_user";
        /**
         * 注册的类型
         */
        String BRAROTIA_REGISTER_DATA = "brarotia_register_data";
        /**
         * 用户认证的过期时间戳
         */
        String BRAROTIA_VALID_TIME = "brarotia_valid_time";
        /**
         * 是否第一次打开app
         */
        String BRAROTIA_NOT_FIRST = "brarotia_is_first";
        /**
         * 获取当前版本号
         */
        String BRAROTIA_VERSION = "brarotia_version";
        /*体验账号*/
        String BRAROTIA_ISEXPERIENCE = "isExperience";
    }

    /**
     * The fields form several separate lists by prefix, and 0 appears in four of them (phone
     * login, from app, register source and experience account). A value therefore means something
     * only against its own list. Note that LOGIN_EXPERIENCE is 0 and LOGIN_NOT_EXPERIENCE is 1.
     */
    interface LoginConstants {
        int LOGIN_USE_ACCOUNT = 1;
        int LOGIN_USE_PHONE = 0;
        int LOGIN_USE_THIRD = 2;
        int LOGIN_FROM_APP = 0;
        int LOGIN_SOURCE_LOGIN = 1;
        int LOGIN_SOURCE_REGISTER = 0;
        int LOGIN_SOURCE_RESET_PASSWORD = 2;
        int LOGIN_SOURCE_PERFECT_THIRD = 6;
        int LOGIN_EXPERIENCE = 0;
        int LOGIN_NOT_EXPERIENCE = 1;
    }

    interface RequestCode {
        int REQUEST_CODE_1001 = 1001;
        int REQUEST_CODE_1002 = 1002;
        int REQUEST_CODE_1003 = 1003;
        int REQUEST_CODE_1004 = 1004;//服务商列表
        int REQUEST_CODE_1005 = 1005;//服务商列表


        /**
         * Shares the value 2001 with ResponseCode.RESPONSE_CODE_2001, so a check on the number
         * alone cannot tell a request code from a response code.
         */
        int REQUEST_CODE_FRESH_2001 = 2001;//刷新列表
    }

    interface ResponseCode {
        int RESPONSE_CODE_2001 = 2001;//刷新列表
    }

    /**
     * Keys for Intent extras, which the sender and receiver must both take from these constants;
     * PARAMS_DING is stored as "ding_code" rather than following the params_ pattern.
     */
    interface IntentParams {
        String PARAMS_DATA = "params_data";
        String PARAMS_ID = "params_id";
        String PARAMS_AREA1 = "params_area1";
        String PARAMS_AREA2 = "params_area2";
        String PARAMS_AREA3 = "params_area3";
        String PARAMS_NAME = "params_name";
        String PARAMS_TITLE = "params_title";
        String PARAMS_URL = "params_url";
        String PARAMS_DING = "ding_code";
        String PARAMS_DATA1 = "params_data1";
        String PARAMS_DATA2 = "params_data2";
        String PARAMS_DATA3 = "params_data3";
        String PARAMS_DATA4 = "params_data4";
    }

    interface ErrorCode {
        int error_code_10013 = 10013;
        int error_code_10018 = 10018;
        int error_code_10019 = 10019;
        int error_code_10028 = 10028;
    }

    /**
     * The share options overlap in value: SHARE_POSTERS and SHARE_WECHAT_FRIENDS are both 0,
     * SHARE_LINK and SHARE_CIRCLE_FRIENDS are both 1, and SHARE_COPY_LINK and SHARE_SAVE_PIC are
     * both 2. A share choice can therefore be read only against the set it came from.
     */
    interface ProjectParams {
        int PARAMS_PARTY_TYPE_0 = 0;
        int PARAMS_PARTY_TYPE_1 = 1;
        String PARAMS_PS001 = "PS001";

        String PARAMS_PS002 = "PS002";
        String PARAMS_PS003 = "PS003";
        String PARAMS_PS004 = "PS004";

        String PARAMS_PS005 = "PS005";
        /**
         * 同步挂靠公司
         */
        String SYNC_OWNER_0 = "0";
        /**
         * 取消同步挂靠公司
         */
        String SYNC_OWNER_1 = "1";
        /**
         * 分享海报
         */
        int SHARE_POSTERS = 0;
        /**
         * 分享链接
         */
        int SHARE_LINK = 1;
        /**
         * 分享微信好友
         */
        int SHARE_WECHAT_FRIENDS = 0;
        /**
         * 分享朋友圈
         */
        int SHARE_CIRCLE_FRIENDS = 1;

        /**
         * 复制链接
         */
        int SHARE_COPY_LINK = 2;

        //保存图片
        int SHARE_SAVE_PIC = 2;
        /**
         * 生态入场日报流程编号 开工
         */
        String DAILY_EGDT1 = "EGDT1";
        /**
         * 生态入场日报流程编号 完工
         */
        String DAILY_EGDT2 = "EGDT2";
    }

    /**
     * The WOS codes are order status strings and the WOT codes are party type strings; the ints 0
     * to 6 are a separate list of order actions.
     */
    interface OrderParams {
        String STATUS_WOS001 = "WOS001";//待分配
        String STATUS_WOS002 = "WOS002";//分配中
        String STATUS_WOS003 = "WOS003";
        String STATUS_WOS004 = "WOS004";//已完成
        String STATUS_WOT001 = "WOT001";//第二方
        String STATUS_WOT002 = "WOT002";//第三方
        int CREATE_ORDER = 0;
        int ALLOCATE_ORDER = 1;
        int COMPLETE_ORDER = 2;
        int CONFIRM_ORDER = 3;
        int REJECT_ORDER = 4;
        int EVALUATE = 5;
        int TRANSFER_ORDER = 6;
    }

    interface MessageParams {
        /**
         * 工单分配
         */
        String Message_type_0 = "WORK_ORDER_ALLOCATE";
        /**
         * 工单创建
         */
        String Message_type_1 = "WORK_ORDER_CREATE";
        /**
         * 工单评价
         */
        String Message_type_2 = "WORK_ORDER_EVALUATE";
        String Message_type_3 = "ENGINEER";
        String Message_type_4 = "ENGINEER_DAILY";
        /**
         * 派工单
         */
        String Message_type_5 = "WORK_ORDER";

        /**
         * Each detail type is the digit string that its constant name ends with, from "0" to "14".
         */
        String MESSAGE_DETAIL_TYPE_0 = "0";
        String MESSAGE_DETAIL_TYPE_1 = "1";
        String MESSAGE_DETAIL_TYPE_2 = "2";
        String MESSAGE_DETAIL_TYPE_3 = "3";
        String MESSAGE_DETAIL_TYPE_4 = "4";
        String MESSAGE_DETAIL_TYPE_5 = "5";
        String MESSAGE_DETAIL_TYPE_6 = "6";
        String MESSAGE_DETAIL_TYPE_7 = "7";
        String MESSAGE_DETAIL_TYPE_8 = "8";
        String MESSAGE_DETAIL_TYPE_9 = "9";
        String MESSAGE_DETAIL_TYPE_10 = "10";
        String MESSAGE_DETAIL_TYPE_11 = "11";
        String MESSAGE_DETAIL_TYPE_12 = "12";
        String MESSAGE_DETAIL_TYPE_13 = "13";
        String MESSAGE_DETAIL_TYPE_14 = "14";
    }

    /**
     * 更新配置
     */
    interface UpdateParams {
        String UPDATE_CHANNEL_ID = "update";
        int UPDATEMUST = 1;
    }

    /**
     * TYPE_POSTERS matches ProjectParams.SHARE_POSTERS at 0. TYPE_PIC is 1 while
     * ProjectParams.SHARE_SAVE_PIC is 2, so share types from the two groups must not be mixed.
     */
    interface ShareParams {
        int TYPE_POSTERS = 0;
        int TYPE_PIC = 1;
    }
}
