package app.history;

import android.content.Context;

import androidx.room.w_2;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.HistoryDB;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;
import com.bumptech.glide.d_2;

public final class HistoryRepository {
    public static final ChatOptions defaultOptions = new ChatOptions(0, 0);

    public static HistoryRepository instance;

    public HistoryDB database;

    /**
     * The database name "Scan_Homework" is fixed, so every repository builds against the same
     * name.
     */
    public HistoryRepository(Context context) {
        // database is an instance field, so this branch runs on every construction.
        if (database == null) {
            w_2 builder = d_2.i(context, HistoryDB.class, "Scan_Homework");
            // set the builder's flags before building the database
            builder.l = false;
            builder.m = true;
            database = (HistoryDB) builder.b();
        }
    }

    /**
     * Does nothing when the database or its DAO is null, and never reports whether a row was
     * removed.
     */
    public final void deleteHistory(int id) {
        HistoryDB db = database;
        if (db != null) {
            HistoryDao dao = db.getHistoryDao();
            if (dao != null) dao.deleteById(id);
        }
    }
}
