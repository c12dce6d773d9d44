// Stand-in for gson's shrunk type-adapter base t_2 that app.gson.adapters extend: read and write over the
// jsonstream stand-ins, handed on to the served TypeAdapter so Gson can use it.
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

public abstract class t_2 extends TypeAdapter<Object> {
    public abstract Object read(JsonStreamReader reader);

    public abstract void write(JsonStreamWriter writer, Object value);

    @Override
    public final Object read(JsonReader in) {
        return read(new JsonStreamReader(in));
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        write(new JsonStreamWriter(out), value);
    }
}
