// Stand-in for the ads SDK's shrunk internal type jq0 (a signal result that is reported): only what the copied ads bridge code names.
package dramerex;

import ads.bridge.SignalResult;

public class jq0 implements SignalResult {
}
