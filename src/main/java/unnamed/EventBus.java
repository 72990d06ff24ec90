package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The content SDK's own event bus: each posted event goes at once, on the posting thread, to
 * every registered listener (each listener once however often it registers).
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
            listeners.add(listener);
        }
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(BusEvent event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
