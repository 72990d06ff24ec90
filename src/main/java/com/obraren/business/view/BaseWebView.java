package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obraren.business.web.BaseWebInterface;

import wendu.dsbridge.DWebView;

/**
 * The app's web view. Its pages reach the JS bridge from the start, through an interface with no
 * container, until a container sets its own.
 */
public class BaseWebView extends DWebView {

    private Object javascriptInterface;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setJavascriptInterface(new BaseWebInterface(context.getApplicationContext(), this, null));
    }

    public void setJavascriptInterface(Object webInterface) {
        if (javascriptInterface instanceof BaseWebInterface && javascriptInterface != webInterface) {
            ((BaseWebInterface) javascriptInterface).destroy();
        }
        javascriptInterface = webInterface;
        addJavascriptObject(webInterface, null);
    }

    @Override
    public void destroy() {
        if (javascriptInterface instanceof BaseWebInterface) {
            ((BaseWebInterface) javascriptInterface).destroy();
        }
        super.destroy();
    }
}
