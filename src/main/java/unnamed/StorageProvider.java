package unnamed;

import android.content.Context;

import com.obraren.business.utils.AppContextHolder;

/**
 * Opens the content SDK's store in the application's SharedPreferences file "ttdp_sp".
 */
public final class StorageProvider {

    private StorageProvider() {
    }

    public static KeyValueStore getStore() {
        return new KeyValueStore(AppContextHolder.getApplicationContext()
                .getSharedPreferences("ttdp_sp", Context.MODE_PRIVATE));
    }
}
