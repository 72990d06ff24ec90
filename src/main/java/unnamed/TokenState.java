package unnamed;

/**
 * Whether the last token load left the content SDK with a usable token.
 */
public final class TokenState {

    private static volatile boolean ready;

    private TokenState() {
    }

    public static void setReady(boolean value) {
        ready = value;
    }

    public static boolean isReady() {
        return ready;
    }
}
