/*
 * Final nd1 subclass that passes the given Map straight to nd1's constructor.
 */
package ads.bridge;

import dramerex.nd1;

import java.util.Map;

public final class MapWrapperB extends nd1 {
  public MapWrapperB(Map map) {
    super(map);
  }
}
