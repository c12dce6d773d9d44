/*
 * A Gson adapter that reads JSON numbers or null as a Float and writes any Number, spelling out
 * non-finite values as strings.
 */
package app.gson.adapters;

import com.google.gson.stream.JsonToken;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class FloatTypeAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Narrowing can change the value: 0.1 becomes the nearest float, and 1e40 is beyond the
        // float range and becomes Infinity.
        return (float) reader.nextDouble();
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws java.io.IOException {
        Number number = (Number) value;
        // The test uses the float value, so a Double 1e40 is written as "Infinity" even though the
        // number itself is finite.
        float floatValue = number.floatValue();
        // NaN and the infinities are written by name.
        if (Float.isNaN(floatValue)) {
            writer.value("NaN");
            return;
        }
        if (floatValue == Float.POSITIVE_INFINITY) {
            writer.value("Infinity");
            return;
        }
        if (floatValue == Float.NEGATIVE_INFINITY) {
            writer.value("-Infinity");
            return;
        }
        writer.value(number);
    }
}
