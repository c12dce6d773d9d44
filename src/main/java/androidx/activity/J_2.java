package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds getOnBackPressedDispatcher to everything LifecycleOwner declares.
 */
public interface J_2 extends LifecycleOwner {
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
