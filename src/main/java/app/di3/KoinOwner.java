/*
 * Gives implementers a way to hand out their Koin container through getKoin, for dependency
 * lookups.
 */
package app.di3;

import org.koin.core.Koin;

public interface KoinOwner {

    Koin getKoin();

}
