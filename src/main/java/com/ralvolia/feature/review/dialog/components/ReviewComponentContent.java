/*
 * A multi-purpose composable lambda that stores two object slots, one function and two ints. On
 * invoke it casts them back to the types its $id needs: case 0 draws a RatingBar and case 1 a
 * TitledRow. Case 2 forwards to renderWeatherDataState and returns that call's result, and any
 * other id calls d_2.b. The typed constructors fix ids 3 and 2, while the general constructor
 * accepts any id. With the general constructor, the caller must fill the slots that its id's
 * branch reads, or the casts throw ClassCastException.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import com.ralvolia.feature.review.dialog.domain.models.Rating;
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;
import com.ralvolia.feature.weather.action.WeatherActionCardProvider;
import com.ralvolia.feature.weather.ui.WeatherViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rating.RatingBarKt;

public final class ReviewComponentContent implements Function2 {
    /**
     * The meaning depends on $id: the modifier for ids 0 and 3, the title string for 1, and the
     * provider for 2.
     */
    public final Object primaryArg;
    /**
     * The meaning depends on $id: the Rating for id 0, the holder for 1, the view model for 2, and
     * the string for 3.
     */
    public final Object secondaryArg;
    /**
     * Cast to Function1 for ids 0 and 2, to the composable content for 1, and to Function0 for 3.
     */
    public final Function function;
    /**
     * For ids 0 and 1 this holds changed flags, which get bit 0 ORed in. For id 2 it is passed
     * raw, and for id 3 it is the leading int argument of d_2.b.
     */
    public final int firstInt;
    /**
     * For ids 0 and 1 this holds the trailing flags argument. For id 2 it is passed raw, and for
     * id 3 it holds the changed flags, which get bit 0 ORed in.
     */
    public final int secondInt;
    public final int $id;

    /**
     * The string goes into secondaryArg and the modifier into primaryArg, which matches the slots
     * the default branch reads.
     */
    public ReviewComponentContent(int i, String str, Function0 function0, t_2 modifier, int i2) {
        this.$id = 3;
        this.firstInt = i;
        this.secondaryArg = str;
        this.function = function0;
        this.primaryArg = modifier;
        this.secondInt = i2;
    }

    public ReviewComponentContent(WeatherActionCardProvider provider, Function1 function1, WeatherViewModel viewModel, int i, int i2) {
        this.$id = 2;
        this.primaryArg = provider;
        this.function = function1;
        this.secondaryArg = viewModel;
        this.firstInt = i;
        this.secondInt = i2;
    }

    public ReviewComponentContent(Object obj, Object obj2, Function function, int i, int i2, int i3) {
        this.$id = i3;
        this.primaryArg = obj;
        this.secondaryArg = obj2;
        this.function = function;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                t_2 modifier = (t_2) this.primaryArg;
                Rating rating = (Rating) this.secondaryArg;
                Function1 function1 = (Function1) this.function;
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                RatingBarKt.RatingBar(modifier, rating, function1, composer, c_2.C(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.primaryArg;
                androidx.work.impl.model.c_2 holder = (androidx.work.impl.model.c_2) this.secondaryArg;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.function;
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                SearchComponentsKt.TitledRow(str, holder, content, composer2, c_2.C(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                WeatherActionCardProvider weatherActionCardProvider = (WeatherActionCardProvider) this.primaryArg;
                Function1 function12 = (Function1) this.function;
                WeatherViewModel weatherViewModel = (WeatherViewModel) this.secondaryArg;
                l_2 composer3 = (l_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike the other branches, this one returns the callee's result instead of Unit.
                // It also hands the callee the caller's integer unmodified.
                return WeatherActionCardProvider.renderWeatherDataState(weatherActionCardProvider, function12, weatherViewModel, this.firstInt, this.secondInt, composer3, intValue);
            default:
                String str2 = (String) this.secondaryArg;
                Function0 function0 = (Function0) this.function;
                t_2 modifier2 = (t_2) this.primaryArg;
                l_2 composer4 = (l_2) obj;
                ((Integer) obj2).intValue();
                // Here secondInt, not firstInt, is the value that gets bit 0 ORed in before c_2.C.
                com.bumptech.glide.d_2.b(this.firstInt, str2, function0, modifier2, composer4, c_2.C(this.secondInt | 1));
                return Unit.INSTANCE;
        }
    }
}
