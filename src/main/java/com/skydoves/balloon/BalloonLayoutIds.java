/*
 * Holds the integer layout ids for the balloon body and overlay layouts as mutable static fields.
 */
package com.skydoves.balloon;

public abstract class BalloonLayoutIds {
   public static int balloon_layout_body = 2131558468;
   public static int balloon_layout_overlay = 2131558469;
}
