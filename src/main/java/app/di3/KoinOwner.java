package app.di3;

import app.koin.Koin;

/**
 * Implementers hand out the Koin instance that is used for dependency lookups.
 */
public interface KoinOwner {

    Koin getKoin();

}
