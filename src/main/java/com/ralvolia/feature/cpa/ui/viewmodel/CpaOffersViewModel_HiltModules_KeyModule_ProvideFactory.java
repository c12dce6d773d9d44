/*
 * Supplies the CpaOffersViewModel key string as a Provider. create returns the single instance
 * held in InstanceHolder. get delegates to the static provide, which reads KeyModule.provide and
 * passes the result through a null check before returning it.
 */
package com.ralvolia.feature.cpa.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CpaOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static CpaOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return CpaOffersViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = CpaOffersViewModel_HiltModules.KeyModule.provide();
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
      private static final CpaOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CpaOffersViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
