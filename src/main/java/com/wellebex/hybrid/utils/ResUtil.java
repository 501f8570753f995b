package com.wellebex.hybrid.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Finds resources by name at run time, so the framework needs no R class of its own, and hands
 * out ids for views built in code.
 */
public class ResUtil {

    /** Ids made in code start above the range aapt gives to resources (0x7fxxxxxx). */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private static final Map<String, Integer> sNameCounters = new HashMap<String, Integer>();

    /**
     * @param name "R.type.name", e.g. "R.layout.hl_navi_bar"
     * @return the resource id, or 0 when the name is malformed or no such resource is packaged
     */
    public static int getResourceId(Context context, String name) {
        if (context == null || name == null) {
            return 0;
        }
        String[] parts = name.split("\\.");
        if (parts.length != 3 || !"R".equals(parts[0])) {
            return 0;
        }
        return getResourceId(context, parts[2], parts[1]);
    }

    /**
     * @return the id of the resource called name of the given type, or 0 if it is not packaged
     */
    public static int getResourceId(Context context, String name, String type) {
        if (context == null || name == null || type == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * A fresh id for a view made in code, never 0 and never clashing with an aapt id.
     */
    public static int creatID() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Counts the calls per name: the first call for a name gives 1, the next 2, and so on, so
     * several instances of one page class get distinct page ids.
     */
    public static synchronized int getID(Context context, String name) {
        Integer count = sNameCounters.get(name);
        int next = count == null ? 1 : count + 1;
        sNameCounters.put(name, next);
        return next;
    }
}
