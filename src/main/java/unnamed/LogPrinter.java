package unnamed;

import com.blankj.utilcode.util.LogUtils;

/** Prints log lines (JSON pretty-printed) through utilcodex's LogUtils. */
public final class LogPrinter {

    private LogPrinter() {
    }

    public static void i(String msg) {
        LogUtils.i(msg);
    }

    public static void e(String msg) {
        LogUtils.e(msg);
    }

    public static void json(String json) {
        LogUtils.json(json);
    }
}
