/*
 * Endpoint addresses, each made of the host plus a path. They are fixed when the class loads, so
 * setting the property later has no effect.
 */
package com.dorlaria.onspoteveryday.utils;

public class MyUrl {
    // the backend's address, a setting; by default the stub backend on this machine
    public static final String HOST = System.getProperty("onspot.host", "http://127.0.0.1:8080/");

    /**
     * HOST must end with a slash, because each path is appended without one.
     */
    public static final String sendCode = HOST + "sendCode";
    public static final String codeLogin = HOST + "codeLogin";
    public static final String register = HOST + "register";
    public static final String agreement = HOST + "agreement";
    public static final String withdrawNum = HOST + "withdrawNum";
    public static final String editWithdrawNum = HOST + "editWithdrawNum";
    public static final String promoteSet = HOST + "promoteSet";
    public static final String toWithdraw = HOST + "toWithdraw";
}
