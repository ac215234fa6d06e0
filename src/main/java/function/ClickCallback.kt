/*
 * A fun interface, so a Kotlin lambda that takes one Boolean can be used in its place.
 */
package function

/** Told true when an answer row was shared, so the conversation isn't saved on that pause. */
fun interface ClickCallback {
    fun invoke(clicked: Boolean)
}
