/*
 * Reports, by cached reflection, whether a listener's class declares onRenderFail or
 * onRenderSuccess; a null listener counts as lacking it, and all lookups share one static map.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class MethodPresenceCache {
    public static final Map<String, Boolean> methodCache = new HashMap<String, Boolean>();

    public static boolean hasOnRenderFail(Object listener) {
        if (listener == null) {
            return false;
        }
        return hasMethod(listener.getClass(), "onRenderFail");
    }

    public static boolean hasOnRenderSuccess(Object listener) {
        if (listener == null) {
            return false;
        }
        return hasMethod(listener.getClass(), "onRenderSuccess");
    }

    public static boolean hasMethod(Class listenerClass, String methodName, Class... methodArgs) {
        String key = "";
        if (listenerClass != null) {
            // Key example: class com.a.L, method onX and one String argument give
            // com.a.L#onX_java.lang.String.
            StringBuilder sb = new StringBuilder();
            sb.append(listenerClass.getName());
            sb.append("#");
            sb.append(methodName);
            for (Class cls : methodArgs) {
                sb.append("_");
                sb.append(cls.getName());
            }
            key = sb.toString();
        }
        Boolean has = methodCache.get(key);
        if (has == null) {
            try {
                // Only methods declared on this exact class match, so an inherited one counts as
                // absent.
                listenerClass.getDeclaredMethod(methodName, methodArgs);
                has = true;
            } catch (NoSuchMethodException e) {
                has = false;
            }
            // Misses are cached too, so later calls with the same key skip reflection.
            methodCache.put(key, has);
        }
        return Boolean.TRUE.equals(has);
    }
}
