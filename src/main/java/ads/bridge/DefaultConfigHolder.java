package ads.bridge;

import dramerex.bf3;
import dramerex.ff3;
import dramerex.xf1;

public abstract class DefaultConfigHolder {

  public static final xf1 DEFAULT_CONFIG;

  static {
    bf3 d = ff3.d;
    // Built once at class load and shared by every reader.
    DEFAULT_CONFIG = new xf1(d, d, "");
  }
}
