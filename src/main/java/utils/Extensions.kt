/*
 * @file:JvmName makes Java see these top-level functions as static members of a class named
 * Extensions. They cover logging, toasts, the clipboard, sharing and the app's private image
 * files. The image helpers create their files under filesDir/images through createImageFile.
 */
@file:JvmName("Extensions")

package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/** The app's analytics events; no analytics service is reachable here, so they go to the log. */
fun logEvent(context: Context?, name: String) {
    Log.d("Analytics", name)
}

fun logEvent(fragment: Fragment, name: String) = logEvent(fragment.context, name)

fun printLog(message: String) {
    Log.d("AppLog", message)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

fun shareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity, such as the
    // application.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A new, empty JPEG file for a picture, in the app's own pictures folder. */
fun createImageFile(context: Context): File {
    val folder = File(context.filesDir, "images").apply { mkdirs() }
    // createTempFile adds a random part after the timestamp prefix, so two calls in the same
    // millisecond still get different names.
    return File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", folder)
}

/** Copies a picked content Uri into a new image file of the app's. */
fun copyUriToFile(context: Context, uri: Uri): File? {
    val file = createImageFile(context)
    // When the resolver gives no stream, null is returned, and the file created just above stays
    // on disk, empty.
    val input = context.contentResolver.openInputStream(uri) ?: return null
    input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
    return file
}

/** Writes the bitmap as JPEG into file, or into a new image file when file is null. */
fun saveBitmapToFile(context: Context, bitmap: Bitmap, file: File?): File {
    val target = file ?: createImageFile(context)
    // The quality is 90 out of 100. An existing file is overwritten, not appended to.
    FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return target
}
