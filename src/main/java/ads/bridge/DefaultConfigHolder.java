/*
 * Holds one shared protobuf map-entry default whose key type and value type are both STRING, each
 * with an empty-string default.
 */
package ads.bridge;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class DefaultConfigHolder {

  public static final MapEntryLite DEFAULT_CONFIG;

  static {
    WireFormat.FieldType d = WireFormat.FieldType.STRING;
    DEFAULT_CONFIG = MapEntryLite.newDefaultInstance(d, "", d, "");
  }
}
