// Stand-in for the content SDK's click listener base: a() runs for a click unless the last one
// was under half a second ago.
package com.bytedance.sdk.dp.core.view;

import android.os.SystemClock;
import android.view.View;

public class c implements View.OnClickListener {

    private long last = -1000;

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (now - last >= 500) {
            last = now;
            a();
        }
    }

    protected void a() {
    }
}
