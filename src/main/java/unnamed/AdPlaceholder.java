package unnamed;

/**
 * A list item that holds the place of an ad; the ad holder takes the ad from AdListenerRegistry.
 */
public class AdPlaceholder {
}
