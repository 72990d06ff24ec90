/*
 * Shows a local HTML page from the app's assets inside a routed fragment. The web view is set up
 * when the view is created, with its debug option taken from DebugUtils.isDebug(). The page itself
 * is loaded later, in lazyInit.
 */
package com.obraren.main.home

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.business.fragment.LazyAndroidXFragment
import com.obraren.business.view.BaseWebView
import com.obraren.business.web.WebViewUtils
import com.obraren.main.R
import unnamed.DebugUtils

@Route(path = "/main/main/MainWiFiDefaultPageFragment")
class MainWiFiDefaultPageFragment : LazyAndroidXFragment() {

    override fun layoutResID(): Int {
        return R.layout.fragment_main_wifi_default_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WebViewUtils.setFullFunctionForWebView(activity, this.view!!.findViewById<BaseWebView>(R.id.web_view), DebugUtils.isDebug())
    }

    override fun lazyInit() {
        // Loads the bundled asset page by file URL, after the setup done in onViewCreated.
        view!!.findViewById<BaseWebView>(R.id.web_view).loadUrl("file:///android_asset/wificonnection/wifi.html")

    }
}
