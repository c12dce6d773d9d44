/*
 * Contract for a startup component: create builds its value from a context, and dependencies lists
 * the classes that must be created first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

import org.koin.core.error.KoinApplicationAlreadyStartedException;

public interface Initializer {
    Object create(Context context) throws KoinApplicationAlreadyStartedException;

    List dependencies();
}
