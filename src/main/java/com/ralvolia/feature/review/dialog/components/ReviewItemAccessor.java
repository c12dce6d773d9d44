/*
 * A Function1 over a captured list whose behaviour is chosen by $id. Id 0 treats the argument as
 * an index and returns the id of the HorizontalPagerItemModel at that position. Ids 1 to 6 and the
 * default pass the list and the argument, cast to MutableDocument, to one of the Firestore
 * pipeline evaluation helpers.
 */
package com.ralvolia.feature.review.dialog.components;

import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.evaluation.ArrayKt;
import com.google.firebase.firestore.pipeline.evaluation.GenericsKt;
import com.google.firebase.firestore.pipeline.evaluation.LogicalKt;
import com.google.firebase.firestore.pipeline.evaluation.MapsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReviewItemAccessor implements Function1 {
    public final int $id;
    public final List items;

    public ReviewItemAccessor(List list, int i) {
        this.$id = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // The index is not range-checked here. A value outside 0..size-1 makes List.get
                // throw IndexOutOfBoundsException, and a non-Integer argument fails the cast.
                int intValue = ((Integer) obj).intValue();
                return ((HorizontalPagerItemModel) this.items.get(intValue)).getId();
            // From here on only the argument is cast, to MutableDocument, so any other type throws
            // ClassCastException. The list is passed through as is.
            case 1:
                return ArrayKt.b(this.items, (MutableDocument) obj);
            case 2:
                return ArrayKt.e(this.items, (MutableDocument) obj);
            case 3:
                return ArrayKt.d(this.items, (MutableDocument) obj);
            case 4:
                return GenericsKt.b(this.items, (MutableDocument) obj);
            case 5:
                return LogicalKt.c(this.items, (MutableDocument) obj);
            case 6:
                return LogicalKt.a(this.items, (MutableDocument) obj);
            default:
                return MapsKt.a(this.items, (MutableDocument) obj);
        }
    }
}
