/*
 * Holds the views of one language_item_layout row: a text view for the name and a checkbox for its
 * selection state. It has only a constructor and getRoot, so whoever builds it must find both
 * views and pass them in.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A row of the language list, language_item_layout.
 */
public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView countyName;
    public final AppCompatCheckBox isLanguageSelected;

    public LanguageItemBinding(ConstraintLayout root, AppCompatTextView countyName, AppCompatCheckBox isLanguageSelected) {
        this.root = root;
        this.countyName = countyName;
        this.isLanguageSelected = isLanguageSelected;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
