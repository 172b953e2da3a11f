/*
 * Keeps modules and widget placements in the SQLite database learn.db, where a Widget row maps a
 * widget id and position to a module id. saveWidget writes one placement, and getModules and
 * getWidgetModule both go through query. query reads column 0 as the id and column 1 as the name,
 * so each SELECT must list ModuleId first and Name second.
 */
package com.appyet.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Repository extends SQLiteOpenHelper
{
	public Repository(Context context)
	{
		super(context, "learn.db", null, 1);
	}

	// Modules come from the app's content; the schema ships empty.
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE Module (ModuleId INTEGER PRIMARY KEY, Name TEXT)");
		db.execSQL("CREATE TABLE Widget (WidgetId INTEGER, ModuleId INTEGER, Position INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public void saveWidget(Widget widget)
	{
		ContentValues values = new ContentValues();
		values.put("WidgetId", widget.widgetId);
		values.put("ModuleId", widget.moduleId);
		values.put("Position", widget.position);
		// insertOrThrow throws SQLException on a failed insert instead of returning -1. Widget has
		// no key, so saving the same widget and position twice adds a second row.
		getWritableDatabase().insertOrThrow("Widget", null, values);
	}

	public List<Module> getModules()
	{
		return query("SELECT ModuleId, Name FROM Module ORDER BY ModuleId", new String[0]);
	}

	/** The module that the widget shows at that position, or null. */
	public Module getWidgetModule(int widgetId, int position)
	{
		// Arguments are bound as strings, and SQLite converts them to compare with the INTEGER
		// columns, so widget 7 at position 0 matches "7" and "0".
		List<Module> modules = query("SELECT m.ModuleId, m.Name FROM Widget w JOIN Module m ON m.ModuleId = w.ModuleId WHERE w.WidgetId = ? AND w.Position = ?",
				new String[] { String.valueOf(widgetId), String.valueOf(position) });
		return modules.isEmpty() ? null : modules.get(0);
	}

	private List<Module> query(String sql, String[] args)
	{
		List<Module> modules = new ArrayList<Module>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		while (cursor.moveToNext())
		{
			Module module = new Module();
			module.moduleId = cursor.getLong(0);
			module.name = cursor.getString(1);
			modules.add(module);
		}
		cursor.close();
		return modules;
	}
}
