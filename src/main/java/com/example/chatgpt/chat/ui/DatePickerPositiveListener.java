/*
 * Adapts a Kotlin Function1 to the picker's positive-button listener. When the user confirms, the
 * selection object from the picker goes unchanged to the callback, and its return value is
 * ignored.
 */
package com.example.chatgpt.chat.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    public DatePickerPositiveListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }
}
