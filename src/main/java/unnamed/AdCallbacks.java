package unnamed;

/**
 * The callback types of AdInteractionCallbacks under the name some ad wrappers use.
 */
public interface AdCallbacks extends AdInteractionCallbacks {
}
