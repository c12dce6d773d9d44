/*
 * Creates CpaOffersViewModel for dependency injection. get pulls a CpaRepository from the provider
 * given at construction, casts it and hands it to newInstance, which calls the constructor. create
 * and newInstance are static shortcuts for the same steps, and each get builds a new view model.
 */
package com.ralvolia.feature.cpa.ui.viewmodel;

import com.ralvolia.core.search.data.repository.CpaRepository;

import javax.inject.Provider;

public final class CpaOffersViewModel_Factory implements Provider {
   private final Provider cpaRepositoryProvider;

   public CpaOffersViewModel_Factory(Provider cpaRepositoryProvider) {
      this.cpaRepositoryProvider = cpaRepositoryProvider;
   }

   public static CpaOffersViewModel_Factory create(Provider cpaRepositoryProvider) {
      return new CpaOffersViewModel_Factory(cpaRepositoryProvider);
   }

   public static CpaOffersViewModel newInstance(CpaRepository cpaRepository) {
      return new CpaOffersViewModel(cpaRepository);
   }

   @Override
   public CpaOffersViewModel get() {
      return newInstance((CpaRepository)this.cpaRepositoryProvider.get());
   }
}
