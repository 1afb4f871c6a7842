/*
 * Watches the accelerometer and notifies one listener when the device moves sharply. Setting a
 * listener registers for sensor updates at UI rate, and clearing it unregisters. Each update turns
 * the three axis values into a magnitude, adds the change since the previous sample to a decaying
 * sum, and notifies the listener while that sum exceeds its threshold.
 */
package io.gallero.sdk.camera.autosnapping

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class SignificantMoveCatcher(
    context: Context
) : SensorEventListener {

    private val sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor =
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var movingDelta = 0f
    /**
     * Both magnitudes start at standard gravity, so a first sample from a device at rest gives a
     * change near zero instead of a jump.
     */
    private var lastMagnitude = SensorManager.GRAVITY_EARTH
    private var previousMagnitude = SensorManager.GRAVITY_EARTH

    private var listener: SignificantMoveListener? = null

    fun startListening() {
        if (sensor != null) {
            sensorManager?.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    fun stopListening() {
        sensorManager?.unregisterListener(this)
    }

    fun setListener(listener: SignificantMoveListener?) {
        // A null or already set listener is ignored, so repeated calls do not register twice.
        if (listener != null && this.listener != listener) {
            this.listener = listener
            startListening()
        }
    }

    fun clearListener(listener: SignificantMoveListener?) {
        this.listener = null
        stopListening()
    }

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int
    ) {
        // do nothing.
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val (x, y, z) = event.values

            previousMagnitude = lastMagnitude
            lastMagnitude = sqrt((x * x + y * y).toDouble() + z * z).toFloat()

            // Decaying sum of the changes in acceleration magnitude.
            val delta = lastMagnitude - previousMagnitude
            // Each sample keeps 90% of the old sum: one rise of 2 followed by steady readings
            // gives 2, 1.8, 1.62, and drops in magnitude pull the sum down.
            movingDelta = movingDelta * 0.9f + delta

            listener?.let {
                // This fires on every sample while the sum stays above the threshold, not once per
                // move.
                if (movingDelta > it.threshold) {
                    it.onSignificantMove()
                }
            }
        }
    }
}
