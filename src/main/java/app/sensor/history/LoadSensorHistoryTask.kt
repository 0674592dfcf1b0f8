/*
 * Converts a sensor history response into chart points on a background coroutine task and hands
 * them to a listener. doInBackground runs parseHistory, which returns null if the task is
 * cancelled partway through the loop. onPostExecute then skips the listener, so a cancelled load
 * never delivers partial data.
 */
package app.sensor.history

import com.github.mikephil.charting.data.Entry as ChartEntry
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.model.response.sensors.SensorHistoryResponse
import com.welrozo.data.model.sensor.SensorReading
import timber.log.Timber
import util.units.UnitConverter

class LoadSensorHistoryTask(
    private val unit: String?,
    private val sensorReading: SensorReading?,
    private val response: SensorHistoryResponse,
    private val listener: (List<ChartEntry>) -> Unit
): CoroutineTask<Void, List<ChartEntry>?>() {
    override fun logTag(): String {
        return "LoadSensorHistoryTask"
    }

    override fun doInBackground(): List<ChartEntry>? {
        return parseHistory()
    }

    override fun onPostExecute(aVoid: List<ChartEntry>?) {
        if(aVoid != null) {
            Timber.tag(logTag()).d("Finished: %d (entries)", aVoid.size)
            listener(aVoid)
        }
    }

    private fun parseHistory(): List<ChartEntry>? {
        val processingStartTime = System.currentTimeMillis()
        val entries = mutableListOf<ChartEntry>()
        // An unsuccessful, missing or empty history still yields an empty list, and that empty
        // list is passed to the listener.
        if (response.success && response.history != null && !response.history!!.isEmpty()) {
            for (history in response.history) {
                if(isCancelled()) {
                    return null
                }

                // A record with a null value or timestamp, a null sensorReading or type, or a type
                // not in SensorReading.Type throws here and is skipped, so the remaining points
                // still load.
                try {
                    var value: Float = history.value!!.toFloat()
                    if (SensorReading.Type.TEMPERATURE == SensorReading.Type.valueOf(sensorReading!!.type!!.uppercase())) {
                        // Only temperature readings are converted, and only when unit is exactly
                        // "FAHRENHEIT"; all other values are charted as received.
                        if ("FAHRENHEIT" == unit) {
                            value = UnitConverter.celsiusToFahrenheit(value.toDouble()).toFloat()
                        }
                    }
                    // The timestamp becomes the x coordinate and the possibly converted value
                    // becomes the y coordinate.
                    entries.add(ChartEntry(history.timestamp!!.toFloat(), value))
                } catch(e: Exception) {
                    e.printStackTrace()
                    Timber.e(e)
                }
            }
        }
        Timber.tag(logTag()).d("Processing sensor history took %sms", System.currentTimeMillis() - processingStartTime)
        return entries
    }

}
