/*
 * Receives every event that EventBus posts, on the posting thread.
 */
package unnamed;

public interface EventListener {

    void onEvent(BusEvent event);
}
