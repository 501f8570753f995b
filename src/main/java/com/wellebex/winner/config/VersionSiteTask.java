/*
 * When run, stores the captured value as the version_site setting through
 * ConfigManager.upsertSetting, with an empty last argument.
 */
package com.wellebex.winner.config;

import com.wellebex.winner.tools.DatabaseStore;

final class VersionSiteTask implements Runnable {
	final String value;

	final DatabaseStore config;

	final ConfigManager owner;

	VersionSiteTask(final ConfigManager owner, final DatabaseStore config, final String value) {
		this.owner = owner;
		this.config = config;
		this.value = value;
	}

	@Override
	public final void run() {
		ConfigManager.upsertSetting(this.config, "version_site", this.value, "");
	}

}
