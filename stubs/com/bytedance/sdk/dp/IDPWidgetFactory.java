// Stand-in for the content SDK's widget factory (DPSdk.factory()).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
