// Stand-in for the shrunk JSON stream reader that app.gson.adapters read from: only the members they call;
// hands on to gson's JsonReader and rethrows its IOException unchecked.
package jsonstream;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;

public class JsonStreamReader {
    private final JsonReader in;

    public JsonStreamReader(JsonReader in) {
        this.in = in;
    }

    public JsonToken peek() {
        try {
            return in.peek();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void nextNull() {
        try {
            in.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return in.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
