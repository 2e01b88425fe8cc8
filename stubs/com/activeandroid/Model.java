// Stand-in for ActiveAndroid's Model: a row of the @Table named on the subclass, with its own
// row id in column "Id" and its @Column fields (int/Integer, long/Long, String) as the values.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long id;

    /** The row id, or null while the model has not been saved or loaded. */
    public final Long getId() {
        return id;
    }

    /** Two models are equal when they are rows of one table with the same row id. */
    @Override
    public boolean equals(Object other) {
        if (id == null || other == null || other.getClass() != getClass()) {
            return this == other;
        }
        return id.equals(((Model) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? super.hashCode() : id.hashCode();
    }

    /** Inserts a new row, or updates the row this model came from. */
    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else {
                    throw new IllegalStateException("Unsupported column type: " + field);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (id == null) {
            id = ActiveAndroid.getDatabase().insertOrThrow(tableName(), null, values);
        } else {
            ActiveAndroid.getDatabase().update(tableName(), values, "Id=?", new String[] {id.toString()});
        }
    }

    /** Deletes this model's row by its row id. */
    public final void delete() {
        if (id != null) {
            ActiveAndroid.getDatabase().delete(tableName(), "Id=?", new String[] {id.toString()});
        }
    }

    /** Sets the row id and the @Column fields from the cursor's current row (used by queries). */
    public final void readRow(Cursor cursor) {
        String[] names = cursor.getColumnNames();
        id = cursor.getLong(indexOf(names, "Id"));
        try {
            for (Field field : columnFields(getClass())) {
                int index = indexOf(names, field.getAnnotation(Column.class).name());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index) && !type.isPrimitive()) {
                    field.set(this, null);
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else {
                    throw new IllegalStateException("Unsupported column type: " + field);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private String tableName() {
        return getClass().getAnnotation(Table.class).name();
    }

    // SQLite column names ignore case, so the lookup does too.
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
