/*
 * Adapts GestureDetector callbacks to a map of named actions: each gesture method looks up its own
 * method name as the key and runs the matching action, ignoring the MotionEvent data. Every method
 * that returns a value returns false, so no gesture is reported as consumed.
 */
package de.torrotia.myhealth.travel.country.presentation.view.support

import android.view.GestureDetector
import android.view.MotionEvent

class GestureListener(
    val callbacks: Map<String, () -> Unit>
) : GestureDetector.OnGestureListener {

    override fun onDown(e: MotionEvent): Boolean {
        // Keys must match the method names exactly; a missing key means the gesture does nothing.
        if (callbacks.containsKey("onDown")) {
            callbacks["onDown"]?.invoke()
        }
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        if (callbacks.containsKey("onShowPress")) {
            callbacks["onShowPress"]?.invoke()
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (callbacks.containsKey("onSingleTapUp")) {
            callbacks["onSingleTapUp"]?.invoke()
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (callbacks.containsKey("onScroll")) {
            callbacks["onScroll"]?.invoke()
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        if (callbacks.containsKey("onLongPress")) {
            callbacks["onLongPress"]?.invoke()
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (callbacks.containsKey("onFling")) {
            callbacks["onFling"]?.invoke()
        }
        return false
    }

}
