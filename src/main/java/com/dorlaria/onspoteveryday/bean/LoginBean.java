/*
 * Login answer whose data carries the token that CodeLoginActivity saves.
 */
package com.dorlaria.onspoteveryday.bean;

public class LoginBean extends BaseBean<LoginBean.DataBean> {

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
