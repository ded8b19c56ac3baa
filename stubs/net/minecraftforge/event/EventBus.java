// Stand-in for Forge's EventBus (the host can't be had from a registry).
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                targets.add(target);
                methods.add(method);
            }
        }
    }

    /** Calls each subscriber whose parameter takes the event; events can't be canceled here. */
    public boolean post(Event event) {
        for (int i = 0; i < methods.size(); ++i) {
            Method method = methods.get(i);
            if (method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                try {
                    method.invoke(targets.get(i), event);
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
        return false;
    }
}
