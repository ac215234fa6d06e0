/*
 * Receives an interest response as an observer and brings the fragment's stored interest lists up
 * to date before showing them. Each kind works on one list, either app interests or other
 * interests. A kind either overwrites the saved JSON with the response, or merges the two so that
 * checked flags saved earlier survive by matching titles. Each path writes the default shared
 * preferences before assigning the list on the fragment and calling its show method, so what is
 * displayed matches what was stored. Nothing happens while the fragment has no context.
 */
package app.interest;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import com.example.chatgpt.interest.InterestFragment;
import com.example.chatgpt.retrofit.responce.interestApi.Appinterest;
import com.example.chatgpt.retrofit.responce.interestApi.InterestResponce;
import com.example.chatgpt.retrofit.responce.interestApi.Otherinterest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for interest responses. Kind picks the action: 0 merges app interests, 1 replaces them,
 * 2 replaces other interests, and 3 merges them.
 */
public final class InterestResponseCallback implements Observer {
    /**
     * Values outside 0 to 3 match no case, so onChanged then does nothing.
     */
    public final int kind;
    /**
     * The fragment whose lists and views are updated; every case casts it to InterestFragment.
     */
    public final Object target;

    /**
     * target is kept as Object and is cast only when a value arrives, so a wrong type fails inside
     * onChanged, not here.
     */
    public InterestResponseCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * obj is cast to InterestResponce, so the observed value must be of that type. The fragment
     * check throws if target is null.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InterestFragment interestFragment = (InterestFragment) this.target;
                InterestResponce interestResponce = (InterestResponce) obj;
                int i5 = InterestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(interestFragment, "this$0");
                // The response decides which interests exist; the saved list only lends them its
                // checked flags.
                Iterable<Appinterest> appinterest3 = interestResponce.getData().getAppinterest();
                Context context = interestFragment.getContext();
                // Without a context no preference can be read, so the response is dropped and the
                // displayed list stays as it was.
                if (context != null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences.edit(), "preferences.edit()");
                    // getString returns null when nothing was saved yet, and Gson turns a null
                    // string into null. So on first use appInterests is null and every merged item
                    // starts unchecked.
                    interestFragment.appInterests = new Gson().fromJson(defaultSharedPreferences.getString("KEY_APP_INTERREST", (String) null), new TypeToken<ArrayList<Appinterest>>() {}.getType());
                    ArrayList<Appinterest> arrayList = new ArrayList<>();
                    // Example: saved [Art checked, Sports checked] and response [Art, Music] give
                    // [Art checked, Music unchecked]. Sports is dropped because only response
                    // items are added, and every other field comes from the response.
                    for (Appinterest appinterest4 : appinterest3) {
                        ArrayList<Appinterest> arrayList2 = interestFragment.appInterests;
                        Appinterest appinterest2 = null;
                        if (arrayList2 != null) {
                            Appinterest appinterest;
                            // Linear search for the first saved entry with an equal title;
                            // areEqual treats two null titles as equal. With duplicate saved
                            // titles only the first counts, and the merge costs saved size times
                            // response size comparisons.
                            Iterator it2 = arrayList2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    appinterest = null;
                                    break;
                                }
                                appinterest = (Appinterest) it2.next();
                                if (Intrinsics.areEqual((Object) appinterest.getTitle(), (Object) appinterest4.getTitle())) {
                                    break;
                                }
                            }
                            appinterest2 = appinterest;
                        }
                        List<Integer> cat_ids = appinterest4.getCat_ids();
                        String emoji = appinterest4.getEmoji();
                        int id = appinterest4.getId();
                        String image = appinterest4.getImage();
                        int is_emoji = appinterest4.is_emoji();
                        String title = appinterest4.getTitle();
                        boolean z2 = false;
                        if (appinterest2 != null) {
                            z2 = appinterest2.isChecked();
                        }
                        // A new object is built rather than changing the response item. cat_ids is
                        // passed through as received, without the null-to-empty replacement that
                        // kind 3 applies.
                        arrayList.add(new Appinterest(cat_ids, emoji, id, image, is_emoji, title, z2));
                    }
                    // If the context is gone by this point, the merged list is neither saved nor
                    // shown.
                    Context context2 = interestFragment.getContext();
                    if (context2 != null) {
                        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context2);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(context)");
                        SharedPreferences.Editor edit = defaultSharedPreferences2.edit();
                        Intrinsics.checkNotNullExpressionValue(edit, "preferences.edit()");
                        // The merged list is saved before it is assigned, so the next response
                        // merges against these flags.
                        String json = new Gson().toJson((Object) arrayList);
                        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
                        SharedPreferences.Editor putString = edit.putString("KEY_APP_INTERREST", json);
                        putString.commit();
                        // The merged list is shown, so saved choices come back checked.
                        interestFragment.appInterests = arrayList;
                        if (interestFragment.appInterests != null) {
                            interestFragment.showAppInterests();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Replacing: the response list is saved as it is, so any checked flags it carries
            // overwrite the stored ones.
            case 1:
                InterestFragment interestFragment2 = (InterestFragment) this.target;
                InterestResponce interestResponce2 = (InterestResponce) obj;
                int i6 = InterestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(interestFragment2, "this$0");
                Context context3 = interestFragment2.getContext();
                if (context3 != null) {
                    SharedPreferences defaultSharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(context3);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences3, "getDefaultSharedPreferences(context)");
                    SharedPreferences.Editor edit2 = defaultSharedPreferences3.edit();
                    Intrinsics.checkNotNullExpressionValue(edit2, "preferences.edit()");
                    // In the replacing cases the response data is read only when a context exists,
                    // unlike the merge cases, which read it first.
                    ArrayList<Appinterest> appinterest5 = interestResponce2.getData().getAppinterest();
                    Intrinsics.checkNotNullParameter(appinterest5, "list");
                    String json2 = new Gson().toJson((Object) appinterest5);
                    Intrinsics.checkNotNullExpressionValue(json2, "gson.toJson(list)");
                    SharedPreferences.Editor putString2 = edit2.putString("KEY_APP_INTERREST", json2);
                    putString2.commit();
                }
                // The list is read back from preferences rather than taken from the response, so
                // the fragment holds the deserialized stored form.
                Context context4 = interestFragment2.getContext();
                if (context4 != null) {
                    SharedPreferences defaultSharedPreferences4 = PreferenceManager.getDefaultSharedPreferences(context4);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences4, "getDefaultSharedPreferences(context)");
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences4.edit(), "preferences.edit()");
                    ArrayList arrayList3 = new Gson().fromJson(defaultSharedPreferences4.getString("KEY_APP_INTERREST", (String) null), new TypeToken<ArrayList<Appinterest>>() {}.getType());
                    interestFragment2.appInterests = arrayList3;
                    // A null read, as when nothing is saved, leaves the list null and skips
                    // showing.
                    if (arrayList3 != null) {
                        interestFragment2.showAppInterests();
                        return;
                    }
                    return;
                }
                return;
            // Same as kind 1, but for the other-interest list under its own key, followed by
            // showOtherInterests.
            case 2:
                InterestFragment interestFragment3 = (InterestFragment) this.target;
                InterestResponce interestResponce3 = (InterestResponce) obj;
                int i7 = InterestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(interestFragment3, "this$0");
                Context context5 = interestFragment3.getContext();
                if (context5 != null) {
                    SharedPreferences defaultSharedPreferences5 = PreferenceManager.getDefaultSharedPreferences(context5);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences5, "getDefaultSharedPreferences(context)");
                    SharedPreferences.Editor edit3 = defaultSharedPreferences5.edit();
                    Intrinsics.checkNotNullExpressionValue(edit3, "preferences.edit()");
                    ArrayList<Otherinterest> notappinterest = interestResponce3.getData().getNotappinterest();
                    Intrinsics.checkNotNullParameter(notappinterest, "list");
                    String json3 = new Gson().toJson((Object) notappinterest);
                    Intrinsics.checkNotNullExpressionValue(json3, "gson.toJson(list)");
                    SharedPreferences.Editor putString3 = edit3.putString("KEY_OTHER_APP_INTERREST", json3);
                    putString3.commit();
                }
                Context context6 = interestFragment3.getContext();
                if (context6 != null) {
                    SharedPreferences defaultSharedPreferences6 = PreferenceManager.getDefaultSharedPreferences(context6);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences6, "getDefaultSharedPreferences(context)");
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences6.edit(), "preferences.edit()");
                    ArrayList arrayList4 = new Gson().fromJson(defaultSharedPreferences6.getString("KEY_OTHER_APP_INTERREST", (String) null), new TypeToken<ArrayList<Otherinterest>>() {}.getType());
                    interestFragment3.otherInterests = arrayList4;
                    if (arrayList4 != null) {
                        interestFragment3.showOtherInterests();
                        return;
                    }
                    return;
                }
                return;
            // Same merge as kind 0, applied to other interests and matched by title against the
            // list saved under the other-interest key.
            case 3:
                InterestFragment interestFragment4 = (InterestFragment) this.target;
                InterestResponce interestResponce4 = (InterestResponce) obj;
                int i8 = InterestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(interestFragment4, "this$0");
                Iterable<Otherinterest> notappinterest2 = interestResponce4.getData().getNotappinterest();
                Context context7 = interestFragment4.getContext();
                if (context7 != null) {
                    SharedPreferences defaultSharedPreferences7 = PreferenceManager.getDefaultSharedPreferences(context7);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences7, "getDefaultSharedPreferences(context)");
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences7.edit(), "preferences.edit()");
                    interestFragment4.otherInterests = new Gson().fromJson(defaultSharedPreferences7.getString("KEY_OTHER_APP_INTERREST", (String) null), new TypeToken<ArrayList<Otherinterest>>() {}.getType());
                    ArrayList<Otherinterest> arrayList5 = new ArrayList<>();
                    for (Otherinterest otherinterest : notappinterest2) {
                        ArrayList<Otherinterest> arrayList6 = interestFragment4.otherInterests;
                        Otherinterest otherinterest1 = null;
                        if (arrayList6 != null) {
                            Otherinterest found;
                            Iterator it3 = arrayList6.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = (Otherinterest) it3.next();
                                if (Intrinsics.areEqual((Object) found.getTitle(), (Object) otherinterest.getTitle())) {
                                    break;
                                }
                            }
                            otherinterest1 = found;
                        }
                        List cat_ids2 = otherinterest.getCat_ids();
                        // A missing category list becomes an empty list, so every merged
                        // Otherinterest gets a non-null cat_ids.
                        if (cat_ids2 == null) {
                            cat_ids2 = EmptyList.INSTANCE;
                        }
                        String emoji2 = otherinterest.getEmoji();
                        int id2 = otherinterest.getId();
                        String image2 = otherinterest.getImage();
                        int is_emoji2 = otherinterest.is_emoji();
                        String title2 = otherinterest.getTitle();
                        // The checked state is copied from the matching saved entry. Unmatched
                        // items, and every item on first run, get false.
                        boolean z = false;
                        if (otherinterest1 != null) {
                            z = otherinterest1.isChecked();
                        }
                        arrayList5.add(new Otherinterest(cat_ids2, emoji2, id2, image2, is_emoji2, title2, z));
                    }
                    Context context8 = interestFragment4.getContext();
                    if (context8 != null) {
                        SharedPreferences defaultSharedPreferences8 = PreferenceManager.getDefaultSharedPreferences(context8);
                        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences8, "getDefaultSharedPreferences(context)");
                        SharedPreferences.Editor edit4 = defaultSharedPreferences8.edit();
                        Intrinsics.checkNotNullExpressionValue(edit4, "preferences.edit()");
                        // The merged list replaces the stored JSON wholesale, so saved entries
                        // whose titles are no longer in the response are removed from storage.
                        String json4 = new Gson().toJson((Object) arrayList5);
                        Intrinsics.checkNotNullExpressionValue(json4, "gson.toJson(list)");
                        SharedPreferences.Editor putString4 = edit4.putString("KEY_OTHER_APP_INTERREST", json4);
                        putString4.commit();
                        // As in kind 0, the merged list is shown.
                        interestFragment4.otherInterests = arrayList5;
                        if (interestFragment4.otherInterests != null) {
                            interestFragment4.showOtherInterests();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
