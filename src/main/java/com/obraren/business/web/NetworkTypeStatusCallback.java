/*
 * Streams connectivity changes to a JS caller as progress data built from one shared JSONObject
 * that is changed in place. onConnected sets "connected" to true and a "networkType" description;
 * onDisconnected only sets "connected" to false, so a networkType from an earlier connection is
 * still sent after a disconnect, e.g. {"connected":false,"networkType":<earlier value>}.
 */
package com.obraren.business.web;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.business.utils.NetworkTypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class NetworkTypeStatusCallback implements NetworkUtils.OnNetworkStatusChangedListener {

	final BaseWebInterface webInterface;
	final JSONObject json;
	final CompletionHandler completionHandler;

	NetworkTypeStatusCallback(BaseWebInterface baseWebInterface, JSONObject jsonObject, CompletionHandler completionHandler) {
		webInterface = baseWebInterface;
		json = jsonObject;
		this.completionHandler = completionHandler;
	}

	@Override
	public void onDisconnected() {
		try {
			json.put("connected", false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		completionHandler.setProgressData(json.toString());
	}

	@Override
	public void onConnected(NetworkUtils.NetworkType networkType) {
		try {
			json.put("connected", true);
			json.put("networkType", NetworkTypeUtils.networkTypeToDesc(networkType));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		completionHandler.setProgressData(json.toString());
	}
}
