/*
 * Enables the submit button in the category binding once any radio button in the group is checked.
 * The checked id is ignored, and nothing here disables the button again.
 */
package com.example.chatgpt.chat.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.binding.CategoryBinding;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CategoryBinding binding;

    public RadioCheckListener(CategoryBinding categoryBinding) {
        this.binding = categoryBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        CategoryBinding categoryBinding = this.binding;
        ((TextView) categoryBinding.btnSubmit).setEnabled(true);
    }
}
