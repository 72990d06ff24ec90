/*
 * Adapts an OAID lookup to a service callback: whether an identifier arrives or an error code is
 * reported, MainService.notifyServiceCallback runs with the same service and callback, so the
 * caller continues either way. The identifier and the error code are both discarded.
 */
package com.obraren.main.router;

import androidx.annotation.NonNull;

import com.obraren.base.utils.OaidUtils;

import unnamed.ServiceCallback;

class OaidCallbackAdapter implements OaidUtils.OaidListener {
    final MainService service;
    final ServiceCallback callback;

    OaidCallbackAdapter(MainService service, ServiceCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void OnOAIDAvalid(@NonNull String adId) {
        MainService.notifyServiceCallback(service, callback);

    }

    @Override
    public void OnError(int code) {
        MainService.notifyServiceCallback(service, callback);

    }
}
