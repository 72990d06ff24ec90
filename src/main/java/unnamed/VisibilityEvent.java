package unnamed;

/**
 * Whatever shows at a page position is to be hidden (or shown again).
 */
public class VisibilityEvent extends BusEvent {

    int position;
    boolean hidden;

    public int getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }
}
