/*
 * Holds a gesture listener and the current horizontal and vertical drag offsets.
 */
package app.gesture

class DragState(mListener: GestureListener) {

    val listener: GestureListener = mListener
    var offsetX = 0f
    var offsetY = 0f
}
