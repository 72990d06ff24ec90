// Stand-in for the content SDK's widget factory (DPSdk.factory()).
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    /** The video card: its elements come to callback. */
    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);

    interface Callback {
        void onSuccess(List<IDPElement> elements);

        void onError(int code, String msg);
    }
}
