package unnamed;

/**
 * An ad load succeeded: its ads are in AdListenerRegistry (a news list waiting for its first ad
 * shows at once).
 */
public class AdLoadedEvent extends BusEvent {
}
