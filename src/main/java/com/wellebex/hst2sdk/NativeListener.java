/*
 * Empty interface; NativeHelper keeps a static field of this type.
 */
package com.wellebex.hst2sdk;

public interface NativeListener {
}
