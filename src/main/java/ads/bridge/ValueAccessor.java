package ads.bridge;

import dramerex.n83;
import dramerex.rp0;

public final class ValueAccessor extends WireFieldReader {
    // Replaces the shared default instance with a fresh one the message owns
    @Override // ads.bridge.WireFieldReader
    public final n83 getWriter(Object obj) {
        rp0 message = (rp0) obj;
        n83 unknownFields = message.b_4;
        // Identity check against the shared static default; any other instance is returned as is.
        if (unknownFields == n83.f) {
            unknownFields = n83.b();
            message.b_4 = unknownFields;
        }
        return unknownFields;
    }
}
