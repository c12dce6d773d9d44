/*
 * Supplies the AppDetailsViewModel key string as a Provider. create returns the single instance
 * held in InstanceHolder. get delegates to the static provide, which reads KeyModule.provide and
 * passes the result through a null check before returning it.
 */
package com.ralvolia.feature.cpa.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static AppDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return AppDetailsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = AppDetailsViewModel_HiltModules.KeyModule.provide();
      Preconditions.checkNotNull(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   /**
    * The holder class is loaded on first access, so INSTANCE is built once and only when create is
    * first called.
    */
   public static final class InstanceHolder {
      private static final AppDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
