/*
 * Runnable that shows a long toast saying the app package download has started, using ToastCompat
 * and the web interface's mContext.
 */
package com.obraren.business.web;

import android.widget.Toast;

import unnamed.ToastCompat;

/**
 * 展示正在下载的toast提示
 */
class DownloadStartedToastTask implements Runnable {

	final BaseWebInterface webInterface;

	DownloadStartedToastTask(BaseWebInterface baseWebInterface) {
		webInterface = baseWebInterface;
	}

	@Override
	public void run() {
		ToastCompat.makeText(webInterface.mContext, "应用安装包已经开始下载", Toast.LENGTH_LONG).show();
	}
}
