/*
 * Adapts a collection test to a Kotlin one-argument function: invoke passes the stored collection
 * and its argument to one of three static methods picked by kind, and returns the result boxed as
 * a Boolean.
 */
package app.predicates;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

public final class CollectionPredicate implements Function1 {

    public final int kind;
    public final Collection collection;

    public CollectionPredicate(Collection collection, int kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        // Kinds 0 and 1 each pick a fixed method; every other value, including negatives, takes
        // the default branch.
        switch (this.kind) {
            case 0:
                result = AbstractPersistentList.c(this.collection, obj);
                break;
            case 1:
                result = AbstractPersistentList.b(this.collection, obj);
                break;
            default:
                result = PersistentVectorBuilder.a(this.collection, obj);
                break;
        }
        return Boolean.valueOf(result);
    }

}
