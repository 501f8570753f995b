/*
 * Captures a settings store and the fields of one version entry when built. When run, it writes
 * them under the "version" name with ConfigManager.upsertSettingEx, on whatever thread runs the
 * task.
 */
package com.wellebex.winner.config;

import com.wellebex.winner.tools.DatabaseStore;

final class VersionDetailTask implements Runnable {
	final String title;

	final String url;

	final int type;

	final String extra;

	final String key;

	final DatabaseStore config;

	final ConfigManager owner;

	VersionDetailTask(final ConfigManager owner, final DatabaseStore config, final String key, final int type, final String url,
			final String title, final String extra) {
		this.owner = owner;
		this.config = config;
		this.key = key;
		this.type = type;
		this.url = url;
		this.title = title;
		this.extra = extra;
	}

	@Override
	public final void run() {
		ConfigManager.upsertSettingEx(this.config, "version", this.key, this.type, this.url, this.title, this.extra);
	}

}
