// Stand-in for LitePal's LitePalSupport; not the library's code.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    /** Row id once saved or found, else 0. */
    public transient long baseObjId;

    /** Inserts this object, or updates its row when it was saved or found before. */
    public boolean save() {
        SQLiteDatabase db = LitePal.database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                Object value = f.get(this);
                if (value == null) values.putNull(f.getName());
                else values.put(f.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = getClass().getSimpleName();
        if (baseObjId > 0) return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) == 1;
        baseObjId = db.insert(table, null, values);
        return baseObjId != -1;
    }
}
