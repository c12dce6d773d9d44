/*
 * Holds two nested pieces for AppDetailsViewModel: BindsModule's abstract binds exposes it as a
 * plain ViewModel, and KeyModule.provide returns the class's fully qualified name as its key.
 */
package com.ralvolia.feature.cpa.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AppDetailsViewModel_HiltModules {
   private AppDetailsViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(AppDetailsViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static String provide() {
         return "com.ralvolia.feature.cpa.ui.viewmodel.AppDetailsViewModel";
      }
   }
}
