package model

/** One move of the camera's crop frame: which edge, whether it is a drag, and by how much. */
data class DragData(val isLeft: Boolean, val isDrag: Boolean, val isTop: Boolean, val delta: Int)
