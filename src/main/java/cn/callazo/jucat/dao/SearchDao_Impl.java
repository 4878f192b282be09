/*
 * Implements the search-history DAO against the search_history table, using two adapters and one
 * shared delete statement that the constructor builds once. Each write (insert, update, delete
 * all) runs in its own transaction. That transaction is marked successful only after the statement
 * finishes, so an exception rolls back the whole batch. Each read acquires a pooled query and
 * copies every cursor row into a new SearchTag through its setters. The cursor is closed and the
 * query released in finally, even when reading fails.
 */
package cn.callazo.jucat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.callazo.jucat.entities.SearchTag;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchTag;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTag;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that conflicts on the table's key overwrite the old row
    // instead of failing, so inserting an existing tag refreshes its count and time.
    this.__insertionAdapterOfSearchTag = new EntityInsertionAdapter<SearchTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history`(`name`,`search_count`,`create_on`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTag value) {
        // Parameter indexes are 1-based and follow the column order of the query; a null name goes
        // through bindNull, any other name is bound as text.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // search_count and create_on are primitives, so they are always bound, as integers.
        stmt.bindLong(2, value.getSearch_count());
        stmt.bindLong(3, value.getCreate_time());
      }
    };
    // Update matches rows by the tag's current name, and the new name and the WHERE key come from
    // the same getter, so this path can change count and time but never rename a tag.
    this.__updateAdapterOfSearchTag = new EntityDeletionOrUpdateAdapter<SearchTag>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves any constraint conflict raised by the update by removing the
        // conflicting row rather than aborting.
        return "UPDATE OR REPLACE `search_history` SET `name` = ?,`search_count` = ?,`create_on` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTag value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getSearch_count());
        stmt.bindLong(3, value.getCreate_time());
        // Parameter 4 feeds the WHERE clause; a null name binds NULL, and name = NULL matches no
        // row in SQL, so such a tag updates nothing.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // One compiled DELETE is reused across calls; acquire and release must be paired so the shared
    // statement is handed back.
    this.__preparedStmtOfDeleteAllTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insertTag(SearchTag... tags) {
    // setTransactionSuccessful runs only after all tags are inserted; if insert throws,
    // endTransaction rolls back every tag in the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTag.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTag(SearchTag... tags) {
    // Returns the rows changed, summed over all tags; for example, three tags of which two exist
    // give 2.
    int _total = 0;
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfSearchTag.handleMultiple(tags);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTag() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTag.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTag.release(_stmt);
    }
  }

  @Override
  public SearchTag findSearchTagByName(String name) {
    // SQLite accepts == as equality; LIMIT 1 keeps only the first matching row.
    final String _sql = "SELECT * FROM search_history WHERE name ==? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which equals nothing, so the lookup then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once; a missing column makes getColumnIndexOrThrow
      // throw IllegalArgumentException.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSearchCount = _cursor.getColumnIndexOrThrow("search_count");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_on");
      final SearchTag _result;
      // Only the first row is read; with no row the method returns null rather than an empty tag,
      // so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new SearchTag();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpSearch_count;
        _tmpSearch_count = _cursor.getInt(_cursorIndexOfSearchCount);
        _result.setSearch_count(_tmpSearch_count);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchTag> findLaestSearchTag() {
    // Newest ten tags by create_on, descending; an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM search_history ORDER BY create_on DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSearchCount = _cursor.getColumnIndexOrThrow("search_count");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_on");
      // Sized to the row count up front; the cursor starts before the first row, so moveToNext
      // visits each row exactly once.
      final List<SearchTag> _result = new ArrayList<SearchTag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchTag _item;
        _item = new SearchTag();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpSearch_count;
        _tmpSearch_count = _cursor.getInt(_cursorIndexOfSearchCount);
        _item.setSearch_count(_tmpSearch_count);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
