package com.dorvalia.countly;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发送记录队列，按应用标识存放在本地数据库中；发送成功后按id删除
 */
public final class EventQueue extends SQLiteOpenHelper {

	private static final String TABLE = "queue";

	public EventQueue(Context context, String appKey) {
		super(context, "countly_" + (appKey == null ? "" : appKey.replaceAll("[^0-9A-Za-z_]", "_")) + ".db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, data TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 入队 */
	public synchronized void insert(QueueItem item) {
		ContentValues values = new ContentValues();
		values.put("id", item.getId());
		values.put("data", item.getData());
		getWritableDatabase().insert(TABLE, null, values);
	}

	/** 取最早入队的至多limit条 */
	public synchronized List<QueueItem> query(int limit) {
		List<QueueItem> items = new ArrayList<QueueItem>();
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"id", "data"}, null, null, null, null,
				"seq", String.valueOf(limit));
		try {
			while (cursor.moveToNext()) {
				QueueItem item = new QueueItem(cursor.getLong(0));
				item.setData(cursor.getString(1));
				items.add(item);
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	/**
	 * 删除id在逗号分隔的ids中的记录
	 * 
	 * @return 删除的条数
	 */
	public synchronized int delete(String ids) {
		if (ids == null || ids.length() == 0) {
			return 0;
		}
		int count = 0;
		SQLiteDatabase db = getWritableDatabase();
		for (String id : ids.split(",")) {
			if (id.trim().length() > 0) {
				count += db.delete(TABLE, "seq = (SELECT MIN(seq) FROM " + TABLE + " WHERE id = ?)", new String[] {id.trim()});
			}
		}
		return count;
	}
}
