package unnamed;

/** An EventBus message between a screen and its views, told apart by its code. */
public class MessageEvent {
    private final int what;

    public MessageEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
