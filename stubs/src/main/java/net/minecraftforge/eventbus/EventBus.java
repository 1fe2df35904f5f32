// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: only what the mod and the stand-in call.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final String DISPATCH = "dispatch";

    /** type == null: untyped addListener(Consumer); its type is only discovered by the cast on delivery. */
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> handler, long order) {}

    private final List<Listener> listeners = new ArrayList<>();
    private volatile Listener[] sorted = new Listener[0];
    private long counter;

    public EventBus() {}

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> start = isClass ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = start; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isSynthetic() || m.isBridge()) continue;
                boolean isStatic = Modifier.isStatic(m.getModifiers());
                String sig = m.getName() + Arrays.toString(m.getParameterTypes());
                boolean overridden = !isStatic && !Modifier.isPrivate(m.getModifiers()) && !seen.add(sig);
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                // A class contributes its static subscribers, an instance its non-static ones.
                if (sub == null || overridden || isStatic != isClass) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event parameter");
                // This stub also takes non-public subscriber methods by making them accessible,
                // while Forge scans only public methods.
                m.setAccessible(true);
                Object receiver = isClass ? null : target;
                add(sub.priority(), sub.receiveCanceled(), params[0], e -> invoke(m, receiver, e));
            }
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException ite) {
            Throwable cause = ite.getCause();
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException iae) {
            throw new RuntimeException(iae);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        // Forge resolves a lambda's event type from its generic signature and fails registration
        // if it can't; here a lambda or method reference gets a null type and is offered every
        // post until its own cast fails.
        add(priority, false, typeOf(consumer), cast(consumer));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCanceled, eventType, cast(consumer));
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Event> cast(Consumer<?> c) { return (Consumer<Event>) c; }

    // A named (non-lambda) Consumer class declares accept(X) with its real type; lambdas and method refs don't.
    private static Class<?> typeOf(Consumer<?> consumer) {
        for (Method m : consumer.getClass().getDeclaredMethods())
            if (m.getName().equals("accept") && !m.isBridge() && !m.isSynthetic() && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                return m.getParameterTypes()[0];
        return null;
    }

    private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> handler) {
        listeners.add(new Listener(priority, receiveCanceled, type, handler, counter++));
        Listener[] arr = listeners.toArray(new Listener[0]);
        Arrays.sort(arr, Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
        sorted = arr;
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : sorted) {
            if (l.type != null && !l.type.isInstance(event)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.type != null) {
                dispatch(l, event);
                continue;
            }
            try {
                dispatch(l, event);
            } catch (ClassCastException cce) {
                if (!isBoundaryCast(cce)) throw cce;
            }
        }
        return event.isCanceled();
    }

    private static void dispatch(Listener l, Event event) {
        l.handler.accept(event);
    }

    // An untyped lambda/method-ref listener erases to accept(Object), whose first act is a cast to its real
    // parameter type. That cast failing (top frame: the lambda proxy class, or this dispatch method when the
    // proxy frame is hidden) just means "not this listener's event"; a ClassCastException anywhere deeper is
    // a real bug in the listener body and is rethrown.
    private static boolean isBoundaryCast(ClassCastException cce) {
        StackTraceElement[] st = cce.getStackTrace();
        if (st.length == 0) return false;
        StackTraceElement top = st[0];
        if (top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals(DISPATCH)) return true;
        return top.getClassName().contains("$$Lambda") && st.length > 1
                && st[1].getClassName().equals(EventBus.class.getName()) && st[1].getMethodName().equals(DISPATCH);
    }
}
