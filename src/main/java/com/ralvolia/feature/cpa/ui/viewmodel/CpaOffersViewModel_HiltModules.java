/*
 * Holds two nested pieces for CpaOffersViewModel: BindsModule's abstract binds exposes it as a
 * plain ViewModel, and KeyModule.provide returns the class's fully qualified name as its key.
 */
package com.ralvolia.feature.cpa.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CpaOffersViewModel_HiltModules {
   private CpaOffersViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(CpaOffersViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static String provide() {
         return "com.ralvolia.feature.cpa.ui.viewmodel.CpaOffersViewModel";
      }
   }
}
