/*
 * Ends a JS wifi scan call with the scan results serialised by fastjson as a JSON array; an empty
 * list gives "[]". The fields are declared after the method but are set in the constructor before
 * any result can arrive.
 */
package com.obraren.business.web;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.WifiScanBean;
import unnamed.WifiScanResultListener;

import wendu.dsbridge.CompletionHandler;

class WifiScanResultCallback implements WifiScanResultListener {
	@Override
	public void onScanResults(@NotNull List<? extends WifiScanBean> scanResults) {
		completionHandler.complete(JSON.toJSONString(scanResults));
	}

	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	WifiScanResultCallback(BaseWebInterface webInterface, CompletionHandler completionHandler) {
		this.webInterface = webInterface;
		this.completionHandler = completionHandler;
	}
}
