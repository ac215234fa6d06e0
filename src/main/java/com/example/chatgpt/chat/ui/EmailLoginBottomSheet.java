/*
 * A Material bottom sheet that inflates fragment_domain_bottom_sheet, binds its eighteen child
 * views into a ProgressChatBinding and wires fifteen of them to LoginOptionClickListener
 * instances. onCreateView builds the binding once and caches it in a field. onViewCreated, which
 * the framework calls afterwards, reads that field, so listeners are attached only when binding
 * succeeded. Each listener gets this sheet and a distinct code from 0 to 14; what each tap does is
 * left to LoginOptionClickListener. The Function1 given by the creator is stored for the sheet's
 * lifetime.
 */
package com.example.chatgpt.chat.ui;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import viewbinding.ProgressChatBinding;

/**
 * Extending BottomSheetDialogFragment means show(manager, tag) presents this as a modal sheet that
 * rises from the bottom of the screen.
 */
public final class EmailLoginBottomSheet extends BottomSheetDialogFragment {
    /**
     * Null until the first onCreateView. Once set it is reused, so the view tree is inflated at
     * most once per instance.
     */
    public ProgressChatBinding binding;
    /**
     * Set only through the constructor. DraftCopyClickListener passes a callback that wraps its
     * DraftChatFragment.
     */
    public final Function1 callback;

    public EmailLoginBottomSheet(Function1 function1) {
        this.callback = function1;
    }

    /**
     * Returns the root ConstraintLayout. The first call inflates and binds the layout, and later
     * calls return the cached root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressChatBinding progressChatBinding;
        if (this.binding == null) {
            // attachToRoot is false, so the container only supplies layout parameters and the
            // fragment machinery adds the view itself.
            View view = inflater.inflate(R.layout.fragment_domain_bottom_sheet, container, false);
            // holds the id of the view being looked up, for the error message
            int i = R.id.aoi_mail_login;
            // ViewBindings.findChildViewById searches the inflated tree and returns null when the
            // id is absent. Each result is checked before the next lookup, and the first null ends
            // the chain.
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.aoi_mail_login);
            if (materialCardView != null) {
                // The id is updated before every lookup, so after a failed lookup i still names
                // the view that was not found.
                i = R.id.cancel_button;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cancel_button);
                if (appCompatImageView != null) {
                    i = R.id.exchange_login;
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.exchange_login);
                    if (materialCardView2 != null) {
                        i = R.id.gmail_login;
                        MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.gmail_login);
                        if (materialCardView3 != null) {
                            i = R.id.gmx_mail_login;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.gmx_mail_login);
                            if (appCompatImageView2 != null) {
                                i = R.id.icloud_mail_login;
                                MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.icloud_mail_login);
                                if (materialCardView4 != null) {
                                    i = R.id.linearLayoutCompat;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayoutCompat);
                                    if (linearLayoutCompat != null) {
                                        i = R.id.mail_champ_login;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mail_champ_login);
                                        if (appCompatImageView3 != null) {
                                            i = R.id.mail_com_login;
                                            MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mail_com_login);
                                            if (materialCardView5 != null) {
                                                i = R.id.microsoft_login;
                                                MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.microsoft_login);
                                                if (materialCardView6 != null) {
                                                    i = R.id.outlook_login;
                                                    MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.outlook_login);
                                                    if (materialCardView7 != null) {
                                                        i = R.id.popular_email_clients;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.popular_email_clients);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.proton_mail_login;
                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.proton_mail_login);
                                                            if (appCompatImageView4 != null) {
                                                                i = R.id.send_on_mail;
                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.send_on_mail);
                                                                if (appCompatTextView2 != null) {
                                                                    i = R.id.share_on_other_app;
                                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.share_on_other_app);
                                                                    if (materialButton != null) {
                                                                        i = R.id.yahoo_login;
                                                                        MaterialCardView materialCardView8 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.yahoo_login);
                                                                        if (materialCardView8 != null) {
                                                                            i = R.id.yendex_mail_login;
                                                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.yendex_mail_login);
                                                                            if (appCompatImageView5 != null) {
                                                                                i = R.id.zoho_mail_login;
                                                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.zoho_mail_login);
                                                                                if (appCompatImageView6 != null) {
                                                                                    // The arguments follow the same order as the lookups
                                                                                    // above, which is alphabetical by id: the root view
                                                                                    // first, then the eighteen children.
                                                                                    this.binding = new ProgressChatBinding((ConstraintLayout) view, materialCardView, appCompatImageView, materialCardView2, materialCardView3, appCompatImageView2, materialCardView4, linearLayoutCompat, appCompatImageView3, materialCardView5, materialCardView6, materialCardView7, appCompatTextView, appCompatImageView4, appCompatTextView2, materialButton, materialCardView8, appCompatImageView5, appCompatImageView6);
                                                                                    progressChatBinding = this.binding;
                                                                                    if (progressChatBinding != null) {
                                                                                        // The root is cast to ConstraintLayout, so the
                                                                                        // layout's top-level element must be one.
                                                                                        return (ConstraintLayout) progressChatBinding.rootView;
                                                                                    }
                                                                                    return null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. For example, if cancel_button is
            // missing, i holds R.id.cancel_button, and getResourceName gives its full
            // package:type/name form, which ends the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Later calls skip inflation and return the same root from the cached binding.
        progressChatBinding = this.binding;
        return progressChatBinding != null ? (ConstraintLayout) progressChatBinding.rootView : null;
    }

    /**
     * The framework calls this after onCreateView returns a view, so the binding field is already
     * set whenever binding succeeded.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If onCreateView never stored a binding, no listener is attached and the sheet's views do
        // not respond to taps.
        ProgressChatBinding progressChatBinding = this.binding;
        if (progressChatBinding != null) {
            // The codes do not follow view order. The first ten views set here get 0, then 6 to
            // 14; the next three get 1, 2 and 3; the cancel button gets 4 and the share button 5.
            // Each listener is told only this sheet and its code, so the code is what sets one
            // view's listener apart from another's.
            progressChatBinding.gmailLogin.setOnClickListener(new LoginOptionClickListener(this, 0));
            progressChatBinding.outlookLogin.setOnClickListener(new LoginOptionClickListener(this, 6));
            progressChatBinding.yahooLogin.setOnClickListener(new LoginOptionClickListener(this, 7));
            progressChatBinding.exchangeLogin.setOnClickListener(new LoginOptionClickListener(this, 8));
            progressChatBinding.icloudMailLogin.setOnClickListener(new LoginOptionClickListener(this, 9));
            progressChatBinding.microsoftLogin.setOnClickListener(new LoginOptionClickListener(this, 10));
            progressChatBinding.aoiMailLogin.setOnClickListener(new LoginOptionClickListener(this, 11));
            progressChatBinding.mailComLogin.setOnClickListener(new LoginOptionClickListener(this, 12));
            progressChatBinding.zohoMailLogin.setOnClickListener(new LoginOptionClickListener(this, 13));
            progressChatBinding.protonMailLogin.setOnClickListener(new LoginOptionClickListener(this, 14));
            progressChatBinding.mailChampLogin.setOnClickListener(new LoginOptionClickListener(this, 1));
            progressChatBinding.yendexMailLogin.setOnClickListener(new LoginOptionClickListener(this, 2));
            // Reusing the local variable still gives each view its own listener object, just as
            // the inline calls above do.
            LoginOptionClickListener loginOptionClickListener = new LoginOptionClickListener(this, 3);
            progressChatBinding.gmxMailLogin.setOnClickListener(loginOptionClickListener);
            loginOptionClickListener = new LoginOptionClickListener(this, 4);
            progressChatBinding.cancelButton.setOnClickListener(loginOptionClickListener);
            // linearLayoutCompat, popularEmailClients and sendOnMail are bound but get no listener
            // here.
            progressChatBinding.shareOnOtherApp.setOnClickListener(new LoginOptionClickListener(this, 5));
        }
    }
}
