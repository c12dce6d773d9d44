// Stand-in for the ads SDK's shrunk internal type s2_2 (an ad metadata event): only the members the copied ads bridge code calls.
package dramerex

import android.os.Bundle

class s2_2(val event: String, val name: String, val value: Any?, val extra: Any?, val metadata: Bundle)
