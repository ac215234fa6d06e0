/*
 * A click listener tied to one MaterialDatePicker, whose action is fixed by the code passed in.
 * One picker can own several listeners, one per button, each with its own code.
 */
package com.example.chatgpt.chat.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    // 0 dismisses the picker, anything else forwards the click to the picker
    public final int type;
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.type = i;
        this.picker = materialDatePicker;
    }

    @Override
    public final void onClick(View view) {
        MaterialDatePicker materialDatePicker = this.picker;
        switch (this.type) {
            case 0:
                materialDatePicker.dismiss();
                return;
            default:
                // Any code other than 0 lands here, passing both the picker and the clicked view
                // to the static call.
                MaterialDatePicker.h(materialDatePicker, view);
                return;
        }
    }
}
