package com.example.chatgpt.retrofit.interfaces

interface ForYouClickListener {
    /**
     * A For You question was tapped: its type (static or dynamic), main question, question and category id.
     */
    fun onForYouItemClicked(questType: String, mainQuestion: String, question: String, catId: Int)
}
