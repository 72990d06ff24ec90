package unnamed;

/**
 * Set by the content SDK's init: the rest of its start waits for the token.
 */
public final class SdkConfig {

    public static volatile boolean initAfterToken;

    private SdkConfig() {
    }
}
