/*
 * Builder for a LatLng message that sets latitude and longitude on its working instance; each
 * setter calls copyOnWrite first, and the instance must be a LatLng or the cast throws.
 */
package app.proto.types;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.z1_2;
import com.google.type.LatLng;

final public class LatLngBuilder extends GeneratedMessageLite.Builder implements z1_2 {

    public LatLngBuilder(final GeneratedMessageLite<?, ?> defaultInstance) {
        super(defaultInstance);
    }

    public final void setLatitude2(final double latitude) {
        copyOnWrite();
        ((LatLng) instance).setLatitude(latitude);
    }

    public final void setLongitude2(final double longitude) {
        copyOnWrite();
        ((LatLng) instance).setLongitude(longitude);
    }
}
