/*
 * Reads the CHANNEL string from the app's manifest meta-data, falling back to an empty string when
 * there is no meta-data bundle, the key is absent, or the package lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The channel the build is published through, from the manifest's meta-data CHANNEL. */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    public static String getChannelFromApk(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
