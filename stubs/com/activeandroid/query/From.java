// Stand-in for ActiveAndroid's From: a SELECT or DELETE on one Model table with an optional
// WHERE clause (values passed as bind args) and ORDER BY. A DELETE returns no rows.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    /** The clause uses '?' placeholders; each arg is bound to one of them in order. */
    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            this.args[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** All matching rows as new models; for a delete, deletes them and returns an empty list. */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    /** The first matching row, or null; for a delete, deletes all matching rows and returns null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> run(String limit) {
        String table = type.getAnnotation(Table.class).name();
        if (delete) {
            ActiveAndroid.getDatabase().delete(table, where, args);
            return new ArrayList<>();
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase()
                .query(table, null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                Model model = type.getDeclaredConstructor().newInstance();
                model.readRow(cursor);
                rows.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }
}
