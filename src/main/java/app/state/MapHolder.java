/*
 * Contract for reading and replacing a held Map, plus a clear operation.
 */
package app.state;

import java.util.Map;

public interface MapHolder {
    void clear();

    Map getMap();

    void setMap(Map map);
}
