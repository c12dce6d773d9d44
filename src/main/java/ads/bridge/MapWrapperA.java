/*
 * Final nd1 subclass that passes the given Map straight to nd1's constructor.
 */
package ads.bridge;

import dramerex.nd1;

import java.util.Map;

public final class MapWrapperA extends nd1 {
  public MapWrapperA(Map map) {
    super(map);
  }
}
