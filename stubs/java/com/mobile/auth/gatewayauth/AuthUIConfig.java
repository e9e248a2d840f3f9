// Stand-in for the one-key login SDK's page style (a sign-in service, not rebuilt): the stand-in
// page shows only the custom layout, so the style is taken and not applied.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setCheckboxHidden(boolean v) { return this; }
        public Builder setLightColor(boolean v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setWebViewStatusBarColor(int v) { return this; }
        public Builder setWebNavColor(int v) { return this; }
        public Builder setStatusBarColor(int v) { return this; }
        public Builder setStatusBarUIFlag(int v) { return this; }
        public Builder setWebNavTextSizeDp(int v) { return this; }
        public Builder setNumberSizeDp(int v) { return this; }
        public Builder setNumFieldOffsetY_B(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setLogBtnTextSizeDp(int v) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnOffsetY_B(int v) { return this; }
        public Builder setCheckedImgPath(String v) { return this; }
        public Builder setUncheckedImgPath(String v) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setVendorPrivacyPrefix(String v) { return this; }
        public Builder setVendorPrivacySuffix(String v) { return this; }
        public Builder setPageBackgroundPath(String v) { return this; }
        public Builder setLogoImgPath(String v) { return this; }
        public Builder setLogBtnBackgroundPath(String v) { return this; }
        public Builder setScreenOrientation(int v) { return this; }

        /**
         * create() returns an empty config whatever was set, and this stub's setAuthUIConfig
         * ignores it, so no style reaches the page; the SDK's config carries these settings to its
         * auth page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
