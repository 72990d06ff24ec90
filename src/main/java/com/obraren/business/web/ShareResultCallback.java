/*
 * Reports the result of a share to the page. Success, error and cancel each show a long toast and
 * complete the JS call, success with {"status":1} and both error and cancel with {"status":0}, so
 * the page cannot tell them apart by status. onStart does nothing, so the call stays open until
 * one of those three results arrives.
 */
package com.obraren.business.web;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.base.utils.ToastUtils;

import wendu.dsbridge.CompletionHandler;

class ShareResultCallback implements UMShareListener {
	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	ShareResultCallback(BaseWebInterface webInterface, CompletionHandler completionHandler) {
		this.webInterface = webInterface;
		this.completionHandler = completionHandler;
	}

	@Override
	public void onStart(SHARE_MEDIA shareMedia) {
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		ToastUtils.makeText(webInterface.mContext, "分享成功", Toast.LENGTH_LONG).show();
		completionHandler.complete("{\"status\":1}");
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		ToastUtils.makeText(webInterface.mContext, "分享失败", Toast.LENGTH_LONG).show();
		// The Throwable is not passed on; the page only sees status 0.
		completionHandler.complete("{\"status\":0}");
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		ToastUtils.makeText(webInterface.mContext, "分享取消", Toast.LENGTH_LONG).show();
		completionHandler.complete("{\"status\":0}");
	}
}
