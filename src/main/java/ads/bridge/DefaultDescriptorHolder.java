/*
 * Holds one shared protobuf MapEntryLite default instance for string-to-string map entries,
 * created once when the class is initialized.
 */
package ads.bridge;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class DefaultDescriptorHolder {
    public static final MapEntryLite DEFAULT_DESCRIPTOR;

    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        DEFAULT_DESCRIPTOR = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
}
