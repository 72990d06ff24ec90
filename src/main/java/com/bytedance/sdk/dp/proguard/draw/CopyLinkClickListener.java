/*
 * Copies the current video's copy text to the clipboard and confirms with a toast, run when the
 * base class calls a().
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.R;

import unnamed.AppContext;
import unnamed.NumberFormatUtils;
import unnamed.ToastUtils;

class CopyLinkClickListener extends com.bytedance.sdk.dp.core.view.c {

    final DrawItemViewHolder holder;

    CopyLinkClickListener(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void a() {
        // The base class's own handling runs first, even when the text turns out to be empty.
        super.a();

        // A null or empty copy text ends here, with nothing copied and no toast.
        String copyText = holder.item.getCopyText();
        if (TextUtils.isEmpty(copyText)) {
            return;
        }
        // Both the copy and the toast use the context returned by AppContext.get().
        NumberFormatUtils.copyText(AppContext.get(), copyText);
        Context context = AppContext.get();
        ToastUtils.show(context, context.getResources().getString(R.string.ttdp_str_copy_success));
    }
}
