/*
 * Private callback that casts its argument to a HashMap, then throws NullPointerException.
 */
package com.example.chatgpt.history

import java.util.HashMap

private class ReorganizeAndDisplayDataCallback : ((Any?) -> Unit) {
    override fun invoke(data: Any?) {
        data as HashMap<*, *>
        throw NullPointerException()
    }
}
