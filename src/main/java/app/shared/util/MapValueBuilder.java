/*
 * Builds a Firestore MapValue by adding, replacing, checking and removing entries in its
 * string-keyed fields map.
 */
package app.shared.util;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public final class MapValueBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public MapValueBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void putAllFields(Map map) {
    copyOnWrite();
    ((MapValue) instance).getMutableFieldsMap().putAll(map);
  }

  public final void putField(String key, Value value) {
    // A null key or value fails with NullPointerException before the copy, leaving the builder
    // untouched.
    key.getClass();
    value.getClass();
    copyOnWrite();
    ((MapValue) instance).getMutableFieldsMap().put(key, value);
  }

  public final boolean containsFields(String key) {
    // Only reads, so no copy is made; a null key throws here.
    key.getClass();
    return ((MapValue) instance).getFieldsMap().containsKey(key);
  }

  public final void removeField(String key) {
    // Removing a key that is absent leaves the map as it was.
    copyOnWrite();
    ((MapValue) instance).getMutableFieldsMap().remove(key);
  }
}
