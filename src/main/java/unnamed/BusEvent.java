package unnamed;

/**
 * An event of the SDK's own bus (EventBus); send() posts it there.
 */
public class BusEvent {

    public void send() {
        EventBus.getInstance().post(this);
    }
}
