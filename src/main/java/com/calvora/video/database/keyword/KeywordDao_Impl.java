/*
 * Implements KeywordDao on top of a RoomDatabase. Each write runs in its own transaction. The
 * insert adapter and the two shared delete statements are built once in the constructor and
 * reused, and a statement is acquired and released on every call. Reads map the id and content
 * columns onto Keyword by constructing it from content and then setting id. queryAll runs
 * synchronously on the caller's thread, while single binds its argument at once but queries only
 * when the returned Single is subscribed.
 */
package com.calvora.video.database.keyword;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class KeywordDao_Impl implements KeywordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfKeyword;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KeywordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyword = new EntityInsertionAdapter<Keyword>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a Keyword whose id is 0 as a NULL id rather than 0, while any other
        // id replaces the existing row with that id on conflict.
        return "INSERT OR REPLACE INTO `channel_keyword`(`id`,`content`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Keyword value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so null content is bound as SQL NULL instead.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM channel_keyword Where content IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel_keyword";
        return _query;
      }
    };
  }

  @Override
  public void insert(Keyword sys) {
    // setTransactionSuccessful must come before endTransaction or the insert is rolled back; if
    // insert throws, it is skipped and the finally block rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyword.insert(sys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String content) {
    // acquire returns the shared statement, or a new one if it is already in use; release in
    // finally hands it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // With a NULL argument, content IN (NULL) matches no row, so delete(null) removes nothing.
      if (content == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, content);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Keyword> queryAll() {
    final String _sql = "SELECT * FROM channel_keyword ORDER BY id DESC LIMIT 10";
    // Pooled query with zero bind arguments; it is released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      // The initial capacity comes from the cursor's row count, which LIMIT 10 caps at ten.
      final List<Keyword> _result = new ArrayList<Keyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Keyword _item;
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        // Keyword is built from content alone, and the id is applied afterwards through its
        // setter.
        _item = new Keyword(_tmpContent);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Keyword> single(String content) {
    final String _sql = "SELECT * FROM channel_keyword Where content IN (?)";
    // The argument is bound now, but the query runs on each subscription, so every subscriber
    // re-reads the table with the same content value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    return Single.fromCallable(new Callable<Keyword>() {
      @Override
      public Keyword call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final Keyword _result;
          // Only the first row is read, and any further rows with the same content are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result = new Keyword(_tmpContent);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          if(_result == null) {
            // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
            // delivered as the error.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not after each
      // run, so repeated subscriptions can reuse the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
