/*
 * Forwards each battery state change to the JS caller as progress data, with the level serialised
 * by fastjson; unlike complete, setProgressData lets further updates reach the same call.
 */
package com.obraren.business.web;

import com.alibaba.fastjson.JSON;
import com.obraren.recharge.BatteryStateManager;

import wendu.dsbridge.CompletionHandler;

class BatteryStateCallback implements BatteryStateManager.BatteryStateListener {

	final BaseWebInterface webInterface;
	final CompletionHandler completionHandler;

	BatteryStateCallback(BaseWebInterface baseWebInterface, CompletionHandler completionHandler) {
		webInterface = baseWebInterface;
		this.completionHandler = completionHandler;


	}

	@Override
	public void onStateBattery(BatteryStateManager.BatteryStateLevel level) {
		completionHandler.setProgressData(JSON.toJSONString(level));
	}
}
