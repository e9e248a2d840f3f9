/*
 * Agreement answer holding the title and text that XieYiActivity shows.
 */
package com.dorlaria.onspoteveryday.bean;

public class XieYiBean extends BaseBean<XieYiBean.DataBean> {

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
