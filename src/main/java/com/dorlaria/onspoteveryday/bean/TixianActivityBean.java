/*
 * Withdrawal screen answer holding the available balance as decimal text and each stored
 * withdrawal account. Gson fills fields by name, so each field must match its JSON key. These are
 * the same keys the account editors post.
 */
package com.dorlaria.onspoteveryday.bean;

public class TixianActivityBean extends BaseBean<TixianActivityBean.DataBean> {

    public static class DataBean {
        private String distribution_money;
        private String withdrawal_wechat;
        private String withdrawal_alipay;
        private String withdrawal_bankname;
        private String withdrawal_banknum;

        public String getDistribution_money() {
            return distribution_money;
        }

        public String getWithdrawal_wechat() {
            return withdrawal_wechat;
        }

        public String getWithdrawal_alipay() {
            return withdrawal_alipay;
        }

        public String getWithdrawal_bankname() {
            return withdrawal_bankname;
        }

        public String getWithdrawal_banknum() {
            return withdrawal_banknum;
        }
    }
}
