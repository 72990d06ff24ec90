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

	WifiConnectBeanCallback(BaseWebInterface b, WifiConnectBean wifiBean, CompletionHandler completionHandler1) {
		webInterface = b;
		bean = wifiBean;
		completionHandler = completionHandler1;
	}

	/**
	 * On success the requested connection bean is echoed back in connectBean.
	 */
	@Override
	public void success() {
		WifiConnectResult result = new WifiConnectResult();
		result.code = "success";
		result.connectBean = bean;
		completionHandler.complete(JSON.toJSONString(result));
	}

	/**
	 * On failure, code holds the error enum's name and connectBean is left unset.
	 */
	@Override
	public void failed(@NonNull ConnectionErrorCode errorCode) {
		WifiConnectResult result = new WifiConnectResult();
		result.code = errorCode.name();
		completionHandler.complete(JSON.toJSONString(result));
	}
}
