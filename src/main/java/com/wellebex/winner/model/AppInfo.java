package com.wellebex.winner.model;

/**
 * An installed application found by the safety scan: its label and package name, and whether the
 * user has stopped it from the scan result list.
 */
public final class AppInfo {
	private final String name;
	private final String packageName;
	private boolean stopped;

	public AppInfo(String name, String packageName) {
		this.name = name;
		this.packageName = packageName;
	}

	public final String getName() {
		return name;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final boolean isStopped() {
		return stopped;
	}

	public final void setStopped() {
		this.stopped = true;
	}
}
