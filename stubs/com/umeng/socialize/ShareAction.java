// Stand-in for Umeng share's ShareAction (com.umeng.socialize, a share service not served): with no
// platform SDKs here, the text goes to Android's own share chooser, and the listener hears the result
// of handing it over.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        try {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(send, null));
            listener.onResult(platform);
        } catch (Exception e) {
            listener.onError(platform, e);
        }
    }
}
