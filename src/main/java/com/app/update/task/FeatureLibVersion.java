package com.app.update.task;

/**
 * Version of a safety feature library: a number that grows with each edition, and the name shown
 * for it.
 */
public final class FeatureLibVersion {
	public int version;
	private String name;

	FeatureLibVersion(int version, String name) {
		this.version = version;
		this.name = name;
	}

	/**
	 * The library's name line, or the number when it has none.
	 */
	public String getVersionName() {
		return name == null || name.length() == 0 ? String.valueOf(version) : name;
	}
}
