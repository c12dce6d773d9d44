package app.gson.adapters;

import com.google.gson.stream.JsonToken;
import com.google.gson.t_2;

import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

public class FloatTypeAdapter extends t_2 {
    @Override
    public final Object read(JsonStreamReader reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // The value is narrowed from double. For example, 1e39 becomes Infinity, and 0.1 becomes
        // the nearest float.
        return (float) reader.nextDouble();
    }

    @Override
    public final void write(JsonStreamWriter writer, Object value) {
        // A null value throws on floatValue, so this never writes JSON null.
        Number number = (Number) value;
        // The value is checked after narrowing to float. A Double of 1e39 becomes Infinity here
        // and is written as "Infinity".
        float floatValue = number.floatValue();
        // NaN and the infinities are written by name.
        if (Float.isNaN(floatValue)) {
            writer.writeString("NaN");
            return;
        }
        if (floatValue == Float.POSITIVE_INFINITY) {
            writer.writeString("Infinity");
            return;
        }
        if (floatValue == Float.NEGATIVE_INFINITY) {
            writer.writeString("-Infinity");
            return;
        }
        writer.writeNumber(number);
    }
}
