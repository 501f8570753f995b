/*
 * Wraps the private "pref_user_info" SharedPreferences file behind a lazily created shared
 * instance, and each write commits synchronously before returning.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PreferenceStore
{
	private static PreferenceStore	instance;
	private SharedPreferences		prefs	= null;

	private PreferenceStore(Context context)
	{
		this.prefs = context.getSharedPreferences("pref_user_info", Context.MODE_PRIVATE);
	}

	/**
	 * Only the first caller's context is used.
	 */
	public static PreferenceStore getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new PreferenceStore(context);
		}
		return instance;
	}

	public final Map<String, ?> getAll()
	{
		return prefs.getAll();
	}

	public final String getString(String name, String defaultValue)
	{
		return prefs.getString(name, defaultValue);
	}

	public final void putString(String name, String value)
	{
		// commit blocks until the change is written.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(name, value);
		editor.commit();
	}

	public final void clear()
	{
		// Removes every key in the file, not just the ones this class wrote.
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
	}

}
