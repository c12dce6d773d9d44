package app.gson.adapters;

import com.google.gson.stream.JsonToken;
import com.google.gson.t_2;

import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

public class DoubleTypeAdapter extends t_2 {
    @Override
    public final Object read(JsonStreamReader reader) {
        // A JSON null reads as a null Double rather than throwing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextDouble();
    }

    @Override
    public final void write(JsonStreamWriter writer, Object value) {
        // A null value throws on doubleValue, so this never writes JSON null.
        Number number = (Number) value;
        double doubleValue = number.doubleValue();
        // NaN and the infinities are written by name.
        if (Double.isNaN(doubleValue)) {
            writer.writeString("NaN");
            return;
        }
        if (doubleValue == Double.POSITIVE_INFINITY) {
            writer.writeString("Infinity");
            return;
        }
        if (doubleValue == Double.NEGATIVE_INFINITY) {
            writer.writeString("-Infinity");
            return;
        }
        writer.writeNumber(number);
    }
}
