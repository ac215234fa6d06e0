/*
 * Base for the app's activities. On creation it paints the status bar black and starts a
 * background coroutine. It also offers shared helpers for a confirm dialog, the app-settings
 * screen, the camera and microphone permission request, and full-screen ads. showConfirmDialog
 * sends its two buttons through PickerDialogClickListener modes 0 and 1 to a DialogActionCallback,
 * and PermissionDialogActions calls the permission and settings helpers.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;



import engine.app.adshandler.AdsHelper;
import engine.app.openads.AppOpenAdsHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


public abstract class BaseActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;

      public final void showConfirmDialog(final String message, final String yesBtnText, final String noBtnText, DialogActionCallback actionCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(yesBtnText, new PickerDialogClickListener(actionCallback, 0));
        builder.setNegativeButton(noBtnText, new PickerDialogClickListener(actionCallback, 1));
        // The dialog is cancelable, so the back key cancels it through DialogCancelListener mode
        // 0, while the next step keeps touches outside the dialog from cancelling it.
        builder.setOnCancelListener(new DialogCancelListener(0));
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        try {
          dialog.setCanceledOnTouchOutside(false);

          // Skipped while the activity is finishing, because showing a dialog on a window that is
          // going away can throw; any other failure is caught and only printed.
          if(!isFinishing()) {
            dialog.show();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        // The block runs on the Default dispatcher inside lifecycleScope, so it is cancelled when
        // this activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, BaseActivityOnCreateBlockKt.onCreateBlock(this));
      }

      public final void openAppSettings() {
    AppOpenAdsHandler.allowAppOpenAds = false;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:" URI from this app's package name, so the settings page opens on this
        // app's details.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
      }

      public final void requestCameraPermissions() {
        // Asks for camera and microphone together under request code 1011, and the answer arrives
        // in onRequestPermissionsResult with that code.
        ActivityCompat.requestPermissions(this, new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1011);
      }

  public final void showAd(String str) {
    // Same as showAdWithFlag with the flag set to false.
    AdsHelper.getInstance().showFullAds(this, str, false);
  }

  public final void showAdWithFlag(String str, boolean z) {
    AdsHelper.getInstance().showFullAds(this, str, z);
  }
}
