// Stand-in for the maker's public library bean database, on real SQLite. A bean is stored in the
// table named by its @Table annotation (else its simple class name), one column per instance
// field (String as TEXT; int, Integer, long, Long as INTEGER); a field named "id" is the
// INTEGER PRIMARY KEY AUTOINCREMENT. The table is created on first use of the bean class.
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class XsDBManager {
	private static final String TAG = "XsDBManager";
	private static final String ID = "id";

	/** Called when the database file has an older version than the one asked for. */
	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private final SQLiteOpenHelper helper;
	private final boolean debug;
	private final Set<Class<?>> checkedTables = new HashSet<Class<?>>();

	private XsDBManager(Context context, String dbName, boolean debug, int version, final DbUpdateListener listener) {
		this.debug = debug;
		helper = new SQLiteOpenHelper(context, dbName, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				if (listener != null) {
					listener.onUpgrade(db, oldVersion, newVersion);
				}
			}
		};
	}

	/** debug logs each statement the manager builds; listener may be null. */
	public static XsDBManager create(Context context, String dbName, boolean debug, int version, DbUpdateListener listener) {
		return new XsDBManager(context, dbName, debug, version, listener);
	}

	public SQLiteDatabase getDatabase() {
		return helper.getWritableDatabase();
	}

	public void closeDb(SQLiteDatabase db) {
		db.close();
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		return findAllByWhere(clazz, where, null);
	}

	/** where may end with an ORDER BY clause: it is the last part of the query. */
	public <T> List<T> findAllByWhere(Class<T> clazz, String where, String[] args) {
		SQLiteDatabase db = open(clazz);
		String sql = "SELECT * FROM " + tableName(clazz) + " WHERE " + where;
		log(sql);
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, args);
		try {
			List<Field> fields = fields(clazz);
			while (cursor.moveToNext()) {
				T bean = clazz.getDeclaredConstructor().newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0) {
						field.set(bean, read(cursor, index, field.getType()));
					}
				}
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	public void deleteByWhere(Class<?> clazz, String where) {
		SQLiteDatabase db = open(clazz);
		log("DELETE FROM " + tableName(clazz) + " WHERE " + where);
		db.delete(tableName(clazz), where, null);
	}

	/** Inserts the bean; a null or 0 id is left to SQLite and the new id is set on the bean. */
	public void save(Object bean) {
		SQLiteDatabase db = open(bean.getClass());
		ContentValues values = values(bean, true);
		log("INSERT INTO " + tableName(bean.getClass()) + " " + values);
		long rowId = db.insertOrThrow(tableName(bean.getClass()), null, values);
		Field idField = idField(bean.getClass());
		if (idField != null && !values.containsKey(ID)) {
			try {
				Class<?> type = idField.getType();
				if (type == int.class || type == Integer.class) {
					idField.set(bean, Integer.valueOf((int) rowId));
				} else {
					idField.set(bean, Long.valueOf(rowId));
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Updates the row whose id is the bean's id. */
	public void update(Object bean) {
		SQLiteDatabase db = open(bean.getClass());
		ContentValues values = values(bean, false);
		Object id = values.get(ID);
		values.remove(ID);
		log("UPDATE " + tableName(bean.getClass()) + " " + values + " WHERE id=" + id);
		db.update(tableName(bean.getClass()), values, ID + "=?", new String[]{String.valueOf(id)});
	}

	private SQLiteDatabase open(Class<?> clazz) {
		SQLiteDatabase db = helper.getWritableDatabase();
		if (!checkedTables.contains(clazz)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
			String separator = "";
			for (Field field : fields(clazz)) {
				sql.append(separator).append(field.getName()).append(' ');
				if (isId(field)) {
					sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
				} else {
					sql.append(field.getType() == String.class ? "TEXT" : "INTEGER");
				}
				separator = ", ";
			}
			sql.append(')');
			log(sql.toString());
			db.execSQL(sql.toString());
			checkedTables.add(clazz);
		}
		return db;
	}

	private static String tableName(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		return table != null ? table.name() : clazz.getSimpleName();
	}

	/** Instance fields of the class and its superclasses; a field of another type is refused. */
	private static List<Field> fields(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
					continue;
				}
				Class<?> type = field.getType();
				if (type != String.class && type != int.class && type != Integer.class && type != long.class && type != Long.class) {
					throw new IllegalArgumentException("unsupported field type: " + field);
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static boolean isId(Field field) {
		return ID.equalsIgnoreCase(field.getName());
	}

	private static Field idField(Class<?> clazz) {
		for (Field field : fields(clazz)) {
			if (isId(field)) {
				return field;
			}
		}
		return null;
	}

	/** The bean's values by column; with skipEmptyId, a null or 0 id is left out. */
	private static ContentValues values(Object bean, boolean skipEmptyId) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields(bean.getClass())) {
				Object value = field.get(bean);
				String column = isId(field) ? ID : field.getName();
				if (isId(field) && skipEmptyId && (value == null || ((Number) value).longValue() == 0)) {
					continue;
				}
				if (value == null) {
					values.putNull(column);
				} else if (value instanceof String) {
					values.put(column, (String) value);
				} else {
					values.put(column, ((Number) value).longValue());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (cursor.isNull(index)) {
			if (type == int.class) {
				return Integer.valueOf(0);
			}
			return type == long.class ? Long.valueOf(0) : null;
		} else if (type == String.class) {
			return cursor.getString(index);
		} else if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		return cursor.getLong(index);
	}

	private void log(String sql) {
		if (debug) {
			Log.d(TAG, sql);
		}
	}
}
