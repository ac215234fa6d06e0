/*
 * Builds the permission-request intent, can answer a request without launching it, and turns the
 * returned intent into permission-to-result pairs. getSynchronousResult wraps an answer in
 * UpdateResultListener only for empty input or when every permission passes the h_2.a check, and
 * returns null otherwise. parseResult pairs the permissions extra with the grant-results extra.
 */
package app.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.j_2;
import kotlin.collections.k_2;
import kotlin.collections.r_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.w_2;

import n0.h_2;

public final class PermissionsContract extends ResultContract {
    public PermissionsContract() {
    }

    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // Uses the AndroidX request-permissions action, and stores the array under the same extra
        // key that parseResult reads it back from.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final UpdateResultListener getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        boolean z = false;
        // An empty array is answered at once with the same r_2.C() value that parseResult returns
        // on its failure paths.
        if (strArr.length == 0) {
            return new UpdateResultListener(r_2.C());
        }
        int length = strArr.length;
        int i = 0;
        // the result is only known up front when every permission is already granted
        while (true) {
            if (i >= length) {
                z = true;
                break;
            } else if ((h_2.a(componentActivity, strArr[i]) == 0 ? 1 : 0) == 0) {
                break;
            } else {
                i++;
            }
        }
        if (!z) {
            return null;
        }
        // The capacity is w_2.n of the array length, with a minimum of 16.
        int i2 = w_2.n(strArr.length);
        if (i2 < 16) {
            i2 = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(i2);
        // Every permission maps to TRUE, and a permission that appears twice collapses into one
        // key, with insertion order kept.
        for (String str : strArr) {
            linkedHashMap.put(str, Boolean.TRUE);
        }
        return new UpdateResultListener(linkedHashMap);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // -1 is RESULT_OK. Any other code, such as a cancellation (0), gives the same value as
        // missing extras.
        if (i != -1) {
            return r_2.C();
        }
        if (intent == null) {
            return r_2.C();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return r_2.C();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int i2 : intArrayExtra) {
            // A grant value of 0 (PERMISSION_GRANTED) becomes true. For example, {0, -1} becomes
            // {true, false}.
            arrayList.add(Boolean.valueOf(i2 == 0));
        }
        ArrayList permissions = j_2.H(stringArrayExtra);
        Iterator it = permissions.iterator();
        Iterator it2 = arrayList.iterator();
        ArrayList arrayList2 = new ArrayList(Math.min(k_2.i0(permissions), k_2.i0(arrayList)));
        // pair each permission with its grant result
        while (it.hasNext() && it2.hasNext()) {
            arrayList2.add(new Pair(it.next(), it2.next()));
        }
        return r_2.D(arrayList2);
    }
}
