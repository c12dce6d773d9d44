/*
 * Adapter that turns SensorEventListener into two abstract hooks; onAccuracyChanged drops the
 * accuracy value, so subclasses see only the sensor. Both overrides are final, so subclasses can
 * change behaviour only through the hooks.
 */
package ads.bridge;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorCallback implements SensorEventListener {
    public abstract void handleSensorEvent(SensorEvent sensorEvent);
    public abstract void handleAccuracyChanged(Sensor sensor);
    
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        handleAccuracyChanged(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        handleSensorEvent(event);
    }

}
