/* Stand-in for the online account-opening module (outside code; no registry serves it): its resource lookup by name. */
package com.torvora.app.sjkh.common;

import android.content.Context;

/**
 * Looks up resource ids by type and name in the package of the context given to setContext, so the
 * account-opening screens can be packed into another app without its R class.
 */
public final class MResource {

    private static Context context;

    private MResource() {
    }

    /** Sets the context whose package the ids are looked up in. */
    public static void setContext(Context context) {
        MResource.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The id of the resource of the given type ("layout", "id", "style", ...) and name, or 0 when there is
     * none.
     */
    public static int getIdByName(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
