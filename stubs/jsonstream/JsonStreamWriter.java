// Stand-in for the shrunk JSON stream writer that app.gson.adapters write to: only the members they call;
// hands on to gson's JsonWriter and rethrows its IOException unchecked.
package jsonstream;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

public class JsonStreamWriter {
    private final JsonWriter out;

    public JsonStreamWriter(JsonWriter out) {
        this.out = out;
    }

    public void writeString(String value) {
        try {
            out.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeNumber(Number value) {
        try {
            out.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
