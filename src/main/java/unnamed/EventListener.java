package unnamed;

/**
 * Hears the events posted on the SDK's own bus.
 */
public interface EventListener {
    void onEvent(BaseEvent event);
}
