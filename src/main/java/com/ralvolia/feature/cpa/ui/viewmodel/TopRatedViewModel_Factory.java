/*
 * Creates TopRatedViewModel for dependency injection. get pulls a CpaRepository from the provider
 * given at construction, casts it and hands it to newInstance, which calls the constructor. create
 * and newInstance are static shortcuts for the same steps, and each get builds a new view model.
 */
package com.ralvolia.feature.cpa.ui.viewmodel;

import com.ralvolia.core.search.data.repository.CpaRepository;

import javax.inject.Provider;

public final class TopRatedViewModel_Factory implements Provider {
   private final Provider cpaRepositoryProvider;

   public TopRatedViewModel_Factory(Provider cpaRepositoryProvider) {
      this.cpaRepositoryProvider = cpaRepositoryProvider;
   }

   public static TopRatedViewModel_Factory create(Provider cpaRepositoryProvider) {
      return new TopRatedViewModel_Factory(cpaRepositoryProvider);
   }

   public static TopRatedViewModel newInstance(CpaRepository cpaRepository) {
      return new TopRatedViewModel(cpaRepository);
   }

   @Override
   public TopRatedViewModel get() {
      return newInstance((CpaRepository)this.cpaRepositoryProvider.get());
   }
}
