// Stand-in for the ActiveAndroid library: opens the app database "app.db" and, when it is first
// created, builds it from the asset "database.sql" (statements end with ';' at the end of a line).
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ActiveAndroid {
    private static SQLiteDatabase database;

    private ActiveAndroid() {}

    /** Opens "app.db" for this context, replacing any database opened by an earlier call. */
    public static void initialize(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                runScript(db, readAsset(context, "database.sql"));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
        if (database != null) {
            database.close();
        }
        database = helper.getWritableDatabase();
    }

    /** The database opened by the last initialize call. */
    public static SQLiteDatabase getDatabase() {
        return database;
    }

    private static void runScript(SQLiteDatabase db, String script) {
        db.beginTransaction();
        try {
            for (String statement : script.split("(?m);[ \\t]*$")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement.trim());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read asset " + name, e);
        }
    }
}
