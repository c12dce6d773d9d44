// Stand-in for the ads SDK's shrunk internal type ny2: only the members the copied ads bridge code calls.
package dramerex;

import org.json.JSONObject;

/** The data that was published last. */
public class ny2 {
    public JSONObject a;
}
