package io.gallero.sdk.camera.autosnapping

/**
 * Controller for time based auto snapping.
 */
interface IAutoSnappingController<T> {

    /**
     * Callback for calculation of area which is already captured.
     */
    interface Callback {

        /**
         * The controller should return whether picture already captured or not.
         *
         * @return true to wait with the snapping
         */
        fun canSnap(): Boolean

        companion object {
            /** An no op callback implementation */
            val noOpCallback: Callback = object : Callback {
                // Always false, so it never delays snapping.
                override fun canSnap(): Boolean = false
            }
        }
    }

    /**
     * Callback for informing of auto snapping state changes.
     */
    interface AutoSnappingStateListener {

        fun onIntervalStarted(intervalMillis: Long)

        fun onSnapReady()

        fun onReset()

        fun onPictureTaken() = Unit

        companion object {
            /** An no op listener implementation */
            val noOpListener = object : AutoSnappingStateListener {
                override fun onIntervalStarted(intervalMillis: Long) = Unit
                override fun onSnapReady() = Unit
                override fun onReset() = Unit
            }
        }
    }
}
