/*
 * Empty interface; NativeHelper.setCallback passes an instance of it to native code.
 */
package com.wellebex.hst2sdk;

public interface NativeCallback {
}
