/*
 * Answer carrying the withdrawal terms: fee, minimum amount and cash-out period, all as text. The
 * sign-in and account-editing screens also parse with it only to read code and msg.
 */
package com.dorlaria.onspoteveryday.bean;

public class TuiGuangHouTai1ActivityBean extends BaseBean<TuiGuangHouTai1ActivityBean.DataBean> {

    public static class DataBean {
        private String service_money;
        private String min_withdral_money;
        private String cash_cycle;

        public String getService_money() {
            return service_money;
        }

        public String getMin_withdral_money() {
            return min_withdral_money;
        }

        public String getCash_cycle() {
            return cash_cycle;
        }
    }
}
