// Stand-in for a shrunk Guava collection internal that the copied ads bridge code names (no such class in the served Guava): a map, read by get.
package com.google.common.collect;

import java.util.HashMap;

public class C extends HashMap {
}
