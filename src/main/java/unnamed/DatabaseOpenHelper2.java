/*
 * Opens the message database through greenDAO's generated open helper and, on a schema version
 * change, hands the upgrade to MigrationHelper for the MessageDao table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import net.lanvevan.message.db.greendao.DaoMaster;
import net.lanvevan.message.db.greendao.MessageDao;

import org.greenrobot.greendao.database.Database;

/**
 * 表结构变更时需要将现有的数据迁移到新表中
 */
public class DatabaseOpenHelper2 extends DaoMaster.BaseOpenHelper {

    public DatabaseOpenHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Runs the same migration for any version pair; the listener lets MigrationHelper drop and
        // recreate every table through DaoMaster.
        MigrationHelper.migrate(db, new MigrationHelper.TableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, MessageDao.class);
    }
}
