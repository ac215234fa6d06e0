package com.example.chatgpt.retrofit.interfaces

interface ForYouClickListener {
    /**
     * All three link fields are nullable, so implementations must handle their absence.
     */
    fun onForYouItemClicked(a2_version: String?, a2_link_type: String?, a2_ext_url: String?, position: Int)
}
