// Stand-in for Forge's IEventBus: its listeners.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.function.Consumer;

public class IEventBus extends ArrayList<Consumer<Object>> {
    public void register(Object target) {
        for (var m : target.getClass().getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) add(e -> {
            try { if (m.getParameterTypes()[0].isInstance(e)) m.invoke(target, e); } catch (ReflectiveOperationException x) { throw new RuntimeException(x); }
        });
    }

    // The lambda's event type is not read: post passes over a listener whose cast fails.
    public <T> void addListener(Consumer<T> listener) { add((Consumer<Object>) listener); }

    public void post(Object event) { for (var l : this) try { l.accept(event); } catch (ClassCastException x) {} }
}
