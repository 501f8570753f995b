/*
 * Holds one lazily created AppSingleton: the first getInstance call builds it, and later calls
 * return that same object.
 */
package com.wellebex.winner.tools;

/**
 * 工程单例
 */
public final class AppSingleton {

	private static AppSingleton instance;

	private AppSingleton() {
	}

	public static AppSingleton getInstance() {
		if (instance == null) {
			instance = new AppSingleton();
		}
		return instance;
	}
}
