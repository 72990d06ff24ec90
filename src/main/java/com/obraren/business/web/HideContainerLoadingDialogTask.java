/*
 * Runnable that asks the interface's current container to hide its loading dialog; the container
 * is looked up when it runs and skipped if null.
 */
package com.obraren.business.web;

class HideContainerLoadingDialogTask implements Runnable {

	final BaseWebInterface webInterface;

	HideContainerLoadingDialogTask(BaseWebInterface baseWebInterface) {
		webInterface = baseWebInterface;
	}

	@Override
	public void run() {
		WebViewContainer container = webInterface.getContainer();
		if (container != null) {
			container.hideLoadingDialog();
		}
	}
}
