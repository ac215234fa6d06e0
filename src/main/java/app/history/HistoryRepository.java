/*
 * Gives one shared Room database, named Scan_Homework, through getInstance, and deletes history
 * rows by id through its DAO. Main-thread queries are enabled, so deleteHistory runs synchronously
 * on the calling thread.
 */
package app.history;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.HistoryDB;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;

import kotlin.ranges.IntRange;

public final class HistoryRepository {
    public static final IntRange defaultOptions = new IntRange(0, 0);

    public static HistoryRepository instance;

    public HistoryDB database;

    public HistoryRepository(Context context) {
        if (database == null) {
            RoomDatabase.Builder<HistoryDB> builder = Room.databaseBuilder(context, HistoryDB.class, "Scan_Homework");
            // set the builder's flags before building the database
            builder.fallbackToDestructiveMigration();
            // Without this, Room throws when deleteHistory is called on the UI thread.
            builder.allowMainThreadQueries();
            database = builder.build();
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The application context
     * keeps the singleton from holding an activity.
     */
    public static synchronized HistoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryRepository(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Does nothing, without error, when the database or DAO is null.
     */
    public final void deleteHistory(int id) {
        HistoryDB db = database;
        if (db != null) {
            HistoryDao dao = db.getHistoryDao();
            if (dao != null) dao.deleteById(id);
        }
    }
}
