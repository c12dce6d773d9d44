// Stand-in for the ads SDK's shrunk internal type zw2: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.StageResult;

public class zw2 {
    public Object a(StageResult result) {
        return result;
    }
}
