package ui.resources;

/**
 * Animation resource IDs, read from R: aapt 1 keeps type 0x01 for attr, so anim ids cannot be pinned
 * to 0x7F01xxxx.
 */
public abstract class AnimRes {
    public static int app_open_ads_translate = R.anim.app_open_ads_translate;
    public static int app_open_ads_translate_continue = R.anim.app_open_ads_translate_continue;
}
