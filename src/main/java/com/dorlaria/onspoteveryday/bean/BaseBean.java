package com.dorlaria.onspoteveryday.bean;

/**
 * A backend answer: code Contans.LOGIN_CODE1 on success, else msg says why; data as each bean says.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
