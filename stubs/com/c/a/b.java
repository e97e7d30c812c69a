/*
 * Stand-in for the event bus library, written from the app's callers: hands each posted event to
 * the @k methods of the registered objects whose parameter type takes it.
 */
package com.c.a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {

    private final List<Object> _subscribers = new CopyOnWriteArrayList<Object>();

    public void register(Object subscriber) {
        if (!_subscribers.contains(subscriber)) {
            _subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        _subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : _subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.isAnnotationPresent(k.class) && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
