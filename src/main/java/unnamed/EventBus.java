package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's own event bus: each posted event goes to every registered listener.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(BaseEvent event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
