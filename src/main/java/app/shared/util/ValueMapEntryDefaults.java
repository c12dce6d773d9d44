/*
 * Supplies a shared protobuf lite map-entry description that uses Value's default instance as the
 * value type for string-keyed map fields.
 */
package app.shared.util;

import com.google.firestore.v1.Value;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ValueMapEntryDefaults {
  public static final MapEntryLite<String, Value> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
      WireFormat.FieldType.MESSAGE,
      Value.getDefaultInstance());
}
