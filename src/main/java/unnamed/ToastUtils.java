package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** A null context (a page already gone) shows nothing. */
    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
