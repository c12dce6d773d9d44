/*
 * Defines a protobuf-lite message with an int version as field 1 and a ByteString key value as
 * field 2. The static entry points newBuilder, parseFrom and parser all work through one shared
 * DEFAULT_INSTANCE. The g method answers each MethodToInvoke request with a new instance, a
 * builder, the message info, the default instance or the lazily built parser.
 */
package app.proto2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedValue extends
    com.google.crypto.tink.shaded.protobuf.J_2 implements
    com.google.crypto.tink.shaded.protobuf.b0_2 {
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  /**
   * Starts as ByteString.EMPTY, so an unset key value reads as an empty byte string, not null.
   */
  private ByteString keyValue_ = ByteString.EMPTY;

  public static VersionedValueBuilder newBuilder() {
    return (VersionedValueBuilder) DEFAULT_INSTANCE.f();
  }

  public static VersionedValue parseFrom(
          ByteString data,
          com.google.crypto.tink.shaded.protobuf.B extensionRegistry)
      throws InvalidProtocolBufferException {
    return (VersionedValue) com.google.crypto.tink.shaded.protobuf.J_2.q(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.crypto.tink.shaded.protobuf.h0_2 parser() {
    return DEFAULT_INSTANCE.j();
  }

  /**
   * Calling getClass on message throws NullPointerException when message is null, and that check
   * runs before a null value is rejected, so this method never stores null into keyValue_.
   */
  public static void setKeyValue(VersionedValue message, ByteString value) {
    message.getClass();
    if (value == null) {
    throw new NullPointerException();
  }

  message.keyValue_ = value;
  }

  private static final VersionedValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedValue();
    com.google.crypto.tink.shaded.protobuf.J_2.t(
      VersionedValue.class, DEFAULT_INSTANCE);
  }

  public static VersionedValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Marked volatile so that a parser published by one thread in GET_PARSER is fully visible to
   * threads that read it outside the lock.
   */
  private static volatile com.google.crypto.tink.shaded.protobuf.h0_2 PARSER;

  @Override
  public final Object g(
      GeneratedMessageLite$MethodToInvoke method) {
    // Any constant without a case here, such as SET_MEMOIZED_IS_INITIALIZED, leaves the switch and
    // reaches throw null, which raises NullPointerException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedValue();
      }
      case NEW_BUILDER: {
        return new VersionedValueBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info =
              "";
          return new com.google.crypto.tink.shaded.protobuf.k0_2(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily create the shared parser, double-checked under the class lock.
        com.google.crypto.tink.shaded.protobuf.h0_2 parser = PARSER;
        if (parser == null) {
          synchronized (VersionedValue.class) {
            // PARSER is read again under the lock, so a parser that another thread created while
            // this one waited is reused and not replaced.
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.crypto.tink.shaded.protobuf.I_2();
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns 1 whatever the field contents are.
      return (byte) 1;
    }
    }
    throw null;
  }

  public final ByteString getKeyValue() {
    return keyValue_;
  }

  public final int getVersion() {
    return version_;
  }
}
