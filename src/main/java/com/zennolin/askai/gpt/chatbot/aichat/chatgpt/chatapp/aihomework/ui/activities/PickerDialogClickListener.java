/*
 * Routes dialog clicks to callbacks by mode. Modes 0 and 1 forward to a DialogActionCallback's
 * onPositive and onNegative; any other mode treats the target as a function and calls it with an
 * image source.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PickerDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * A DialogActionCallback for modes 0 and 1, otherwise a Function1 of CropImageActivity.Source;
     * the cast in onClick depends on it.
     */
    public final Object target;

    public PickerDialogClickListener(Object obj,int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                DialogActionCallback dialogActionCallback = (DialogActionCallback) obj;
                Intrinsics.checkNotNullParameter(dialogActionCallback,"$l");
                dialogActionCallback.onPositive(dialogInterface);
                return;
            case 1:
                DialogActionCallback dialogActionCallback2 = (DialogActionCallback) obj;
                Intrinsics.checkNotNullParameter(dialogActionCallback2,"$l");
                dialogActionCallback2.onNegative(dialogInterface);
                return;
            default:
                Function1<CropImageActivity.Source, Unit> openSource = (Function1<CropImageActivity.Source, Unit>) obj;
                CropImageActivity.Source source = CropImageActivity.Source.CAMERA;
                Intrinsics.checkNotNullParameter(openSource,"$openSource");
                // The clicked index picks the source: 0 gives CAMERA, and any other value, for
                // example 1, gives GALLERY.
                if (i != 0) {
                    source = CropImageActivity.Source.GALLERY;
                }
                openSource.invoke(source);
                return;
        }
    }
}
