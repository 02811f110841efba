/*
 * Registers itself for accelerometer updates when a listener is set. On each sample it converts
 * the acceleration vector's length into a multiple of Earth's gravity. A reading above 2.7 calls
 * the listener, but only if more than one second has passed since the last reported shake.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Reports a shake of the device (accelerometer above about 2.7 g).
 */
class ShakeDetector(context: Context) : SensorEventListener {

    interface ShakeDetectorListener {
        fun onShakeDetected()
    }

    /**
     * Null when the system returns no sensor service; setShakeListener then registers nothing.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var listener: ShakeDetectorListener? = null
    private var lastShake = 0L

    fun setShakeListener(listener: ShakeDetectorListener) {
        this.listener = listener
        // On a device without an accelerometer the listener is stored but never called.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // At rest the length is about 9.81 m/s², giving 1.0. A jerk of 30 m/s² gives about 3.06,
        // which is above the 2.7 threshold.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        // The 1000 ms gap collapses the several high samples of one shake into a single callback.
        if (gForce > 2.7f && now - lastShake > 1000) {
            lastShake = now
            listener?.onShakeDetected()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
