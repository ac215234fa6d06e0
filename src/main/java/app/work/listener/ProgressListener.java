/*
 * Callback for progress values and for a change of animation state.
 */
package app.work.listener;

public interface ProgressListener {
    void onProgressChanged(int progress);
    void onStateChanged(boolean isFirstAnimation);
}
