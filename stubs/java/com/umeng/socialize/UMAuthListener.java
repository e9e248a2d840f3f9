// Stand-in for Umeng's sign-in callback (a sign-in service, not rebuilt).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMAuthListener {
    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
