/*
 * Both methods return the application context held by AppContextHolder.
 */
package unnamed;

import android.content.Context;

import com.obraren.business.utils.AppContextHolder;

public class AppContext {

    public static Context get() {
        return AppContextHolder.getApplicationContext();
    }

    public static Context getContext() {
        return get();
    }
}
