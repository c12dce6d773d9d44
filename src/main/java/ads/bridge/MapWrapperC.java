/*
 * Final nd1 subclass that passes the given Map straight to nd1's constructor.
 */
package ads.bridge;

import dramerex.nd1;

import java.util.Map;

public final class MapWrapperC extends nd1 {
  public MapWrapperC(Map map) {
    super(map);
  }
}
