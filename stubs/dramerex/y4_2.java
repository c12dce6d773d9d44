// Stand-in for the ads SDK's shrunk internal type y4_2 (the OMID ad session registry): only the members the copied ads bridge code calls.
package dramerex;

import java.util.ArrayList;
import java.util.Collection;

public class y4_2 {
    /** The registry, once OMID is active. */
    public static y4_2 c;

    public final Collection a = new ArrayList();
}
