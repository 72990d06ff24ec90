/*
 * A small AdData wrapper around an SDK native ad that provides only the request id and extra data,
 * both read through AdRequestInfo.
 */
package unnamed;

import com.ttshell.sdk.api.TTNativeOb;

import java.util.Map;

class NativeObItem extends AdData {
    private TTNativeOb nativeOb;

    NativeObItem(TTNativeOb nativeOb) {
        this.nativeOb = nativeOb;
    }

    /**
     * @return 广告请求的RequestId
     */
    @Override
    public String getRequestId() {
        return AdRequestInfo
                .getRequestId(nativeOb);
    }

    /**
     * @return 请求的附加数据
     */
    @Override
    public Map<String, Object> getExtraInfo() {
        return AdRequestInfo
                .getExtraInfo(nativeOb);
    }
}
