// Stand-in for LitePal; not the library's code.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps each model class in an SQLite table of its simple name, with an "id" key and a column per
 * field (String: text, other types: integer). initialize(Context) must run first, e.g. in
 * Application.onCreate.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The database, with the table of modelClass created if missing. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + modelClass.getSimpleName()
                    + " (id integer primary key autoincrement");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " text" : " integer");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** The persisted fields of modelClass: its own and its superclasses' below LitePalSupport. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
