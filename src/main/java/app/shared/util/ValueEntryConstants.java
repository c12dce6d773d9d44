/*
 * Describes entries of a map from string keys to Firestore Value messages for lite serialization,
 * created once and shared by all users.
 */
package app.shared.util;

import com.google.firestore.v1.Value;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ValueEntryConstants {
  public static final MapEntryLite<String, Value> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
      WireFormat.FieldType.MESSAGE,
      Value.getDefaultInstance());
}
