/*
 * Maps Message objects to rows of a SQLite table named MESSAGE for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, loads and updates rows. The primary key is the text message
 * id rather than an SQLite rowid. Each entry in Properties has an ordinal, and that ordinal is
 * used in three places: the column order in createTable, the 1-based bind index in both bindValues
 * methods (ordinal + 1), and the cursor position in readKey and both readEntity methods (offset +
 * ordinal). Adding, removing or reordering a column means changing all of these together, or
 * values are written to and read from the wrong columns.
 */
package net.lanvevan.message.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.lanvevan.message.db.message.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type means every lookup, delete and identity check works on msgId.
 */
public class MessageDao extends AbstractDao<Message, String> {

    /**
     * This name matches the table name quoted by hand in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * 属性对象,可用于构建查询
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * MsgId sets the primary-key flag. Ordinals run from 0 to 19 with no gaps, and the read
         * and bind code depends on that order.
         */
        public final static Property MsgId = new Property(0, String.class, "msgId", true, "MSG_ID");
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "MSG_TYPE");
        public final static Property ContentType = new Property(2, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property FromType = new Property(3, int.class, "fromType", false, "FROM_TYPE");
        public final static Property FromId = new Property(4, String.class, "fromId", false, "FROM_ID");
        public final static Property FromCid = new Property(5, String.class, "fromCid", false, "FROM_CID");
        public final static Property FromUserId = new Property(6, String.class, "fromUserId", false, "FROM_USER_ID");
        public final static Property FromName = new Property(7, String.class, "fromName", false, "FROM_NAME");
        public final static Property FromCompany = new Property(8, String.class, "fromCompany", false, "FROM_COMPANY");
        public final static Property FromAppId = new Property(9, String.class, "fromAppId", false, "FROM_APP_ID");
        public final static Property ToType = new Property(10, int.class, "toType", false, "TO_TYPE");
        public final static Property ToId = new Property(11, String.class, "toId", false, "TO_ID");
        public final static Property ToCid = new Property(12, String.class, "toCid", false, "TO_CID");
        public final static Property ToUserId = new Property(13, String.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToName = new Property(14, String.class, "toName", false, "TO_NAME");
        public final static Property ToCompany = new Property(15, String.class, "toCompany", false, "TO_COMPANY");
        public final static Property ToAppId = new Property(16, String.class, "toAppId", false, "TO_APP_ID");
        /**
         * A long column, stored as INTEGER NOT NULL and read back with getLong, so the full 64-bit
         * value is kept.
         */
        public final static Property DateTime = new Property(17, long.class, "dateTime", false, "DATE_TIME");
        /**
         * A boolean column, which SQLite stores as INTEGER 0 or 1; bindValues and readEntity
         * convert in each direction.
         */
        public final static Property Shown = new Property(18, boolean.class, "shown", false, "SHOWN");
        public final static Property NoticeMessageContent = new Property(19, String.class, "noticeMessageContent", false, "NOTICE_MESSAGE_CONTENT");

    }


    public MessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors only pass their arguments to AbstractDao; this one also hands it the
     * session.
     */
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建Message的表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "MESSAGE" and does
        // nothing when the table is already there; with false, SQLite fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives (int, long, boolean) are NOT NULL because they always
        // have a value; String columns allow NULL, except MSG_ID, which is the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: msgId
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 1: msgType
                "\"CONTENT_TYPE\" TEXT," + // 2: contentType
                "\"FROM_TYPE\" INTEGER NOT NULL ," + // 3: fromType
                "\"FROM_ID\" TEXT," + // 4: fromId
                "\"FROM_CID\" TEXT," + // 5: fromCid
                "\"FROM_USER_ID\" TEXT," + // 6: fromUserId
                "\"FROM_NAME\" TEXT," + // 7: fromName
                "\"FROM_COMPANY\" TEXT," + // 8: fromCompany
                "\"FROM_APP_ID\" TEXT," + // 9: fromAppId
                "\"TO_TYPE\" INTEGER NOT NULL ," + // 10: toType
                "\"TO_ID\" TEXT," + // 11: toId
                "\"TO_CID\" TEXT," + // 12: toCid
                "\"TO_USER_ID\" TEXT," + // 13: toUserId
                "\"TO_NAME\" TEXT," + // 14: toName
                "\"TO_COMPANY\" TEXT," + // 15: toCompany
                "\"TO_APP_ID\" TEXT," + // 16: toAppId
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 17: dateTime
                "\"SHOWN\" INTEGER NOT NULL ," + // 18: shown
                "\"NOTICE_MESSAGE_CONTENT\" TEXT);"); // 19: noticeMessageContent
    }

    /**
     * 删除消息表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true,
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // The same statement is reused for many entities, and null strings are skipped rather than
        // bound. Without this clear, a skipped index would keep the previous entity's value; after
        // it, an unbound parameter is NULL.
        stmt.clearBindings();

        String msgId = entity.getMsgId();
        // If msgId is null, index 1 stays NULL, and the insert breaks the NOT NULL primary-key
        // constraint in SQLite.
        if (msgId != null) {
            stmt.bindString(1, msgId);
        }
        // Primitive fields are always bound, with no null check, so these indexes never carry over
        // a stale value.
        stmt.bindLong(2, entity.getMsgType());

        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(3, contentType);
        }
        stmt.bindLong(4, entity.getFromType());

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(5, fromId);
        }

        String fromCid = entity.getFromCid();
        if (fromCid != null) {
            stmt.bindString(6, fromCid);
        }

        String fromUserId = entity.getFromUserId();
        if (fromUserId != null) {
            stmt.bindString(7, fromUserId);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(8, fromName);
        }

        String fromCompany = entity.getFromCompany();
        if (fromCompany != null) {
            stmt.bindString(9, fromCompany);
        }

        String fromAppId = entity.getFromAppId();
        if (fromAppId != null) {
            stmt.bindString(10, fromAppId);
        }
        stmt.bindLong(11, entity.getToType());

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(12, toId);
        }

        String toCid = entity.getToCid();
        if (toCid != null) {
            stmt.bindString(13, toCid);
        }

        String toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindString(14, toUserId);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(15, toName);
        }

        String toCompany = entity.getToCompany();
        if (toCompany != null) {
            stmt.bindString(16, toCompany);
        }

        String toAppId = entity.getToAppId();
        if (toAppId != null) {
            stmt.bindString(17, toAppId);
        }
        stmt.bindLong(18, entity.getDateTime());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(19, entity.getShown() ? 1L : 0L);

        String noticeMessageContent = entity.getNoticeMessageContent();
        if (noticeMessageContent != null) {
            stmt.bindString(20, noticeMessageContent);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, but for Android's SQLiteStatement
     * directly. The two bodies must stay identical, or rows would differ depending on which
     * statement type AbstractDao uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(1, msgId);
        }
        stmt.bindLong(2, entity.getMsgType());

        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(3, contentType);
        }
        stmt.bindLong(4, entity.getFromType());

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(5, fromId);
        }

        String fromCid = entity.getFromCid();
        if (fromCid != null) {
            stmt.bindString(6, fromCid);
        }

        String fromUserId = entity.getFromUserId();
        if (fromUserId != null) {
            stmt.bindString(7, fromUserId);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(8, fromName);
        }

        String fromCompany = entity.getFromCompany();
        if (fromCompany != null) {
            stmt.bindString(9, fromCompany);
        }

        String fromAppId = entity.getFromAppId();
        if (fromAppId != null) {
            stmt.bindString(10, fromAppId);
        }
        stmt.bindLong(11, entity.getToType());

        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(12, toId);
        }

        String toCid = entity.getToCid();
        if (toCid != null) {
            stmt.bindString(13, toCid);
        }

        String toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindString(14, toUserId);
        }

        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(15, toName);
        }

        String toCompany = entity.getToCompany();
        if (toCompany != null) {
            stmt.bindString(16, toCompany);
        }

        String toAppId = entity.getToAppId();
        if (toAppId != null) {
            stmt.bindString(17, toAppId);
        }
        stmt.bindLong(18, entity.getDateTime());
        stmt.bindLong(19, entity.getShown() ? 1L : 0L);

        String noticeMessageContent = entity.getNoticeMessageContent();
        if (noticeMessageContent != null) {
            stmt.bindString(20, noticeMessageContent);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0. For example, with offset 5 the key is read from column 5 and dateTime from column 22.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * 从数据库中获取Message对象
     */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // The arguments follow the Message constructor's parameter order, which here matches the
        // ordinals. String columns are checked with isNull so that SQL NULL becomes a Java null.
        // Primitive columns are read directly because the schema declares them NOT NULL.
        Message entity = new Message( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                // msgId 0
                cursor.getInt(offset + 1),
                // msgType 1
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                // contentType 2
                cursor.getInt(offset + 3),
                // fromType 3
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                // fromId 4
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                // fromCid 5
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                // fromUserId 6
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                // fromName 7
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                // fromCompany 8
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                // fromAppId 9
                cursor.getInt(offset + 10),
                // toType 10
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                // toId 11
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                // toCid 12
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                // toUserId 13
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                // toName 14
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                // toCompany 15
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                // toAppId 16
                cursor.getLong(offset + 17),
                // dateTime 17
                cursor.getShort(offset + 18) != 0,
                // shown 18
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19)
                // noticeMessageContent 19
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Fills an existing object in place instead of building a new one, using the same offsets
        // and conversions as the constructor form above; keep the two in step.
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setContentType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromType(cursor.getInt(offset + 3));
        entity.setFromId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFromCid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromCompany(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setToType(cursor.getInt(offset + 10));
        entity.setToId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setToCid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setToUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setToName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToCompany(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setToAppId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDateTime(cursor.getLong(offset + 17));
        // Reads the stored 0 or 1 as a short; any nonzero value gives true.
        entity.setShown(cursor.getShort(offset + 18) != 0);
        entity.setNoticeMessageContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * The insert's rowId is ignored, because the key is the msgId already set on the entity before
     * insert, so it is returned as it is.
     */
    @Override
    protected final String updateKeyAfterInsert(Message entity, long rowId) {
        return entity.getMsgId();
    }

    @Override
    public String getKey(Message entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // Any non-null msgId counts as a key, including an empty string.
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Message objects may be updated, and refreshed from
        // the database in place.
        return true;
    }
}
