// Stand-in for compose runtime's shrunk persistent-vector builder e_2 (the library's own is internal):
// app.collections.immutable.PersistentList only names it as the result of builder().
package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList;

public class e_2 {
}
