/*
 * Runnable that shows an ad dialog described by the page's JSON and sends the user's click back to
 * the JS call. It does nothing once the interface is destroyed, creates the interface's shared
 * AdDialogView on first use, attaches it to the current activity on every run, converts the JSON
 * to an AdDialogBean with fastjson, and shows it with an AdDialogClickCallback.
 */
package com.obraren.business.web;

import com.alibaba.fastjson.JSON;
import com.obraren.business.bean.AdDialogBean;
import com.obraren.business.view.AdDialogView;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class ShowAdDialogTask implements Runnable {

	final BaseWebInterface webInterface;
	final JSONObject json;
	final CompletionHandler completionHandler;

	ShowAdDialogTask(BaseWebInterface baseWebInterface, JSONObject jsonObject, CompletionHandler completionHandler) {
		webInterface = baseWebInterface;
		json = jsonObject;
		this.completionHandler = completionHandler;
	}

	@Override
	public void run() {
		if (webInterface.isDestroyed) {
			return;
		}
		try {
			if (webInterface.mAdDialogView == null) {
				webInterface.mAdDialogView = new AdDialogView(webInterface.getActivity());
			}
			webInterface.mAdDialogView.addToActivity(webInterface.getActivity());
			AdDialogBean bean = JSON.parseObject(json.toString(), AdDialogBean.class);
			webInterface.mAdDialogView.show(bean, new AdDialogClickCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
