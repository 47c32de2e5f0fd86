// Stand-in for Forge 1.21 (a class here).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    // Puts a class's static @SubscribeEvent methods on this bus.
    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                addListener(method.getParameterTypes()[0], event -> invoke(method, event));
            }
        }
    }

    // The listener hears each posted event of its type.
    public <T> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) {
                listener.accept(type.cast(event));
            }
        });
    }

    public void post(Object event) {
        listeners.forEach(listener -> listener.accept(event));
    }

    private static void invoke(Method method, Object event) {
        try {
            method.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
