/*
 * Holds one process-wide greenDAO session. init opens the database once, getInstance hands the
 * shared manager to callers, and onDestroy closes it and clears the singleton so that a later init
 * can reopen it, possibly with another key. Between onDestroy and the next init, getInstance
 * returns null.
 */
package net.lanvevan.message.db.util;

import android.content.Context;
import android.text.TextUtils;

import net.lanvevan.message.db.greendao.DaoMaster;
import net.lanvevan.message.db.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

import unnamed.DatabaseOpenHelper2;

public class DBManager {
    private DatabaseOpenHelper2 helper;
    private Database db;
    private DaoSession daoSession;

    private static DBManager manager;

    /**
     * 获取到工具类实例
     */
    public static DBManager getInstance(){
        return manager;
    }

    /**
     * 初始化数据库，key 为空时使用未加密的测试库
     * @param context
     * @param key
     */
    public static void init(Context context, String key){
        // A second init while a manager exists is ignored, so a different key has no effect until
        // onDestroy has run.
        if(manager==null) {
            manager = new DBManager(context, key);
        }
    }

    public static void onDestroy(){
        if(manager==null){
            return;
        }
        // The database is closed before its helper, and each field is nulled so that a repeated
        // onDestroy skips them.
        if(manager.db!=null){
            manager.db.close();
            manager.db=null;
        }
        if(manager.helper!=null){
            manager.helper.close();
            manager.helper=null;
        }
        manager.daoSession=null;
        manager=null;
    }

    public DBManager(Context context, String key){
        if(TextUtils.isEmpty(key)){
            helper = new DatabaseOpenHelper2(context, "msg_test.db",
                    null);
            db = helper.getWritableDb();
        }else{
            helper = new DatabaseOpenHelper2(context, "msg.db",
                    null);
            db = helper.getEncryptedWritableDb(key);
        }
        daoSession = new DaoMaster(db).newSession();
    }
    public DatabaseOpenHelper2 getHelper() {
        return helper;
    }

    public Database getDb() {
        return db;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
