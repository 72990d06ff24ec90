/*
 * Base for loaders that get a native ad handle from the SDK manager using the app context and
 * start loading as soon as they are built.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;

abstract class AbsAdLoader extends BaseAdLoader {

	protected TTVfNative vfNative;

	public AbsAdLoader(AdLoadParams config) {
		super(config);
		vfNative = TTVfSdk.getVfManager().createVfNative(AppContext.getContext());
		checkAndLoad();
	}

	@Override
	protected abstract void loadAd();

	@Override
	public void checkAndLoad() {
		// Without a handle, loading is skipped and only a debug line is logged.
		if (vfNative == null) {
			AdLog.d("AdLog-ObLoaderAbs", "vf ad load error: ttAdNative = null");
			return;
		}
		super.checkAndLoad();
	}
}
