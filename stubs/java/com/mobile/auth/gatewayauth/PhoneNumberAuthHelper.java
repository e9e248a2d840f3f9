// Stand-in for the carrier one-key login SDK (a sign-in service, not rebuilt): its page is a
// full-screen dialog showing the registered custom layout; the one-key login itself is not here.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class PhoneNumberAuthHelper {

    private AuthRegisterXmlConfig xmlConfig;
    private Dialog page;

    public static PhoneNumberAuthHelper getInstance(Context context) {
        return new PhoneNumberAuthHelper();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    // shows the auth page
    public void getLoginToken(Context context) {
        page = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        View view = LayoutInflater.from(context).inflate(xmlConfig.layout, null);
        page.setContentView(view);
        xmlConfig.delegate.rootView = view;
        xmlConfig.delegate.onViewCreated(view);
        page.show();
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
        }
    }
}
