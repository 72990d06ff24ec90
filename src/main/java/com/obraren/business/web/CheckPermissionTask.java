/*
 * Runnable that calls MustCheckPermissionActivity.checkPermission when run, so the check can be
 * scheduled as a task.
 */
package com.obraren.business.web;

import com.obraren.business.permission.MustCheckPermissionActivity;

class CheckPermissionTask implements Runnable {

	final BaseWebInterface webInterface;

	CheckPermissionTask(BaseWebInterface baseWebInterface) {
		webInterface = baseWebInterface;
	}

	@Override
	public void run() {
		MustCheckPermissionActivity.checkPermission();
	}
}
