// Stand-in for the ads SDK's shrunk internal type pr0 (a signal's timing policy): only what the copied ads bridge code names.
package dramerex;

public class pr0 {
}
