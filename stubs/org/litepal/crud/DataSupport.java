// Stand-in for LitePal 1.x (org.litepal.android:core, not served): the DataSupport calls the app
// makes, kept in Android's SQLite for real. One table per class, named as the class; a column per
// non-static field (String, numbers, boolean); an auto "id" column, which also fills a field named
// id. The database name and the classes whose tables are made at open come from assets/litepal.xml.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sTables = new HashSet<>();
    private static final List<Class<?>> COLUMN_TYPES = Arrays.asList(String.class, int.class, Integer.class,
            long.class, Long.class, short.class, Short.class, float.class, Float.class, double.class, Double.class,
            boolean.class, Boolean.class);

    /** Row id once saved or read; 0 = not saved. */
    private transient long baseObjId;

    /** Inserts the record, or updates its row when it is already saved. */
    public boolean save() {
        try {
            SQLiteDatabase db = db(getClass());
            ContentValues values = values(this);
            if (baseObjId > 0) {
                db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                setId(this, db.insertOrThrow(table(getClass()), null, values));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int n = delete(getClass(), baseObjId);
        clearSavedState();
        return n;
    }

    public void clearSavedState() {
        baseObjId = 0;
    }

    /**
     * Each record is saved on its own with no transaction, so a failing one only prints its error
     * while the others stay stored, unlike LitePal, which saves the whole collection in one
     * transaction and throws on failure.
     */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null) {
            return;
        }
        for (T t : collection) {
            t.save();
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** conditions[0] is the where clause with ? marks, the rest its bound values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
    }

    /** sql[0] is the statement, the rest its bound values. */
    public static synchronized Cursor findBySQL(String... sql) {
        return db(null).rawQuery(sql[0], args(sql));
    }

    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions, null);
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> c) {
        return c.getSimpleName();
    }

    private static synchronized <T> List<T> query(Class<T> c, String[] conditions, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db(c).query(table(c), null, clause(conditions), args(conditions), null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T t = newInstance(c);
                for (Field f : fields(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(t, read(cursor, i, f.getType()));
                    }
                }
                setId(t, cursor.getLong(cursor.getColumnIndex("id")));
                list.add(t);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** Opens the database on first use and makes the table of c (and of litepal.xml's classes). */
    private static synchronized SQLiteDatabase db(Class<?> c) {
        if (sDb == null) {
            Context context = LitePalApplication.getContext();
            String name = "litepal";
            List<String> mapping = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if (e == XmlPullParser.START_TAG && "mapping".equals(parser.getName())) {
                        mapping.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sDb = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
            for (String m : mapping) {
                try {
                    createTable(Class.forName(m));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        if (c != null) {
            createTable(c);
        }
        return sDb;
    }

    private static void createTable(Class<?> c) {
        if (!sTables.add(c)) {
            return;
        }
        // An existing table is left as it is, so a field added to the class later gets no column,
        // and the version tag of litepal.xml is never read, unlike LitePal, which upgrades the
        // tables when that version rises.
        StringBuilder sql = new StringBuilder("create table if not exists " + table(c)
                + " (id integer primary key autoincrement");
        for (Field f : fields(c)) {
            Class<?> t = f.getType();
            String type = t == String.class ? "text"
                    : t == float.class || t == Float.class || t == double.class || t == Double.class ? "real" : "integer";
            sql.append(", ").append(f.getName()).append(' ').append(type);
        }
        sDb.execSQL(sql.append(')').toString());
    }

    /** The stored fields: non-static, non-transient, of a column type, except the id field. */
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && !f.getName().equalsIgnoreCase("id") && columnType(f.getType())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Only these types become columns, so a java.util.Date field, for one, is silently not stored,
     * unlike LitePal, which keeps Date fields as well.
     */
    private static boolean columnType(Class<?> t) {
        return COLUMN_TYPES.contains(t);
    }

    private static ContentValues values(Object o) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(o.getClass())) {
            Object v = f.get(o);
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), v.toString());
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        return cursor.getInt(i) != 0; // boolean
    }

    /** Records the row id, and writes it to a field named id when the class has one. */
    private static void setId(Object o, long id) throws IllegalAccessException {
        if (o instanceof DataSupport) {
            ((DataSupport) o).baseObjId = id;
        }
        for (Class<?> k = o.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    if (f.getType() == int.class || f.getType() == Integer.class) f.set(o, (int) id);
                    else if (f.getType() == long.class || f.getType() == Long.class) f.set(o, id);
                    return;
                }
            }
        }
    }

    /** Through the constructor with the fewest parameters (default values), as rows have no other. */
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                best = k;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            params[i] = !t.isPrimitive() ? null : t == boolean.class ? Boolean.FALSE : t == char.class ? (Object) '\0'
                    : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f : t == double.class ? (Object) 0d
                    : t == byte.class ? (Object) (byte) 0 : t == short.class ? (Object) (short) 0 : (Object) 0;
        }
        best.setAccessible(true);
        return c.cast(best.newInstance(params));
    }
}
