/* Stand-in for the desugar runtime's ThrowableExtension (Android build tools' desugar runtime, not served by
 * any registry): the helper that desugared code calls in place of Throwable.printStackTrace(). The app's
 * many obfuscated ErrorLogger / ThrowableLogger / ExceptionLogger / ThrowableUtil helpers all stood for this
 * one class and are pointed at it. Only the members the code calls. */
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    /** Prints the throwable and its back trace to the standard error stream. */
    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    /** Prints the throwable and its back trace to the given stream. */
    public static void printStackTrace(Throwable throwable, PrintStream stream) {
        if (throwable != null) {
            throwable.printStackTrace(stream);
        }
    }

    /** Prints the throwable and its back trace to the given writer. */
    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        if (throwable != null) {
            throwable.printStackTrace(writer);
        }
    }
}
