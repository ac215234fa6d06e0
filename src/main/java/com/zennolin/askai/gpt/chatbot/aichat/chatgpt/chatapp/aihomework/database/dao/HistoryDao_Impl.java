/*
 * Stores HistoryModel rows in the scanhomework table and reads them back, turning each row's chat
 * history into a JSON array with Gson on the way in and back into Message objects on the way out.
 * Each write wraps a single statement in a database transaction and ends it in a finally block, so
 * a failed statement leaves nothing committed. Delete and update reuse shared prepared statements
 * that are acquired, bound, run and then released. Both full-row reads map cursor columns by name
 * into a HistoryModel and set its id after construction, since the constructor takes every column
 * except id.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converter.MessageTypeConvertor;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import androidx.room.util.DBUtil;
import com.example.chatgpt.chat.model.Message;
import com.google.gson.Gson;

import kotlin.collections.ArraysKt;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds a HistoryModel's fields to the insert's seven placeholders in the same order as the
  // column list.
  private final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

  // Shared statements are reused between calls, so each use must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModelByID;

  private final MessageTypeConvertor __messageTypeConvertor = new MessageTypeConvertor();

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so the key is left for the database to
        // generate. With OR IGNORE, as the DAO's IGNORE strategy says, a duplicate nonzero id
        // skips the insert instead of replacing the row.
        return "INSERT OR IGNORE INTO `scanhomework` (`croppedFilePath`,`originalFilePath`,`dateTime`,`isChatVoice`,`chatHistory`,`isSelected`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
        // Null paths are bound as SQL NULL, and a query reads them back as null.
        if (value.getCroppedFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCroppedFilePath());
        }
        if (value.getOriginalFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalFilePath());
        }
        stmt.bindLong(3, value.getDateTime());
        // Booleans are stored as 1 or 0, and a query turns them back with a nonzero test.
        final int _tmp = value.isChatVoice() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The chat history is stored as a JSON array
        final String _tmp_1 = new Gson().toJson(value.getChatHistory());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final int _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Bound to the seventh placeholder, the one wrapped in nullif.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scanhomework WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModelByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scanhomework SET chatHistory= ?, dateTime= ? WHERE id=?";
        return _query;
      }
    };
  }

  // The DAO declares no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveChatHistory(final HistoryModel similarityModel) {
    // Room's check that a blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, a conflicting id leaves the stored row as it was and raises no error.
      __insertionAdapterOfHistoryModel.insert(similarityModel);
      __db.setTransactionSuccessful();
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped and ending the transaction rolls
      // it back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, and release in the finally block hands it back for the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateModelByID(final int id, final long dateTime, final List<Message> chatHistory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModelByID.acquire();
    int _argIndex = 1;
    // The stored history is replaced as a whole, so a list of three messages is written as a JSON
    // array of three objects.
    final String _tmp = new Gson().toJson(chatHistory);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Indexes follow the placeholder order in the UPDATE: chatHistory, then dateTime, then id.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dateTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // When no row has this id, nothing changes and no row is inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModelByID.release(_stmt);
    }
  }

  @Override
  public List<HistoryModel> getAllHistory() {
    final String _sql = "SELECT * FROM scanhomework";
    // The query has no placeholders, so zero arguments are declared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * does not matter; a missing column throws.
      final int _cursorIndexOfCroppedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "croppedFilePath");
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilePath");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfIsChatVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatVoice");
      final int _cursorIndexOfChatHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "chatHistory");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count so the list does not grow while rows are added.
      final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryModel _item;
        final String _tmpCroppedFilePath;
        if (_cursor.isNull(_cursorIndexOfCroppedFilePath)) {
          _tmpCroppedFilePath = null;
        } else {
          _tmpCroppedFilePath = _cursor.getString(_cursorIndexOfCroppedFilePath);
        }
        final String _tmpOriginalFilePath;
        if (_cursor.isNull(_cursorIndexOfOriginalFilePath)) {
          _tmpOriginalFilePath = null;
        } else {
          _tmpOriginalFilePath = _cursor.getString(_cursorIndexOfOriginalFilePath);
        }
        final long _tmpDateTime;
        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
        final boolean _tmpIsChatVoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChatVoice);
        _tmpIsChatVoice = _tmp != 0;
        final List<Message> _tmpChatHistory;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChatHistory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChatHistory);
        }
        // Parses the stored JSON array into Message objects and wraps them as a list, so a stored
        // "[]" yields an empty list.
        final Message[] _tmpMessages = new Gson().fromJson(_tmp_1, Message[].class);
        _tmpChatHistory = ArraysKt.toList(_tmpMessages);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        // The id is not a constructor argument, so it is read and set separately below.
        _item = new HistoryModel(_tmpCroppedFilePath,_tmpOriginalFilePath,_tmpDateTime,_tmpIsChatVoice,_tmpChatHistory,_tmpIsSelected);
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
  public int getTotalItems() {
    final String _sql = "SELECT COUNT(*) FROM scanhomework";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, and 0 is the fallback when the cursor has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryModel> getLastFourItems() {
    // Returns the four newest rows by dateTime, or fewer when the table holds fewer than four.
    final String _sql = "SELECT * FROM scanhomework ORDER BY dateTime DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCroppedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "croppedFilePath");
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilePath");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfIsChatVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatVoice");
      final int _cursorIndexOfChatHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "chatHistory");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Row mapping matches getAllHistory column for column.
      final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryModel _item;
        final String _tmpCroppedFilePath;
        if (_cursor.isNull(_cursorIndexOfCroppedFilePath)) {
          _tmpCroppedFilePath = null;
        } else {
          _tmpCroppedFilePath = _cursor.getString(_cursorIndexOfCroppedFilePath);
        }
        final String _tmpOriginalFilePath;
        if (_cursor.isNull(_cursorIndexOfOriginalFilePath)) {
          _tmpOriginalFilePath = null;
        } else {
          _tmpOriginalFilePath = _cursor.getString(_cursorIndexOfOriginalFilePath);
        }
        final long _tmpDateTime;
        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
        final boolean _tmpIsChatVoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChatVoice);
        _tmpIsChatVoice = _tmp != 0;
        final List<Message> _tmpChatHistory;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChatHistory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChatHistory);
        }
        // Same JSON parsing as in getAllHistory: the array text becomes a Message list.
        final Message[] _tmpMessages = new Gson().fromJson(_tmp_1, Message[].class);
        _tmpChatHistory = ArraysKt.toList(_tmpMessages);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item = new HistoryModel(_tmpCroppedFilePath,_tmpOriginalFilePath,_tmpDateTime,_tmpIsChatVoice,_tmpChatHistory,_tmpIsSelected);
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
}
