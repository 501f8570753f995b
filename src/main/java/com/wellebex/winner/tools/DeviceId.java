/*
 * Keeps one process-wide device identifier. The first getInstance call that has a Context loads a
 * UUID from private preferences, or generates a random one and commits it if none is saved. The
 * static getters then read that value.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceId {
	private static DeviceId instance;
	protected String androidId = null;
	protected static UUID deviceUuid = null;

	// Loads the stored UUID, or creates and stores a random one on first use.
	public static DeviceId getInstance(Context context) {
		if (instance == null)
			instance = new DeviceId();
		DeviceId current = instance;
		// Once deviceUuid is set it stays set, so this block runs only until the first successful
		// load; a null context skips loading, and getDeviceId keeps returning "".
		if ((deviceUuid == null) && (context != null)) {
			synchronized (DeviceId.class) {
				SharedPreferences prefs = context.getSharedPreferences(
						"device_id.xml", Context.MODE_PRIVATE);

				String id = prefs.getString("device_id", null);
				if (id != null) {
					deviceUuid = UUID.fromString(id);
				} else {
					current.androidId = Settings.Secure.getString(
							context.getContentResolver(),
							Settings.Secure.ANDROID_ID);
					deviceUuid = UUID.randomUUID();

					prefs.edit()
							.putString("device_id", deviceUuid.toString())
							.commit();
				}
			}
		}
		return instance;
	}

	public static String getDeviceId() {
		if (deviceUuid == null)
			return "";
		return deviceUuid.toString();
	}

	public static UUID getDeviceUuid() {
		return deviceUuid;
	}

}
