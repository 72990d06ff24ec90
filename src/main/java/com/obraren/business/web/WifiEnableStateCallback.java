/*
 * Streams wifi on and off changes to a JS call as progress data, {"onWifiEnabled":true} or
 * {"onWifiEnabled":false}, building a new object for each event. setProgressData is inside the
 * try, so if building the object throws, nothing is sent for that event.
 */
package com.obraren.business.web;

import com.thanosfisherman.wifiutils.wifiState.a_2;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * wifi开启状态回调
 */
class WifiEnableStateCallback implements a_2 {

	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	WifiEnableStateCallback(BaseWebInterface webInterface, CompletionHandler completionHandler) {
		this.webInterface = webInterface;
		this.completionHandler = completionHandler;
	}

	@Override
	public void onWifiEnabled() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("onWifiEnabled", true);
			completionHandler.setProgressData(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onWifiDisabled() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("onWifiEnabled", false);
			completionHandler.setProgressData(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
