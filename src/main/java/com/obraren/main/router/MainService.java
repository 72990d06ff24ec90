/*
 * Provides start-up calls through ARouter, keeping the Context that init receives for the OAID
 * lookup. initOaid hands the caller's callback, wrapped in OaidCallbackAdapter, to OaidUtils.
 * appStart looks up the idiom activity service by route path and calls its appStart. It wraps the
 * response's "data" object in a RouteResult for RouteCallbackAdapter, or passes the error's string
 * form on failure.
 */
package com.obraren.main.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.base.utils.OaidUtils;
import com.obraren.business.router.idiomactivityservice.IIdiomActivityService;

import unnamed.RouteCallback;
import unnamed.RouteResult;
import unnamed.ServiceCallback;

/** The start's calls: the device's OAID, then the backend's app start. */
@Route(path = "/main/router/MainService")
public class MainService implements IProvider {

    /**
     * Null until ARouter calls init, so initOaid needs init to have run first.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /** The callback hears success whether or not an id was obtained. */
    public void initOaid(ServiceCallback callback) {
        OaidUtils.getOaid(context, new OaidCallbackAdapter(this, callback));
    }

    public void appStart(ServiceCallback callback) {
        RouteCallback routeCallback = new RouteCallbackAdapter(this, callback);
        IIdiomActivityService service = (IIdiomActivityService) ARouter.getInstance()
                .build("/idiomactivityservice/provider/IdiomActivityService").navigation();
        // optJSONObject yields null when "data" is missing or not an object, so RouteResult may
        // receive null.
        service.appStart(response -> routeCallback.success(new RouteResult(response.optJSONObject("data"))),
                error -> routeCallback.error(error.toString()));
    }

    /**
     * Reports success only when a callback was given; a null callback is ignored.
     */
    static void notifyServiceCallback(MainService service, ServiceCallback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    static void notifyRouteSuccess(MainService service, ServiceCallback callback) {
        if (callback != null) {
            callback.success();
        }
    }
}
