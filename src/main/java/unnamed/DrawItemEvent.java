package unnamed;

/**
 * The draw feed now shows this item.
 */
public class DrawItemEvent extends BusEvent {

    private final DrawItem item;

    public DrawItemEvent(DrawItem item) {
        this.item = item;
    }

    public DrawItem getItem() {
        return item;
    }
}
