/*
 * Holds one shared default map entry for protobuf maps with string keys and values, built once at
 * class initialization.
 */
package app.rpc;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ProtoDefaults {
    public static final MapEntryLite STRING_FIELD_DEFAULT;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        STRING_FIELD_DEFAULT = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
