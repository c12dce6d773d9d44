// Stand-in for compose ui's shrunk base class s_2: app.compose.ComposeStyle extends it and calls no member.
package androidx.compose.ui;

public class s_2 {
}
