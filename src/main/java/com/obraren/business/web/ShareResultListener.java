/*
 * Share result listener that ends the JS call once per outcome: a success toast and {"status":1},
 * or a failure or cancel toast and {"status":0}. Error and cancel send the same status, so only
 * the toast text differs for the user. onStart is empty, so starting a share sends nothing to the
 * page.
 */
package com.obraren.business.web;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.base.utils.ToastUtils;

import wendu.dsbridge.CompletionHandler;

/**
 * 分享回调
 */
class ShareResultListener implements UMShareListener {

	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	ShareResultListener(BaseWebInterface webInterface, CompletionHandler completionHandler) {
		this.webInterface = webInterface;
		this.completionHandler = completionHandler;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {

	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		ToastUtils.makeText(webInterface.mContext, "分享成功", Toast.LENGTH_LONG).show();
		completionHandler.complete("{\"status\":1}");
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		ToastUtils.makeText(webInterface.mContext, "分享失败", Toast.LENGTH_LONG).show();
		// The error's Throwable is dropped; the page receives only the status.
		completionHandler.complete("{\"status\":0}");
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		ToastUtils.makeText(webInterface.mContext, "分享取消", Toast.LENGTH_LONG).show();
		completionHandler.complete("{\"status\":0}");
	}
}
