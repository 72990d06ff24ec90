/*
 * Formats with the device's default locale, so digits and separators follow the user's settings.
 */
package unnamed;

import java.util.Locale;

public class StringFormatUtils {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
