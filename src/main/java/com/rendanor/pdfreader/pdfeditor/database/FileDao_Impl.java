/*
 * Implements the FileDao reads and writes against the pdf_table table of a RoomDatabase. The
 * constructor prepares one insertion adapter and four reusable write statements. Each write method
 * acquires its statement, binds arguments in placeholder order, runs it inside a transaction and
 * releases it in finally. Read methods bind a RoomSQLiteQuery and either run it once
 * (getPDFFileById) or wrap it in a LiveData from the invalidation tracker, which re-runs the query
 * whenever pdf_table changes. Every read maps the eight columns of a row onto a new PdfEntityModel
 * through its setters, and a single-row lookup with no match yields null.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rendanor.pdfreader.pdfeditor.model.PdfEntityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FileDao_Impl implements FileDao {
  /**
   * Database that every statement, transaction and invalidation-tracked LiveData in this class
   * runs against; all members share it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a PdfEntityModel with INSERT OR REPLACE. A row that conflicts with an existing row on a
   * unique or primary-key constraint therefore replaces that row instead of making the insert
   * fail.
   */
  private final EntityInsertionAdapter<PdfEntityModel> __insertionAdapterOfPdfEntityModel;

  /**
   * Each SharedSQLiteStatement field compiles its SQL once and hands the same statement back from
   * acquire while no other caller holds it. Every acquire must therefore be paired with a release,
   * or later calls compile fresh statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePDF;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdfEntityModel = new EntityInsertionAdapter<PdfEntityModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind below: path is 1, name 2, size
        // 3, and so on through page at 8.
        return "INSERT OR REPLACE INTO `pdf_table` (`path`,`name`,`size`,`date`,`recent`,`favorite`,`updateAt`,`page`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PdfEntityModel value) {
        // A null path or name is stored as SQL NULL through bindNull. The six numeric fields are
        // always bound as longs, so the int getters widen without loss.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getRecent());
        stmt.bindLong(6, value.getFavorite());
        stmt.bindLong(7, value.getUpdateAt());
        stmt.bindLong(8, value.getPage());
      }
    };
    this.__preparedStmtOfDeleteFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If a null path is bound, path = NULL is never true in SQL, so the statement deletes
        // nothing.
        final String _query = "DELETE FROM pdf_table WHERE path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table in one statement.
        final String _query = "DELETE FROM pdf_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePDF = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the favorite column changes; every other column of the matching row keeps its
        // value.
        final String _query = "UPDATE pdf_table SET favorite = ? WHERE path = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames a row in place. For example, pathOld "/a/x.pdf", pathNew "/b/y.pdf" and nameNew
        // "y.pdf" rewrite the row keyed by /a/x.pdf with the new path and name, and keep its size,
        // date, recent, favorite, updateAt and page.
        final String _query = "UPDATE pdf_table SET path = ?, name = ? WHERE path = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<PdfEntityModel> pdfEntityModels) {
    // Throws if the caller is inside a suspending transaction, because this method opens its own
    // blocking transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch, so the table never holds half
    // a list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPdfEntityModel.insert(pdfEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPDFFile(PdfEntityModel pdfEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertAll for a single row; a conflicting row is replaced rather than
      // rejected.
      __insertionAdapterOfPdfEntityModel.insert(pdfEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFile(String path) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. The finally block releases the statement
    // even if execution throws, so it returns to the shared slot for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFile.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count becomes the
      // method's result. It is 0 when no row has this path, including when path is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFile.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here, unlike in deleteFile.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updatePDF(String path, int isFav) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePDF.acquire();
    int _argIndex = 1;
    // isFav is stored exactly as given, with no limit to 0 or 1. A row written with, say, 2 is
    // later found by getFavoritePDF only when it is asked for 2.
    _stmt.bindLong(_argIndex, isFav);
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePDF.release(_stmt);
    }
  }

  @Override
  public void updatePath(String pathOld, String pathNew, String nameNew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
    // Arguments are bound in placeholder order, not parameter order: pathNew goes to 1, nameNew to
    // 2, and pathOld to 3 for the WHERE clause.
    int _argIndex = 1;
    if (pathNew == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pathNew);
    }
    _argIndex = 2;
    if (nameNew == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameNew);
    }
    _argIndex = 3;
    if (pathOld == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pathOld);
    }
    __db.beginTransaction();
    try {
      // If no row has pathOld, nothing changes and no error is raised. The caller cannot tell this
      // case apart, because the row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePath.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PdfEntityModel>> getAllPdf() {
    final String _sql = "SELECT * FROM pdf_table";
    // Acquires a pooled query with zero bind arguments. It stays held for the lifetime of the
    // LiveData, because the callable re-runs the same query on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData re-runs the callable whenever pdf_table is modified while the LiveData has
    // active observers. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<List<PdfEntityModel>>() {
      @Override
      public List<PdfEntityModel> call() throws Exception {
        // This runs on the database's background query executor, not the caller's thread. The
        // false flag skips copying the cursor into memory, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order that SELECT * returns. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<PdfEntityModel> _result = new ArrayList<PdfEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PdfEntityModel _item;
            _item = new PdfEntityModel();
            final String _tmpPath;
            // getString returns null for SQL NULL, so path and name may be null in the model.
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpRecent;
            _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
            _item.setRecent(_tmpRecent);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _item.setUpdateAt(_tmpUpdateAt);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure while mapping still frees it.
          _cursor.close();
        }
      }

      // The query cannot be released after one run, since later invalidations reuse it. It is
      // released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<PdfEntityModel> getPDFFile(final String path) {
    final String _sql = "SELECT * FROM pdf_table WHERE path = ?";
    // There is one bind slot, for the path. Binding happens once here, so every re-run of the
    // returned LiveData queries the same path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<PdfEntityModel>() {
      @Override
      public PdfEntityModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final PdfEntityModel _result;
          // moveToFirst is false when nothing matches, so the LiveData emits null for an absent
          // path. If several rows match, only the first is mapped.
          if(_cursor.moveToFirst()) {
            _result = new PdfEntityModel();
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _result.setPath(_tmpPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final int _tmpRecent;
            _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
            _result.setRecent(_tmpRecent);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _result.setFavorite(_tmpFavorite);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _result.setUpdateAt(_tmpUpdateAt);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _result.setPage(_tmpPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot lookup with the same SQL and mapping as getPDFFile. It returns the model
   * directly on the calling thread, or null when no row has this path.
   */
  @Override
  public PdfEntityModel getPDFFileById(String path) {
    final String _sql = "SELECT * FROM pdf_table WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData readers, this query runs synchronously on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final PdfEntityModel _result;
      if(_cursor.moveToFirst()) {
        _result = new PdfEntityModel();
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final int _tmpRecent;
        _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
        _result.setRecent(_tmpRecent);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        _result.setUpdateAt(_tmpUpdateAt);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _result.setPage(_tmpPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used only once, so it is released right after the cursor closes rather than
      // left to a finalizer.
      _statement.release();
    }
  }

  /**
   * Same SQL, binding and mapping as getPDFFile. It emits a fresh lookup after each change to
   * pdf_table, and null while the path is missing.
   */
  @Override
  public LiveData<PdfEntityModel> getPDFFileByPath(final String path) {
    final String _sql = "SELECT * FROM pdf_table WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<PdfEntityModel>() {
      @Override
      public PdfEntityModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final PdfEntityModel _result;
          if(_cursor.moveToFirst()) {
            _result = new PdfEntityModel();
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _result.setPath(_tmpPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final int _tmpRecent;
            _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
            _result.setRecent(_tmpRecent);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _result.setFavorite(_tmpFavorite);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _result.setUpdateAt(_tmpUpdateAt);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _result.setPage(_tmpPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PdfEntityModel>> getRecentPDF(final int isRecent) {
    // Selects rows whose recent column equals isRecent, newest updateAt first. Rows with equal
    // updateAt come back in an order SQL leaves unspecified.
    final String _sql = "SELECT * FROM pdf_table WHERE recent = ? ORDER BY updateAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound once, so the LiveData keeps filtering on this isRecent value for its
    // whole life.
    _statement.bindLong(_argIndex, isRecent);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<List<PdfEntityModel>>() {
      @Override
      public List<PdfEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          // As in getAllPdf, the result is an empty list rather than null when no row matches.
          final List<PdfEntityModel> _result = new ArrayList<PdfEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PdfEntityModel _item;
            _item = new PdfEntityModel();
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpRecent;
            _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
            _item.setRecent(_tmpRecent);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _item.setUpdateAt(_tmpUpdateAt);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PdfEntityModel>> getFavoritePDF(final int isFavorite) {
    // There is no ORDER BY, so the list order is whatever SQLite returns and may differ between
    // emissions.
    final String _sql = "SELECT * FROM pdf_table WHERE favorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Matches only rows whose favorite equals this exact value, for example 1 after
    // updatePDF(path, 1).
    _statement.bindLong(_argIndex, isFavorite);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<List<PdfEntityModel>>() {
      @Override
      public List<PdfEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final List<PdfEntityModel> _result = new ArrayList<PdfEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PdfEntityModel _item;
            _item = new PdfEntityModel();
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpRecent;
            _tmpRecent = _cursor.getInt(_cursorIndexOfRecent);
            _item.setRecent(_tmpRecent);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _item.setUpdateAt(_tmpUpdateAt);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
