// Stand-in for the content SDK's browser page: a WebView on the given URL.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import unnamed.AppContext;

public class DPBrowserActivity extends Activity {
    public static void a(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPBrowserActivity.class).putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
