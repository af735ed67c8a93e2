// Stand-in for LitePal's FluentQuery; not the library's code.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The rows of modelClass's table matching the conditions, in insertion order. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null, conditions[0], args, null, null, "id")) {
            List<Field> fields = LitePal.columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    // Every field that is not a String is read with getInt here, while LitePal
                    // also reads long, boolean, float, double and Date fields by their own types.
                    if (f.getType() == String.class) f.set(model, cursor.getString(i));
                    else if (!cursor.isNull(i)) f.set(model, cursor.getInt(i));
                }
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
