package org.greenrobot.eventbus.util;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * Maps throwables to message resource IDs.
 */
public class ExceptionToResourceMapping {

    /**
     * Public and mutable; lookups try the exact class first, then the closest mapped supertype.
     */
    public final Map<Class<? extends Throwable>, Integer> throwableToMsgIdMap = new HashMap<>();

    /**
     * Looks up the message resource ID for the throwable or, failing that, for its causes (at most 20 levels deep).
     *
     * @param throwable the throwable to map
     * @return the resource ID, or null if no mapping matches
     */
    public Integer mapThrowable(Throwable throwable) {
        Throwable throwableToCheck = throwable;
        // The walk stops after 20 levels, when a cause chain returns to the starting throwable, or
        // when no cause is left.
        int depthToGo = 20;
        do {
            Integer resId = mapThrowableFlat(throwableToCheck);
            if (resId != null) {
                return resId;
            } else {
                throwableToCheck = throwableToCheck.getCause();
            }
            depthToGo--;
        } while (depthToGo > 0 && throwableToCheck != throwable && throwableToCheck != null);
        Logger.Default.get().log(Level.FINE, "No specific message resource ID found for " + throwable);
        return null;
    }

    protected Integer mapThrowableFlat(Throwable throwable) {
        Class<? extends Throwable> throwableClass = throwable.getClass();
        Integer resId = throwableToMsgIdMap.get(throwableClass);
        if (resId == null) {
            // fall back to the closest mapped superclass
            Class<?> closestClass = null;
            for (Map.Entry<Class<? extends Throwable>, Integer> mapping : throwableToMsgIdMap.entrySet()) {
                Class<?> candidate = mapping.getKey();
                if (candidate.isAssignableFrom(throwableClass)) {
                    // A candidate replaces the pick only if it is a subtype of it. With
                    // IOException and Exception both mapped, a FileNotFoundException gets the
                    // IOException ID.
                    if (closestClass == null || closestClass.isAssignableFrom(candidate)) {
                        closestClass = candidate;
                        resId = mapping.getValue();
                    }
                }
            }
        }
        return resId;
    }

    /**
     * A second mapping for the same class replaces the first; returns this so calls can be
     * chained.
     */
    public ExceptionToResourceMapping addMapping(Class<? extends Throwable> clazz, int resId) {
        throwableToMsgIdMap.put(clazz, resId);
        return this;
    }
}
