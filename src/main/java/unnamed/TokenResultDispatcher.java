/*
 * Listeners register and wait. dispatch reads TokenState once and gives that same ready flag to
 * every listener waiting at that moment, removing each one before calling it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells those waiting for a token load (the SDK init's listener) its result, once each.
 */
public final class TokenResultDispatcher {

    public interface Listener {
        void onTokenResult(boolean ready);
    }

    private static final TokenResultDispatcher INSTANCE = new TokenResultDispatcher();

    /**
     * Copy-on-write: the dispatch loop walks a snapshot, so removing inside it is allowed, and a
     * listener registered during a dispatch waits for the next one.
     */
    private final List<Listener> waiting = new CopyOnWriteArrayList<>();

    public static TokenResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        waiting.add(listener);
    }

    public void dispatch() {
        boolean ready = TokenState.isReady();
        for (Listener listener : waiting) {
            // Removed before the call, so a listener that registers again inside onTokenResult is
            // kept for the next dispatch.
            waiting.remove(listener);
            listener.onTokenResult(ready);
        }
    }
}
