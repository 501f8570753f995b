package com.wellebex.winner.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's database store (DatabaseHelper, "db_xnzq"): plain key/value settings in tbkeyvalue,
 * whose values are kept encrypted (CryptoUtil) and read back through DecodingCursor, and
 * six-column records in functions (f_id, f_group, f_name, f_type, f_market, f_enable) for menu
 * overrides, sites, versions and downloaded databases. A record is found by its f_id, f_group
 * and f_type.
 */
public final class DatabaseStore
{
	private static DatabaseStore	instance;
	private final DatabaseHelper	helper;
	private SQLiteDatabase			database;

	private DatabaseStore(Context context)
	{
		this.helper = new DatabaseHelper(context.getApplicationContext());
	}

	public static synchronized DatabaseStore getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new DatabaseStore(context);
		}
		return instance;
	}

	/** Opens (and creates when needed) the database. */
	public final synchronized void init()
	{
		if (this.database == null || !this.database.isOpen())
		{
			this.database = this.helper.getWritableDatabase();
		}
	}

	public final SQLiteDatabase getDatabase()
	{
		init();
		return this.database;
	}

	// ------------------------------------------------------------------ tbkeyvalue

	/** The value of the key, null when there is none. */
	public final String get(String key)
	{
		Cursor cursor = new DecodingCursor(getDatabase().query("tbkeyvalue", new String[] { "value" }, "key=?", new String[] { key }, null, null, null));
		try
		{
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
		finally
		{
			cursor.close();
		}
	}

	public final String getString(String key)
	{
		return get(key);
	}

	public final String getValue(String key)
	{
		return get(key);
	}

	/** Inserts or replaces the key's value and other text. */
	public final void insert(String key, String value, String other)
	{
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value == null ? null : CryptoUtil.encrypt(value));
		values.put("other", other);
		getDatabase().insertWithOnConflict("tbkeyvalue", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public final void update(String key, String value, String other)
	{
		insert(key, value, other);
	}

	public final void updateValue(String key, String value, String other)
	{
		insert(key, value, other);
	}

	public final void insertRecord(String key, String value, String other)
	{
		insert(key, value, other);
	}

	public final void put(String key, String value)
	{
		insert(key, value, null);
	}

	public final void putString(String key, String value)
	{
		insert(key, value, null);
	}

	public final void putRecord(String key, String value)
	{
		insert(key, value, null);
	}

	public final void putValue(String key, String value, String other)
	{
		insert(key, value, other);
	}

	/** Records that the cache under key was written now (yyyyMMddHHmmss under key + "_updated"). */
	public final void markUpdated(String key)
	{
		put(key + "_updated", new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date()));
	}

	/** Every setting: column 0 the key, column 1 the (decrypted) value, column 2 the other text. */
	public final Cursor queryAll()
	{
		return new DecodingCursor(getDatabase().query("tbkeyvalue", new String[] { "key", "value", "other" }, null, null, null, null, null));
	}

	/** Removes every setting (the function records stay). */
	public final void clear()
	{
		getDatabase().delete("tbkeyvalue", null, null);
	}

	public final void remove(String key)
	{
		getDatabase().delete("tbkeyvalue", "key=?", new String[] { key });
	}

	public final void delete(String key)
	{
		remove(key);
	}

	public final void deleteRecord(String key)
	{
		remove(key);
	}

	// ------------------------------------------------------------------ functions

	private static ContentValues record(String id, int group, String name, String type, String market, String enable)
	{
		ContentValues values = new ContentValues();
		values.put("f_id", id);
		values.put("f_group", Integer.valueOf(group));
		values.put("f_name", name);
		values.put("f_type", type);
		values.put("f_market", market);
		values.put("f_enable", enable);
		return values;
	}

	/** The f_name of the record with this id, group and type; null when there is none. */
	public final String find(String id, int group, String type)
	{
		Cursor cursor = getDatabase().query("functions", new String[] { "f_name" }, "f_id=? AND f_group=? AND f_type=?",
				new String[] { id, String.valueOf(group), type == null ? "" : type }, null, null, null);
		try
		{
			if (!cursor.moveToFirst())
			{
				return null;
			}
			String name = cursor.getString(0);
			return name == null ? "" : name;
		}
		finally
		{
			cursor.close();
		}
	}

	public final void insert(String id, int group, String name, String type, String market, String enable)
	{
		getDatabase().insert("functions", null, record(id, group, name, type == null ? "" : type, market, enable));
	}

	public final void update(String id, int group, String name, String type, String market, String enable)
	{
		getDatabase().update("functions", record(id, group, name, type == null ? "" : type, market, enable), "f_id=? AND f_group=? AND f_type=?",
				new String[] { id, String.valueOf(group), type == null ? "" : type });
	}

	/** Sites: key, server group, site value, address, TCP port, SSL port. */
	public final String findSite(String siteKey, int serversId, String serverIp)
	{
		return find(siteKey, serversId, serverIp);
	}

	public final void insertSite(String siteKey, int serversId, String siteValue, String serverIp, String tcpPort, String sslPort)
	{
		insert(siteKey, serversId, siteValue, serverIp, tcpPort, sslPort);
	}

	public final void updateSite(String siteKey, int serversId, String siteValue, String serverIp, String tcpPort, String sslPort)
	{
		update(siteKey, serversId, siteValue, serverIp, tcpPort, sslPort);
	}

	/** Menu overrides: function id, group, menu text, os group, resource group, enabled flag. */
	public final String getMenuValue(String id, int group, String osGroup)
	{
		return find(id, group, osGroup);
	}

	public final void insertMenu(String id, int group, String menu, String osGroup, String resGroup, String enable)
	{
		insert(id, group, menu, osGroup, resGroup, enable);
	}

	public final void updateMenu(String id, int group, String menu, String osGroup, String resGroup, String enable)
	{
		update(id, group, menu, osGroup, resGroup, enable);
	}

	/** Downloaded databases: name, version, size, update time, check time, id. */
	public final String query(String name, int version, String updateTime)
	{
		return find(name, version, updateTime);
	}

	/** The stored version text of the group (the "version" record), null when none. */
	public final String getVersion(int group)
	{
		Cursor cursor = getDatabase().query("functions", new String[] { "f_name" }, "f_id=? AND f_group=?",
				new String[] { "version", String.valueOf(group) }, null, null, null);
		try
		{
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
		finally
		{
			cursor.close();
		}
	}

	/**
	 * All records of the group (of one id when id is not null), columns in table order:
	 * f_id, f_group, f_name, f_type, f_market, f_enable.
	 */
	public final Cursor query(String id, int group)
	{
		if (id == null)
		{
			return new DecodingCursor(getDatabase().query("functions", null, "f_group=?", new String[] { String.valueOf(group) }, null, null, null));
		}
		return new DecodingCursor(getDatabase().query("functions", null, "f_id=? AND f_group=?", new String[] { id, String.valueOf(group) }, null, null, null));
	}
}
