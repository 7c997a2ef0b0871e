/*
 * Migrates greenDAO tables in three steps. It snapshots each table that already exists into a temp
 * copy, lets the caller's listener drop and recreate the whole schema, then copies the rows back
 * by matching column names. The listener calls must come between the two loops. Only tables listed
 * in `saved` are refilled, so a table that is new in this schema stays empty.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keeps the rows of the given tables across a schema change: each table is copied aside, the
 * listener drops and recreates all tables, then the rows are copied back. Columns the old table
 * lacks take their default, or 0 / '' where the new column is NOT NULL.
 */
public class MigrationHelper {

    public interface TableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, TableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // The table is looked up in sqlite_master, so a DAO whose table does not exist yet is
            // not copied and does not fail.
            Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            if (exists) {
                // Any temp table of the same name still open on this connection is dropped first,
                // so CREATE ... AS does not fail on it.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMP TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }

        // Drop runs with ifExists true because some listed tables may never have existed. Create
        // runs with ifNotExists false because everything was just dropped.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (String table : saved) {
            List<String> oldColumns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA temp.table_info(\"" + table + "_TEMP\")", null);
            while (cursor.moveToNext()) {
                oldColumns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();

            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            cursor = db.rawQuery("PRAGMA main.table_info(\"" + table + "\")", null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String value;
                // Example: the old table has (ID, NAME) and the new one has (ID, NAME, AGE INTEGER
                // NOT NULL with no default, NOTE TEXT). This builds columns "ID","NAME","AGE" and
                // values "ID","NAME",0. NOTE is left out, so it takes its default or NULL.
                if (oldColumns.contains(name)) {
                    value = "\"" + name + "\"";
                } else if (cursor.getInt(cursor.getColumnIndex("notnull")) == 1
                        && cursor.isNull(cursor.getColumnIndex("dflt_value"))) {
                    // Only a declared type containing TEXT gets ''. Every other type, such as REAL
                    // or BLOB, gets 0.
                    value = cursor.getString(cursor.getColumnIndex("type")).toUpperCase().contains("TEXT") ? "''" : "0";
                } else {
                    // A new column that is nullable or has a default is left out of the INSERT, so
                    // SQLite fills it itself.
                    continue;
                }
                columns.append(columns.length() == 0 ? "" : ", ").append('"').append(name).append('"');
                values.append(values.length() == 0 ? "" : ", ").append(value);
            }
            cursor.close();

            // Old columns the new table no longer has never appear in the column list, so their
            // data is dropped with the temp table.
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }
}
