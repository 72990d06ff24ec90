package unnamed;

/**
 * Messages of the SDK's own error codes reported to the host.
 */
public class ErrorCode {

    /**
     * -3: the server answered with no items.
     */
    public static String getMessage(int code) {
        if (code == -3) {
            return "no content";
        }
        return "unknown error";
    }
}
