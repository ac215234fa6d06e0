/*
 * The callback has an empty default body, so an implementer overrides it only when it needs to.
 */
package progress

/** Hears whether a typed-out answer is still being typed. */
interface ProgressListener {
    fun onAnimationRun(isRunning: Boolean) {}
}
