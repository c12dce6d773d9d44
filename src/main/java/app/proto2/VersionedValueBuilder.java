/*
 * Builder that VersionedValue creates for NEW_BUILDER requests, starting from the default instance
 * passed to its constructor.
 */
package app.proto2;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedValueBuilder extends
    com.google.crypto.tink.shaded.protobuf.H_2 implements
    com.google.crypto.tink.shaded.protobuf.b0_2 {
  @Override
  public final Object clone() {
    return f_3();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.J_2 getDefaultInstanceForType() {
    return a;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.H_2 h(byte[] bytes)
      throws InvalidProtocolBufferException {
    // Passes the whole array, with offset 0 and length bytes.length. A null array throws
    // NullPointerException here, and returning this lets calls chain.
    i(0, bytes.length, bytes);
    return this;
  }

  public VersionedValueBuilder(com.google.crypto.tink.shaded.protobuf.J_2 defaultInstance) {
    super(defaultInstance);
  }
}
