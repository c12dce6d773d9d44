/*
 * Defines the protobuf lite map-entry description for a map field with string keys and string
 * values, built once when the class loads.
 */
package app.shared.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringEntryDefaults {
  public static final MapEntryLite<
          String,
          String> defaultEntry =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          ""
      );
}
