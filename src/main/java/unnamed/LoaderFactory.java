/*
 * Builds the loader for an ad type from load params and a host listener.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public interface LoaderFactory {
    BaseAdLoader createLoader(int type, AdLoadParams params, IDPAdListener listener);
}
