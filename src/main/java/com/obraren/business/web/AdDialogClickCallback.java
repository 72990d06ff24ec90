/*
 * Reports a click in the ad dialog back to the page: the clicked text is wrapped as {"clickText":
 * ...} and passed to the owning task's completion handler, finishing that JS call.
 */
package com.obraren.business.web;

import com.obraren.business.view.AdDialogView;

import org.json.JSONException;
import org.json.JSONObject;

class AdDialogClickCallback implements AdDialogView.OnClickCallback {

	final ShowAdDialogTask task;

	AdDialogClickCallback(ShowAdDialogTask task) {
		this.task = task;
	}

	@Override
	public void callback(String clickText) {
		JSONObject json = new JSONObject();
		try {
			json.put("clickText", clickText);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task.completionHandler.complete(json.toString());
	}
}
