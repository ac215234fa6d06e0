/*
 * Builds the selectable language list from three string-array resources and switches the running
 * app to a chosen language, saving that language's list index.
 */
@file:JvmName("Languages")

package app.language

import android.content.Context
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import engine.app.fcm.GCMPreferences
import java.util.Locale

/** The languages the app can be shown in, in the order of their saved index. */
fun getLanguageList(context: Context): ArrayList<LanguageModel> {
    val names = context.resources.getStringArray(R.array.language_names)
    val englishNames = context.resources.getStringArray(R.array.language_names_english)
    val codes = context.resources.getStringArray(R.array.language_codes)
    // The arrays are matched by position, so they must share order; a shorter englishNames or
    // codes array throws at the first missing index.
    return ArrayList(names.indices.map { LanguageModel(names[it], englishNames[it], codes[it]) })
}

/** Saves the language at index and shows the app in it from now on. */
@Suppress("DEPRECATION")
fun applyLocale(context: Context, code: String, index: Int) {
    GCMPreferences(context).language = index
    val locale = Locale(code)
    Locale.setDefault(locale)
    // Both resource sets are updated so that views built from the activity or from the application
    // context pick up the new locale.
    for (resources in listOf(context.resources, context.applicationContext.resources)) {
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
