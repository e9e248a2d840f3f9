/*
 * One filter option: a type, a display name, and a check flag that starts false and can be
 * changed.
 */
package com.dorlaria.onspoteveryday.bean;

public class ShaixuanBean {
    private String type;
    private String name;
    private boolean check;

    public ShaixuanBean(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
