package unnamed;

/**
 * An event on the SDK's own bus.
 */
public abstract class BaseEvent {
}
