/*
 * A single shared instance turns each load or play callback into a named event with a free-text
 * detail string. report sends it through LogEvent, using the request's extra and its code id as
 * ad_id. The play events carry an empty detail.
 */
package unnamed;

/**
 * Reports the load and play events of the content SDK's ad slots to its server (LogEvent).
 */
public class AdEventReporter {
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    public void onLoadError(AdLoadParams params, int code, String msg) {
        report("ad_request_fail", params, "code = " + code + ", msg = " + msg);
    }

    public void onLoadSuccess(AdLoadParams params, int count) {
        report("ad_request_success", params, "count = " + count);
    }

    public void reportPlayStart(AdLoadParams params) {
        report("ad_play_start", params, "");
    }

    public void reportPlayPause(AdLoadParams params) {
        report("ad_play_pause", params, "");
    }

    public void reportPlayContinue(AdLoadParams params) {
        report("ad_play_continue", params, "");
    }

    public void reportPlayComplete(AdLoadParams params) {
        report("ad_play_complete", params, "");
    }

    /**
     * The four counts are joined into the detail: 1, 3, 2 and 10 give "first = 1, sep = 3, pos =
     * 2, items = 10".
     */
    public void reportFillFail(AdLoadParams params, int first, int followSep, int followPos, int totalItems) {
        report("ad_fill_fail", params, "first = " + first + ", sep = " + followSep + ", pos = " + followPos
                + ", items = " + totalItems);
    }

    private void report(String event, AdLoadParams params, String detail) {
        LogEvent.obtain(params.getExtra(), event).putString("ad_id", params.getCodeId())
                .putString("detail", detail).send();
    }
}
