/*
 * Groups app-wide constant values: a share page URL, a width value, a phone string, and nested
 * interfaces that namespace string keys and integer type codes by topic. Interface fields are
 * implicitly public static final, so callers read them as Constants.User.USERID and the like
 * without creating instances.
 */
package com.cyreto.compass.meike.common;

public class Constants {

    public static final String SHARE_URL = "https://www.app.example/admin/static/share/index.html";

    public static final int TAB_IN_WIDHT = 40;


    public static final String PHONE_NUMBER = "000-0000000000";

    public interface Settings {
        String MESSAGEPUSHSTATUS = "MESSAGE_PUSH_STATUS";
    }

    public interface AppInfo {
        String SPLASH_IMG_URL = "SPLASH_IMG_URL";
        String CACHE_SIZE = "CACHE_SIZE";
    }

    /**
     * 树的展示类型
     */
    public interface TreeType {
        /**
         * The two codes differ, so a check on the type can tell the detail layout from the
         * feedback list.
         */
        int TreeDetail = 0;
        int FeedbackList = 1;
    }

    /**
     * 搜索历史标签
     */
    public interface SearchType {
        String SEARCHTYPE = "SearchType";
    }

    /**
     * 输入类型
     */
    public interface EditInputType {
        /**
         * Codes start at 1, so 0 is not one of the defined input types.
         */
        int NORMAL = 1;
        int PHONE = 2;
        int MULTI = 3;
        int NUMBER = 4;
    }

    /**
     * Key strings mix camelCase and upper-case forms; a value must be read back with exactly the
     * same string it was stored under.
     */
    public interface User {
        String USERID = "userId";
        String PASSWORD = "password";
        String PHONE = "phone";
        String ACCESS_TOKEN = "access_token";
        String HEADURL = "headUrl";
        String NICKNAME = "nickName";
        String SEX = "sex";
        String NOTIFYSTATUS = "NOTIFYSTATUS";
        String AGENTSTATUS = "agentStatus";
        String COMPANYAUTHENTICATIONSTATUS = "companyAuthenticationStatus";
        String STATION = "USER_STATION";
        String OCCUPATION = "USER_OCCUPATION";
        String CITY_NAME = "city_name";
        String WORK_CITY_NAME = "WORK_CITY_NAME";
        String USER_COMPANY_NAME = "USER_COMPANY_NAME";
        String USER_JOB = "USER_JOB";
        String USER_WORK_YEARS = "USER_WORK_YEARS";
        String USER_BIRTHDAY = "USER_BIRTHDAY";
        String USER_BUSSINESS_AREA = "USER_BUSSINESS_AREA";
        String QRCODE_URL = "QRCODE_URL";
        String QRCODE_ADDRESS = "QRCODE_ADDRESS";
        String QRCODE_SPACE_ID = "QRCODE_SPACE_ID";
        String QRCODE_TIME_LIMIT= "QRCODE_TIME_LIMIT";
    }

    /**
     * Declares no members.
     */
    public interface BooleanValue {
    }


    /**
     * Codes are not contiguous (0, 3, 4, 5, 8, 9), so they cannot serve as dense array indices
     * without a mapping.
     */
    public interface MultiType {
        int Section = 0;
        int Type = 3;
        int Card = 4;
        int Record = 5;
        int Month = 8;
        int ZhangDan = 9;
    }
}
