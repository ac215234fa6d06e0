/*
 * Writes the cropped bitmap to the activity's croppedFilePath, passes that path and the
 * history-edit flag to the result fragment, then finishes the activity.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.os.Bundle
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity
import java.io.File
import utils.saveBitmapToFile

fun CropFragment.saveCroppedImage() {
    val activity = listener as ResultActivity
    // Save Bitmap to File
    val file = saveBitmapToFile(
        activity, bitmap, File(activity.croppedFilePath)
    )

    // Send File path to ResultFragment
    val bundle = Bundle()
    // decodeCurrentFile reads its path under this same key.
    bundle.putString("FOR_BUNDLE_FILEPATH", file.absolutePath)
    bundle.putBoolean("EDIT_IMAGE_HISTORY_ITEM", activity.isEditImageHistoryItem)

    // resultFragment must already exist, or the !! throws before finishing.
    activity.resultFragment!!.arguments = bundle

    activity.finishWithResult()
}
