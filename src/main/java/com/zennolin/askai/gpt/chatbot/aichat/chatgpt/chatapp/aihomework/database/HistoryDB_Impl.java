/*
 * Room database implementation over the single table scanhomework. createOpenHelper wraps an
 * OpenHelperDelegate in a RoomOpenHelper and lets the configured factory build the real helper.
 * The invalidation tracker watches that table with no shadow or view tables. No auto-migrations or
 * specs are declared, and the DAO's converter needs are reported under its interface. The DAO
 * itself is built once, on first request, and shared.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao_Impl;

import delegate.OpenHelperDelegate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HistoryDB_Impl extends HistoryDB {
    /**
     * Volatile so that the double-checked lock in getHistoryDao hands other threads a fully built
     * DAO.
     */
    public volatile HistoryDao_Impl daoInstance;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);

        return new InvalidationTracker(this, shadowTablesMap, viewTables, "scanhomework");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are the schema identity and legacy hashes. On open, Room compares them
        // with those stored in the database to detect a schema mismatch.
        RoomOpenHelper callback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 3, 1), "783bfd9878fb19b0dfe3c0872cfc4841",
                "5ae5eb17498f1f73a0cb8a30371a595d");

        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /** Starts tracking table changes once the database is open; called by OpenHelperDelegate. */
    public final void openInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            // Rows are deleted inside a transaction. The finally block always ends it, so a failed
            // delete rolls back instead of leaving the transaction open.
            super.beginTransaction();
            db.execSQL("DELETE FROM `scanhomework`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint pushes the deletion into the main file before space is
            // reclaimed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer one is still
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final HistoryDao getHistoryDao() {
        // The unlocked check skips the lock once the DAO exists. The second check inside the lock
        // stops two threads from each building their own DAO.
        if (this.daoInstance != null) {
            return this.daoInstance;
        } else {
            synchronized(this) {
                if (this.daoInstance != null) {
                    return this.daoInstance;
                } else {
                    this.daoInstance = new HistoryDao_Impl(this);
                    return this.daoInstance;
                }
            }

        }
    }
}
