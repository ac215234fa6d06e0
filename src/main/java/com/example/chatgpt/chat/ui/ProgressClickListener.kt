/*
 * Handles clicks on the controls of a ProgressChatFragment, with the action chosen by the fixed
 * option index. Options 0 and 1 copy or share the text of fragment.binding.typewriter. Option 2
 * builds a non-cancelable dialog from re_generate_prompt and gives its yes and no buttons their
 * listeners. Option 3 copies the text and opens an EmailLoginBottomSheet, but only while
 * fragment.isResponseReady is true. Any other index navigates up.
 */
package com.example.chatgpt.chat.ui

import com.application.appsrc.utils.LoginType
import androidx.navigation.fragment.NavHostFragment

import utils.copyToClipboard
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.ViewClickListener
import com.example.chatgpt.utils.TypeWriterTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ProgressClickListener(
    val fragment: ProgressChatFragment,
    val option: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when(option){
            0->{
                // The copy runs only when the fragment has a context.
                val context = fragment.context
                if (context != null) {
                    copyToClipboard(context, (fragment.binding.typewriter as TypeWriterTextView).text.toString())
                }
                Toast.makeText(fragment.context, "Copied", Toast.LENGTH_SHORT).show()
            }
            1->{
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                // The shown response is shared, as copy takes it.
                val text = (fragment.binding.typewriter as TypeWriterTextView).text.toString()
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.app_name)))
            }
            2->{
                // The dialog stays null unless the fragment has a context, because it is built
                // only inside that check.
                var dialog: AlertDialog? = null

                val inflater = LayoutInflater.from(fragment.context)
                val viewRoot = inflater.inflate(R.layout.re_generate_prompt, null, false)

                // Every view of the dialog layout is required; the id of the first missing one is reported
                var missingId = R.id.button_container
                // missingId is set before each lookup, so after a failed lookup it names that
                // view. For example, if dialog_title is absent, the nesting ends with missingId
                // equal to R.id.dialog_title, and that name goes into the exception.
                if ((ViewBindings.findChildViewById(viewRoot, R.id.button_container) as LinearLayoutCompat?) != null) {
                    missingId = R.id.dialog_icon
                    if ((ViewBindings.findChildViewById(viewRoot, R.id.dialog_icon) as AppCompatImageView?) != null) {
                        missingId = R.id.dialog_title
                        if ((ViewBindings.findChildViewById(viewRoot, R.id.dialog_title) as AppCompatTextView?) != null) {
                            missingId = R.id.tv_no
                            val tvNo = ViewBindings.findChildViewById(viewRoot, R.id.tv_no) as LinearLayout?
                            if (tvNo != null) {
                                missingId = R.id.tv_reenter
                                if ((ViewBindings.findChildViewById(viewRoot, R.id.tv_reenter) as AppCompatTextView?) != null) {
                                    missingId = R.id.tv_yes
                                    val tvYes = ViewBindings.findChildViewById(viewRoot, R.id.tv_yes) as LinearLayout?
                                    if (tvYes != null) {
                                        // The root view of the layout must be a NestedScrollView,
                                        // or this cast throws.
                                        val root = viewRoot as NestedScrollView
                                        val context = fragment.context
                                        if (context != null) {
                                            val builder = MaterialAlertDialogBuilder(context)
                                            builder.setView(root)
                                            builder.setBackground(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    R.drawable.black_card_view_bg
                                                )
                                            )
                                            dialog = builder.create()
                                        }
                                        // A non-cancelable dialog is not closed by the back button
                                        // or by a touch outside it, so the two buttons are the way
                                        // out.
                                        dialog?.setCancelable(false)
                                        // The yes and no buttons each get the same dialog
                                        // instance, and both listeners are created with option 3.
                                        tvYes.setOnClickListener(ChatFragmentClickListener2(fragment, dialog!!, 3))

                                        tvNo.setOnClickListener(ViewClickListener(dialog, 3))

                                        dialog?.show()
                                        // Returning here skips the throw below, so the throw runs
                                        // only when some required view was not found.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // The id is turned into its full resource name so that the exception message names
                // the missing view.
                val resourceName = viewRoot.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            3->{
               // Until the response is ready, nothing is copied and no sheet opens; only a wait
               // message is shown.
               if(fragment.isResponseReady){
                   val text = (fragment.binding.typewriter as TypeWriterTextView?)?.text
                   if (text != null) {
                       fragment.context?.let { copyToClipboard(it, text.toString()) }
                   }
                   // The sheet's result is cast to LoginType and passed to
                   // fragment.onLoginTypeSelected. The sheet is shown in the child fragment
                   // manager under the tag "show_dialog".
                   EmailLoginBottomSheet { loginType -> fragment.onLoginTypeSelected(loginType as LoginType) }
                       .show(fragment.childFragmentManager, "show_dialog")
               }
                else{
                   val message = fragment.getString(R.string.please_wait)
                   fragment.showMessage(message)
               }


            }

            else->{
                // Any index other than 0 to 3 pops the navigation stack back to the previous
                // destination.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
