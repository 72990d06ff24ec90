/*
 * Runnable that asks the interface's current container to hide its loading page; the container is
 * looked up when it runs and skipped if null.
 */
package com.obraren.business.web;

class HideContainerLoadingTask implements Runnable {

	final BaseWebInterface webInterface;

	HideContainerLoadingTask(BaseWebInterface baseWebInterface) {
		webInterface = baseWebInterface;
	}

	@Override
	public void run() {
		WebViewContainer container = webInterface.getContainer();
		if (container != null) {
			container.hideLoadingPage();
		}
	}
}
