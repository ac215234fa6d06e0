package com.example.chatgpt.retrofit.interfaces

interface ForYouClickListener {
    /**
     * All three link fields are nullable, so implementations must handle their absence.
     */
    fun onForYouItemClicked(questType: String, mainQuestion: String, question: String, catId: Int)
}
