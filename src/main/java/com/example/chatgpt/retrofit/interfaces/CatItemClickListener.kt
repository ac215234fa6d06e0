/*
 * A single callback that gives the implementer the integer id of the tapped category.
 */
package com.example.chatgpt.retrofit.interfaces

/** Hears a tap on a category. */
interface CatItemClickListener {
    fun onCatItemClicked(id: Int)
}
