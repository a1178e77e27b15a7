package com.ellanix.happypay.model;

import java.util.List;

/**
 * The login and logout history of one device.
 */
public class LoginRecordResponse {
    private List<LoginInfo> loginInfo;

    public List<LoginInfo> getLoginInfo() {
        return loginInfo;
    }

    public static class LoginInfo {
        /**
         * "登录" for a login; any other text is shown as a logout.
         */
        private String loginType;
        private String userName;
        private String loginName;
        private String time;

        public String getLoginType() {
            return loginType;
        }

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getTime() {
            return time;
        }
    }
}
