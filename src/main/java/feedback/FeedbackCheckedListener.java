/*
 * Declares only a constant, which an interface field makes implicitly public, static and final.
 */
package feedback;

/** Hears the exit screen's app list; dialogId names the dialog that the AI-entry dialogs share. */
public interface FeedbackCheckedListener {
    int dialogId = 0;
}
