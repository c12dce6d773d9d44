/*
 * Holds one shared description of string-to-string map entries for protobuf lite serialization,
 * created when the class loads.
 */
package app.shared.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringEntryConstants {
  public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
      WireFormat.FieldType.STRING, "");
}
