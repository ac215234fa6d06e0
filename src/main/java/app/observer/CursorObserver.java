/*
 * Watches content changes on a Handler created on the constructing thread. For its list-adapter
 * owner, it re-queries the owner's cursor when auto-requery is on and stores whether that
 * succeeded in the owner's dataValid flag. The shown constructor always sets kind to 0.
 */
package app.observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.t_2;

public final class CursorObserver extends ContentObserver {
    public final int kind;
    public final Object owner;

    public CursorObserver(LanguageSelectListener languageSelectListener) {
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        super(new Handler());
        kind = 0;
        owner = languageSelectListener;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        switch (kind) {
            case 0:
                // Kind 0 also receives notifications caused by its own changes.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean z) {
        switch (kind) {
            case 0: {
                LanguageSelectListener languageSelectListener = (LanguageSelectListener) owner;
                Cursor cursor;
                // The requery is skipped when auto-requery is off or the cursor is null or closed,
                // which leaves dataValid unchanged.
                if (languageSelectListener.autoRequery && (cursor = languageSelectListener.cursor) != null && !cursor.isClosed()) {
                    Cursor cursor2 = languageSelectListener.cursor;
                    // requery returns false on failure, and that marks the owner's data invalid.
                    languageSelectListener.dataValid = cursor2.requery();
                    break;
                }
                break;
            }
            default:
                super.onChange(z);
                break;
        }
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        switch (kind) {
            case 1:
                ((t_2) owner).c();
                break;
            default:
                super.onChange(z, uri);
                break;
        }
    }
}
