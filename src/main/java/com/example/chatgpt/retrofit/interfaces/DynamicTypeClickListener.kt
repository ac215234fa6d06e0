/*
 * Callbacks for dynamic question items: editing or tapping an item at a position, and receiving
 * the whole list once loaded.
 */
package com.example.chatgpt.retrofit.interfaces

import com.example.chatgpt.chat.model.DynamicQuestionModel

interface DynamicTypeClickListener {
    fun onItemEditClicked(question: DynamicQuestionModel?, selectedPos: Int)
    fun onAllItemLoaded(dynamicQuestionModel: List<DynamicQuestionModel>?)
    fun onDynamicItemClicked(photoFilterModele: DynamicQuestionModel?, selectedPos: Int)
}
