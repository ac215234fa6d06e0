/*
 * Holds one shared ChatOptions whose logLevel ExecutorThread reads after a task throws.
 */
package app.threading;

import app.history.ChatOptions;

public interface ExecutorDefaults {
    ChatOptions options = new ChatOptions(10);
}
