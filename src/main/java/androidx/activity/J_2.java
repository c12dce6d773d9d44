package androidx.activity;

import androidx.lifecycle.D;

/**
 * Adds getOnBackPressedDispatcher to everything D declares.
 */
public interface J_2 extends D {
   H_2 getOnBackPressedDispatcher();
}
