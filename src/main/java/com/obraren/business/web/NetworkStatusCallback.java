/*
 * Pushes connectivity changes into the page by calling the global JS function
 * onNetworkStatusChanged with a JSON object whose "connected" flag matches the event. The same
 * JSONObject is changed in place on every event, so any other keys it was created with are sent
 * each time; with an otherwise empty object a disconnect sends {"connected":false}.
 */
package com.obraren.business.web;

import com.blankj.utilcode.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

class NetworkStatusCallback implements NetworkUtils.OnNetworkStatusChangedListener {
	final BaseWebInterface webInterface;
	final JSONObject json;

	NetworkStatusCallback(BaseWebInterface baseWebInterface, JSONObject jsonObject) {
		webInterface = baseWebInterface;
		json = jsonObject;
	}

	@Override
	public void onDisconnected() {
		try {
			json.put("connected", false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both handlers skip the JS call when the interface no longer has a web view.
		DWebView webView = webInterface.getWebView();
		if (webView != null) {
			webView.loadUrl("javascript:onNetworkStatusChanged(" + json.toString() + ")");
		}
	}

	@Override
	public void onConnected(NetworkUtils.NetworkType networkType) {
		try {
			json.put("connected", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (webInterface.getWebView() != null) {
			webInterface.getWebView().loadUrl("javascript:onNetworkStatusChanged(" + json.toString() + ")");
		}
	}
}
