/*
 * Ends a JS wifi disconnect call with a WifiConnectResult serialised by fastjson. The code is
 * "success" or, on failure, the name of the DisconnectionErrorCode constant, so the page reads
 * connect and disconnect results in the same shape.
 */
package com.obraren.business.web;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;

import unnamed.WifiConnectResult;

import wendu.dsbridge.CompletionHandler;

class WifiDisconnectStatusCallback implements DisconnectionSuccessListener {

	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	WifiDisconnectStatusCallback(BaseWebInterface webInterface, CompletionHandler completionHandler) {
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
	public void failed(@NonNull DisconnectionErrorCode errorCode) {
		WifiConnectResult result = new WifiConnectResult();
		result.code = errorCode.name();
		completionHandler.complete(JSON.toJSONString(result));
	}
}
