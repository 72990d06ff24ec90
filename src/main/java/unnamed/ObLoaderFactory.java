/*
 * Picks the loader for a slot type: 1 gives draw feed, 2 native express and 3 feed, and any other
 * type returns null. Each loader starts loading as soon as it is constructed.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class ObLoaderFactory
        implements LoaderFactory {

    @Override
    public BaseAdLoader createLoader(
            int slotType, AdLoadParams adParams, IDPAdListener dpAdListener) {
        switch (slotType) {
            case 1:
                return new DrawFeedLoader(adParams);
            case 2:
                return new NativeExpressObLoader(adParams);
            case 3:
                return new FeedObLoader(adParams);
            default:
                break;
        }
        return null;
    }
}
