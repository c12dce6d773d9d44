package ads.bridge;

/**
 * Base stub class for RemoteServiceInterface implementations.
 *
 */
public abstract class StubBaseA extends RemoteBinderStub implements RemoteServiceInterface {
  public static final int DEFAULT_FLAGS;

  static {
      DEFAULT_FLAGS = 0;
  }

  protected StubBaseA() {
      // The descriptor given to attachInterface here is always null.
      super(null);
  }
}
