package com.app.update.task;

/**
 * One checked application: type 1 when a feature of the library matched it (a risk), 0 when none
 * did; its label and package name.
 */
public final class ScanResult {
	static final int CLEAN = 0;
	static final int RISK = 1;

	public int type;
	public String name;
	public String packageName;

	ScanResult(int type, String name, String packageName) {
		this.type = type;
		this.name = name;
		this.packageName = packageName;
	}
}
