// Stand-in for Forge's event bus: annotated handlers, each picked by its parameter's event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Method method, SubscribeEvent sub) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) {
                continue;
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException(m + " has @SubscribeEvent but does not take one Event");
            }
            // receiveCanceled is never read here; Forge reads it, since its events can be
            // canceled.
            listeners.add(new Listener(statics ? null : target, m, sub));
        }
        listeners.sort(Comparator.comparing(l -> l.sub().priority()));
    }

    @Override
    public void post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.method().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                l.method().invoke(l.owner(), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) {
                    throw r;
                }
                if (e.getCause() instanceof Error r) {
                    throw r;
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Host side: drops every handler, for a fresh load. */
    public void clear() {
        listeners.clear();
    }
}
