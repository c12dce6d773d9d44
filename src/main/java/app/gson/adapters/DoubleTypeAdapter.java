/*
 * A Gson adapter that reads JSON numbers or null as a Double and writes any Number, spelling out
 * non-finite values as strings.
 */
package app.gson.adapters;

import com.google.gson.stream.JsonToken;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class DoubleTypeAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Non-null input must be a number or a numeric string; JsonReader.nextDouble throws
        // otherwise.
        return reader.nextDouble();
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws java.io.IOException {
        Number number = (Number) value;
        double doubleValue = number.doubleValue();
        // NaN and the infinities are written by name.
        if (Double.isNaN(doubleValue)) {
            writer.value("NaN");
            return;
        }
        if (doubleValue == Double.POSITIVE_INFINITY) {
            writer.value("Infinity");
            return;
        }
        if (doubleValue == Double.NEGATIVE_INFINITY) {
            writer.value("-Infinity");
            return;
        }
        // Finite values are written from the original Number, so an Integer 3 stays 3 rather than
        // becoming 3.0.
        writer.value(number);
    }
}
