/*
 * Provides a default protobuf map entry whose string key and string value both start out empty.
 */
package ads.bridge;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ConfigWithEmptyTag {
    public static final MapEntryLite config = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
