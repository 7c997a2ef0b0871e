// Part of the MVPArms stand-in (com.jess.arms, not served by any registry).
package com.jess.arms.base;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * EventBus refuses to register an object whose class has no {@code @Subscribe} method, so the base
 * classes register only those that have one.
 */
final class EventBusSubscribers {
    private EventBusSubscribers() {
    }

    static boolean has(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
