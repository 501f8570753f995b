/*
 * Unchecked error thrown when HybridCore.initHybridFramework runs after an instance already
 * exists.
 */
package com.wellebex.hybrid.manager;

public class HybridCore$InstantiationException extends RuntimeException {
    public HybridCore$InstantiationException(String message) {
        super(message, null);
    }
}
