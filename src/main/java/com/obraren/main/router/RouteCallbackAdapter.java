/*
 * Forwards a route outcome to a ServiceCallback: success goes through
 * MainService.notifyRouteSuccess, while an error message is delivered to callback.error on the UI
 * thread.
 */
package com.obraren.main.router;

import unnamed.ServiceCallback;
import unnamed.RouteCallback;
import unnamed.RouteResult;
import unnamed.ThreadUtils;

class RouteCallbackAdapter implements RouteCallback {
    final MainService service;
    final ServiceCallback callback;

    RouteCallbackAdapter(MainService service, ServiceCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void success(RouteResult result) {
        MainService.notifyRouteSuccess(service, callback);
    }

    @Override
    public void error(String message) {
        // A null callback drops the error silently, while the success path hands the same callback
        // to MainService without this check.
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> reportError(callback, message));
        }
    }


    private static void reportError(ServiceCallback callback, String message) {
        callback.error(message);
    }
}
