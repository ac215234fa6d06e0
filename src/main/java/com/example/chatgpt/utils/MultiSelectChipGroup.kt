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
        // The state listener hears every change in multi-selection mode too: unchecked chips
        // leave the set and newly checked ones join it at the end.
        setOnCheckedStateChangeListener { group, checkedIds ->
            selectedChips.retainAll { it.id in checkedIds }
            checkedIds.forEach { id -> group.findViewById<Chip>(id)?.let { selectedChips.add(it) } }
        }
    }

    fun getSelectedChipTexts(): List<String> {
        // Texts come out in check order; an unchecked and rechecked chip moves last.
        return selectedChips.map { it.text.toString() }
    }
}
