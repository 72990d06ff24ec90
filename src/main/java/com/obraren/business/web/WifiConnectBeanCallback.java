/*
 * Ends a JS wifi connect call with a WifiConnectResult serialised by fastjson. On success the code
 * is "success" and connectBean echoes the requested network bean; on failure the code is the
 * ConnectionErrorCode constant's name and connectBean is left unset. Each outcome completes the
 * call once.
 */
package com.obraren.business.web;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import unnamed.WifiConnectBean;
import unnamed.WifiConnectResult;

import wendu.dsbridge.CompletionHandler;

class WifiConnectBeanCallback implements ConnectionSuccessListener {

	final BaseWebInterface webInterface;
	final WifiConnectBean bean;
	final CompletionHandler completionHandler;

	WifiConnectBeanCallback(BaseWebInterface webInterface, WifiConnectBean wifiBean, CompletionHandler completionHandler) {
		this.webInterface = webInterface;
		bean = wifiBean;
		this.completionHandler = completionHandler;
	}

	@Override
	public void success() {
		WifiConnectResult result = new WifiConnectResult();
		result.code = "success";
		result.connectBean = bean;
		completionHandler.complete(JSON.toJSONString(result));
	}

	@Override
	public void failed(@NonNull ConnectionErrorCode errorCode) {
		WifiConnectResult result = new WifiConnectResult();
		// name() gives the enum constant's identifier exactly as declared, so the page compares
		// against those identifiers.
		result.code = errorCode.name();
		completionHandler.complete(JSON.toJSONString(result));
	}
}
