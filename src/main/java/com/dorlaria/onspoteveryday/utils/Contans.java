/*
 * Keys for stored values and the success code 1 that backend answers' codes are compared to.
 */
package com.dorlaria.onspoteveryday.utils;

public class Contans {
    public static final String LOGIN_TOKEN = "login_token";
    //隐私政策已同意
    public static final String AGREED = "agreed";
    public static final int LOGIN_CODE1 = 1;
}
