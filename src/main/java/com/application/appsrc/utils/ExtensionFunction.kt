package com.application.appsrc.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns at once while the write runs later on the IO dispatcher; any failure is only logged.
 */
fun writeFile(context: Context, text: String) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val root = File(context.filesDir, "RouterData")
            if (!root.exists()) {
                root.mkdirs()
            }
            val filePath = File(root, "router.text")
            // FileWriter without append mode replaces router.text, so only the latest text is
            // kept.
            // use closes the writer even when a write fails.
            FileWriter(filePath).use { writer ->
                writer.append(text)
                writer.flush()
            }
        } catch (e: Exception) {
            Log.d("TAG", "saveTextFile: >>"+e.message)
        }
    }
}
