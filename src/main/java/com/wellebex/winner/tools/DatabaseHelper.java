/*
 * Opens the app's SQLite database at schema version 2 and creates a key/value table and a
 * functions table; an upgrade only reruns creation, and the IF NOT EXISTS clauses leave existing
 * tables and rows untouched.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
  public DatabaseHelper(Context context)
  {
    super(context, "db_xnzq", null, 2);
  }

  public final void onCreate(SQLiteDatabase database)
  {
    database.execSQL("CREATE TABLE IF NOT EXISTS tbkeyvalue (key TEXT PRIMARY KEY,value TEXT,other TEXT)");
    database.execSQL("CREATE TABLE IF NOT EXISTS functions (f_id TEXT,f_group NUMERIC,f_name TEXT,f_type TEXT,f_market TEXT,f_enable TEXT)");
  }

  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    onCreate(database);
  }
}
