/*
 * Supplies Room's open helper with the SQL for the scanhomework table and with the hooks it calls
 * around opening the database. createAllTables and dropAllTables run the create and drop
 * statements, and onOpen starts the database's invalidation tracker. Schema validation reports
 * success without inspecting the table. The version passed to the constructor goes to
 * RoomOpenHelper.Delegate.
 */
package delegate;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Creates and opens the history database's one table, scanhomework, for HistoryDB_Impl. */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    private final RoomDatabase database;

    /**
     * Only version is handed on to the superclass, and only database is kept.
     */
    public OpenHelperDelegate(RoomDatabase database, int kind, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite never reuses the ids of deleted rows. dateTime,
        // isChatVoice, chatHistory and isSelected are NOT NULL and must be supplied on insert,
        // while both file paths may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scanhomework` (`croppedFilePath` TEXT, `originalFilePath` TEXT, "
                + "`dateTime` INTEGER NOT NULL, `isChatVoice` INTEGER NOT NULL, `chatHistory` TEXT NOT NULL, "
                + "`isSelected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `scanhomework`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        ((com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.HistoryDB_Impl) database).openInvalidationTracker(db);
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
