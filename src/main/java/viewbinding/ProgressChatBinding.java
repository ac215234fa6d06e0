/*
 * Holds direct references to the views of one inflated layout, so callers can reach them without
 * findViewById. The constructor only stores the nineteen views it is given; it looks nothing up
 * and checks nothing, so whatever builds it must pass views from the same inflated tree. getRoot
 * returns the top ConstraintLayout, which is what gets attached to a window or a parent view.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * The mail client picker, fragment_domain_bottom_sheet.
 */
public final class ProgressChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The mail options come in two view types, MaterialCardView and AppCompatImageView, so code
     * that treats them alike must use a common supertype such as View.
     */
    public final MaterialCardView aoiMailLogin;
    public final AppCompatImageView cancelButton;
    public final MaterialCardView exchangeLogin;
    public final MaterialCardView gmailLogin;
    public final AppCompatImageView gmxMailLogin;
    public final MaterialCardView icloudMailLogin;
    public final LinearLayoutCompat linearLayoutCompat;
    public final AppCompatImageView mailChampLogin;
    public final MaterialCardView mailComLogin;
    public final MaterialCardView microsoftLogin;
    public final MaterialCardView outlookLogin;
    public final AppCompatTextView popularEmailClients;
    public final AppCompatImageView protonMailLogin;
    /**
     * sendOnMail and popularEmailClients are text views, and shareOnOtherApp is the only button,
     * unlike the option cards and images around them.
     */
    public final AppCompatTextView sendOnMail;
    public final MaterialButton shareOnOtherApp;
    public final MaterialCardView yahooLogin;
    public final AppCompatImageView yendexMailLogin;
    public final AppCompatImageView zohoMailLogin;

    /**
     * The argument order matches the field order exactly. With so many parameters of the same
     * type, swapping two would still compile and bind the wrong views.
     */
    public ProgressChatBinding(ConstraintLayout rootView, MaterialCardView aoiMailLogin, AppCompatImageView cancelButton, MaterialCardView exchangeLogin, MaterialCardView gmailLogin, AppCompatImageView gmxMailLogin, MaterialCardView icloudMailLogin, LinearLayoutCompat linearLayoutCompat, AppCompatImageView mailChampLogin, MaterialCardView mailComLogin, MaterialCardView microsoftLogin, MaterialCardView outlookLogin, AppCompatTextView popularEmailClients, AppCompatImageView protonMailLogin, AppCompatTextView sendOnMail, MaterialButton shareOnOtherApp, MaterialCardView yahooLogin, AppCompatImageView yendexMailLogin, AppCompatImageView zohoMailLogin) {
        this.rootView = rootView;
        this.aoiMailLogin = aoiMailLogin;
        this.cancelButton = cancelButton;
        this.exchangeLogin = exchangeLogin;
        this.gmailLogin = gmailLogin;
        this.gmxMailLogin = gmxMailLogin;
        this.icloudMailLogin = icloudMailLogin;
        this.linearLayoutCompat = linearLayoutCompat;
        this.mailChampLogin = mailChampLogin;
        this.mailComLogin = mailComLogin;
        this.microsoftLogin = microsoftLogin;
        this.outlookLogin = outlookLogin;
        this.popularEmailClients = popularEmailClients;
        this.protonMailLogin = protonMailLogin;
        this.sendOnMail = sendOnMail;
        this.shareOnOtherApp = shareOnOtherApp;
        this.yahooLogin = yahooLogin;
        this.yendexMailLogin = yendexMailLogin;
        this.zohoMailLogin = zohoMailLogin;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
