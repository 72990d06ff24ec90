/*
 * Runnable that hides the interface's shared ad dialog view, doing nothing if ShowAdDialogTask has
 * not created one yet.
 */
package com.obraren.business.web;

class HideAdDialogTask implements Runnable {

	final BaseWebInterface webInterface;

	HideAdDialogTask(BaseWebInterface baseWebInterface) {
		webInterface = baseWebInterface;
	}

	@Override
	public void run() {
		if (webInterface.mAdDialogView != null) {
			webInterface.mAdDialogView.hideAdView();
		}
	}
}
