// Stand-in for Architectury's Event: listeners in the order registered, called through the invoker.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Unlike Architectury's Event, this has no unregister or isRegistered.
 */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** the invoker is made from the listener list, calling each in turn */
    public Event(Function<List<T>, T> invoker) {
        this.invoker = invoker.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    public void clearListeners() {
        listeners.clear();
    }
}
