/*
 * Unchecked error thrown when HybridApplication.initHybridFramework runs a second time.
 */
package com.wellebex.hybrid.manager;

public class HybridApplication$InstantiationException extends RuntimeException {
	
    public HybridApplication$InstantiationException(String message) {
        super(message, null);
    }
}
