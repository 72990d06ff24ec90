/*
 * Ends a JS wifi connect call with a WifiConnectResult serialised by fastjson, whose code is
 * "success" or, on failure, the name of the ConnectionErrorCode constant. No network bean is
 * attached, unlike WifiConnectBeanCallback.
 */
package com.obraren.business.web;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import unnamed.WifiConnectResult;

import wendu.dsbridge.CompletionHandler;

class WifiConnectStatusCallback implements ConnectionSuccessListener {

	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	WifiConnectStatusCallback(BaseWebInterface webInterface, CompletionHandler completionHandler) {
		this.webInterface = webInterface;
		this.completionHandler = completionHandler;
	}

	@Override
	public void success() {
		WifiConnectResult result = new WifiConnectResult();
		result.code = "success";
		completionHandler.complete(JSON.toJSONString(result));
	}

	@Override
	public void failed(@NonNull ConnectionErrorCode errorCode) {
		WifiConnectResult result = new WifiConnectResult();
		result.code = errorCode.name();
		completionHandler.complete(JSON.toJSONString(result));
	}
}
