/*
 * Holds integer view ids for the balloon's root, overlay, arrow, card, content, text and wrapper
 * views as mutable static fields.
 */
package com.skydoves.balloon;

public abstract class BalloonViewIds {
   public static int balloon = 2131361994;
   public static int balloonOverlayView = 2131361995;
   public static int balloon_arrow = 2131361996;
   public static int balloon_card = 2131361997;
   public static int balloon_content = 2131361998;
   public static int balloon_text = 2131361999;
   public static int balloon_wrapper = 2131362000;
}
