// Stand-in for the ads SDK's shrunk internal type j92 (the order preloaded ads are shown in): only what the copied ads bridge code names.
package dramerex;

public enum j92 {
    FIFO,
    LIFO
}
