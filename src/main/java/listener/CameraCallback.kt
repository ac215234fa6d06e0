/*
 * Three suspend callbacks, so callers must run them inside a coroutine. WorkListener is only
 * another name for the same interface.
 */
package listener

/** Hears the camera's crop frame being resized from the top or bottom, or dragged. */
interface CameraCallback {
    suspend fun manageOnTop(isDrag: Boolean, delta: Float)
    suspend fun manageOnBottom(isDrag: Boolean, delta: Float)
    suspend fun manageOnDrag(isDrag: Boolean, delta: Float)
}

typealias WorkListener = CameraCallback
