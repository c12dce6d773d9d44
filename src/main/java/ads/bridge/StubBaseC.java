package ads.bridge;

/**
 * Base stub class for AdServiceInterface implementations.
 *
 */
public abstract class StubBaseC extends RemoteBinderStub implements AdServiceInterface {
  public static final int DEFAULT_FLAGS;

  static {
      DEFAULT_FLAGS = 0;
  }

  protected StubBaseC() {
      // The descriptor given to attachInterface here is always null.
      super(null);
  }
}
