/*
 * Keeps one static protobuf lite map-entry description for maps from string keys to Firestore
 * Value messages, built when the class first loads.
 */
package app.shared.util;

import com.google.firestore.v1.Value;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ValueMapEntryHolder {
  public static final MapEntryLite<
      java.lang.String, Value> defaultEntry = MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
      "",
          WireFormat.FieldType.MESSAGE,
      Value.getDefaultInstance());
}
