/*
 * Runnable that asks the interface's current container to show its loading dialog; the container
 * is looked up when it runs and skipped if null.
 */
package com.obraren.business.web;

class ShowContainerLoadingDialogTask implements Runnable {

	final BaseWebInterface webInterface;

	ShowContainerLoadingDialogTask(BaseWebInterface baseWebInterface) {
		webInterface = baseWebInterface;
	}

	@Override
	public void run() {
		WebViewContainer container = webInterface.getContainer();
		if (container != null) {
			container.showLoadingDialog();
		}
	}
}
