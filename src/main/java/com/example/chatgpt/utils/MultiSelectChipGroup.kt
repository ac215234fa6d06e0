package com.example.chatgpt.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class MultiSelectChipGroup(
    context: Context,
    attrs: AttributeSet?
) : ChipGroup(context, attrs) {

    companion object {
        private const val DEFAULT_STATE = 0
    }

    /**
     * A set holds each chip once; as a LinkedHashSet it keeps the order chips were checked.
     */
    private val selectedChips = mutableSetOf<Chip>()

    init {
        setOnCheckedChangeListener { group, checkedId ->
            // Track the chip whose check state changed
            val chip = group.findViewById<Chip>(checkedId) ?: return@setOnCheckedChangeListener
            if (chip.isChecked) selectedChips.add(chip) else selectedChips.remove(chip)
        }
    }

    fun getSelectedChipTexts(): List<String> {
        // Texts come out in check order; an unchecked and rechecked chip moves last.
        return selectedChips.map { it.text.toString() }
    }
}
