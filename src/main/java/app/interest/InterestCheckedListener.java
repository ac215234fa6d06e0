/*
 * Reacts to a chip being checked or unchecked on the interest screen. It restyles the chip and
 * records the new state on the interest object. It then writes the fragment's full interest list
 * to the default shared preferences as JSON and asks the fragment to refresh its selection button.
 * One class serves both interest lists, and kind chooses which item type, fragment list and
 * preference key are used.
 */
package app.interest;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.interest.InterestFragment;
import com.example.chatgpt.retrofit.responce.interestApi.Appinterest;
import com.example.chatgpt.retrofit.responce.interestApi.Otherinterest;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InterestCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Zero means item is an Appinterest saved under the app-interest key. Any other value makes
     * item an Otherinterest saved under the other-interest key.
     */
    public final int kind;
    public final InterestFragment fragment;
    public final Chip chip;
    /**
     * Held as Object so one listener type covers both interest classes. If kind does not match the
     * real class, the cast in onCheckedChanged throws ClassCastException.
     */
    public final Object item;

    public InterestCheckedListener(Chip chip, Object obj, InterestFragment interestFragment, int i) {
        this.kind = i;
        this.chip = chip;
        this.item = obj;
        this.fragment = interestFragment;
    }

    /**
     * z is the chip's new checked state. The three parameter checks throw at once if chip, item or
     * fragment is null.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        InterestFragment interestFragment = this.fragment;
        Chip chip = this.chip;
        Object obj = this.item;
        switch (i) {
            case 0:
                Appinterest appinterest = (Appinterest) obj;
                int i2 = InterestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(appinterest, "$interest");
                Intrinsics.checkNotNullParameter(interestFragment, "this$0");
                // Background, stroke and close icon change together in both branches, so the
                // chip's look matches its state whichever way it flips.
                if (!z) {
                    chip.setCloseIconVisible(false);
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_unselected);
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_unselected);
                } else {
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_selected);
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_selected);
                    chip.setCloseIconVisible(true);
                }
                // The flag is set on item, but what gets saved is the fragment's list, so the
                // change reaches storage only if item is one of that list's elements.
                appinterest.setChecked(z);
                Context context = interestFragment.getContext();
                // With no context or no loaded list, nothing is saved, yet the selection button is
                // still refreshed below.
                if (context != null) {
                    ArrayList<Appinterest> arrayList = interestFragment.appInterests;
                    if (arrayList != null) {
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
                        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                        Intrinsics.checkNotNullExpressionValue(edit, "preferences.edit()");
                        // The whole list is serialized each time, not just the changed item, so
                        // the stored JSON is a full snapshot that InterestResponseCallback reads
                        // back and merges by title.
                        String json = new Gson().toJson((Object) arrayList);
                        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
                        SharedPreferences.Editor putString = edit.putString("KEY_APP_INTERREST", json);
                        // commit writes synchronously on the calling thread, so the save has
                        // finished before updateSelectionButton runs.
                        putString.commit();
                    }
                }
                interestFragment.updateSelectionButton();
                return;
            default:
                // Same steps as kind 0, applied to the other-interest list. The chip styling is
                // identical; only the list and the preference key differ.
                Otherinterest otherinterest = (Otherinterest) obj;
                int i3 = InterestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(otherinterest, "$interest");
                Intrinsics.checkNotNullParameter(interestFragment, "this$0");
                if (!z) {
                    chip.setCloseIconVisible(false);
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_unselected);
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_unselected);
                } else {
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_selected);
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_selected);
                    chip.setCloseIconVisible(true);
                }
                otherinterest.setChecked(z);
                Context context2 = interestFragment.getContext();
                if (context2 != null) {
                    ArrayList<Otherinterest> arrayList2 = interestFragment.otherInterests;
                    if (arrayList2 != null) {
                        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context2);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(context)");
                        SharedPreferences.Editor edit2 = defaultSharedPreferences2.edit();
                        Intrinsics.checkNotNullExpressionValue(edit2, "preferences.edit()");
                        String json2 = new Gson().toJson((Object) arrayList2);
                        Intrinsics.checkNotNullExpressionValue(json2, "gson.toJson(list)");
                        SharedPreferences.Editor putString2 = edit2.putString("KEY_OTHER_APP_INTERREST", json2);
                        putString2.commit();
                    }
                }
                interestFragment.updateSelectionButton();
                return;
        }
    }
}
