/*
 * Value class for one language entry: final text fields, an icon, and a mutable selection flag,
 * with Kotlin-style equals, hashCode and toString over all five fields. Because equality and
 * hashing both include languageSelected, toggling it changes how the object compares and hashes.
 */
package app.language;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final String countyName;
    public final String countyNameEnglish;

    public final Drawable countyIcon;

    public final String languageCountyCode;

    /**
     * Mutable and part of equals and hashCode, so changing it while the object is a HashMap key or
     * HashSet element leaves it in the wrong bucket.
     */
    public boolean languageSelected;

    public LanguageModel(String countyName, String countyNameEnglish, String languageCountyCode) {
        super();
        this.countyName = countyName;
        this.countyNameEnglish = countyNameEnglish;
        // The icon is final and always null, so it never tells two instances apart.
        this.countyIcon = null;
        this.languageCountyCode = languageCountyCode;
        this.languageSelected = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageModel)) {
            return false;
        } else {
            LanguageModel otherModel = (LanguageModel) other;
            // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it calls equals
            // on the first value.
            if (!Intrinsics.areEqual(this.countyName, otherModel.countyName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countyNameEnglish, otherModel.countyNameEnglish)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countyIcon, otherModel.countyIcon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageCountyCode, otherModel.languageCountyCode)) {
                return false;
            } else {
                // Reached only when all four reference fields match.
                return this.languageSelected == otherModel.languageSelected;
            }
        }
    }

    @Override
    public int hashCode() {
        String text = this.countyName;
        int nameHash;
        if (text == null) {
            nameHash = 0;
        } else {
            nameHash = text.hashCode();
        }

        text = this.countyNameEnglish;
        int englishNameHash;
        if (text == null) {
            englishNameHash = 0;
        } else {
            englishNameHash = text.hashCode();
        }

        Drawable icon = this.countyIcon;
        int iconHash;
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }

        text = this.languageCountyCode;
        int codeHash;
        if (text == null) {
            codeHash = 0;
        } else {
            codeHash = text.hashCode();
        }

        // Booleans hash as 1 or 0, and the check below leaves selectedHash at that same value.
        int selected = this.languageSelected ? 1 : 0;
        int selectedHash = selected;
        if (selected != 0) {
            selectedHash = 1;
        }

        // A 31-multiplier fold in the same field order as equals; for example, all fields null
        // with the flag set gives (((0*31+0)*31+0)*31+0)*31+1 = 1.
        return (((nameHash * 31 + englishNameHash) * 31 + iconHash) * 31 + codeHash) * 31 + selectedHash;
    }

    public String toString() {
        // Labels the flag isLanguageSelected rather than by its field name.
        return "LanguageModel(countyName=" + this.countyName + ", countyNameEnglish=" + this.countyNameEnglish + ", countyIcon=" + this.countyIcon + ", languageCountyCode=" + this.languageCountyCode + ", isLanguageSelected=" + this.languageSelected + ')';
    }
}
