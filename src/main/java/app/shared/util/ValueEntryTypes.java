/*
 * Defines, at class load, how protobuf lite reads and writes one entry of a map from string keys
 * to Value messages.
 */
package app.shared.util;

import com.google.firestore.v1.Value;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ValueEntryTypes {
  public static final MapEntryLite<String, Value> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
      WireFormat.FieldType.MESSAGE,
      Value.getDefaultInstance());
}
