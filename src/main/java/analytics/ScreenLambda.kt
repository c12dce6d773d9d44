/*
 * Reads five untyped captured values and a variant number, and when invoked with a scope, a
 * composer and change flags, casts the values to the types the chosen branch expects and emits
 * that branch's UI. Variant 0 returns a modifier built around a remembered click handler. Variants
 * 1, 2 and 4 lay out a Koin graph list, a search suggestion list and a carousel card, and variant
 * 3 renders a current-weather summary. Every other value falls through to a Glance widget button
 * row. Each branch keeps its content or click lambdas in remembered slots and builds new ones only
 * when their keys change or the slot is still unfilled.
 */
@file:Suppress("UNCHECKED_CAST")

package analytics

import android.content.Context

import androidx.compose.foundation.L_2
import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.lazy.s_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.p3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.k
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2
import androidx.compose.ui.text.W_2
import androidx.glance.y_2

import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Main
import com.ralvolia.api.weather.model.Weather
import com.ralvolia.core.iap.KoinGraphItemsLambda
import com.ralvolia.core.network.NetworkLoading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.debug.KoinGraphComposableSingletons
import com.ralvolia.feature.debug.KoinGraphModel
import com.ralvolia.feature.search2_alt.ui.main.SearchBarUiState
import com.ralvolia.feature.search2_alt.ui.main.SearchCallbacks
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SuggestionsUiState
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.news.core.ui.compose.local.LocalWeatherComposables
import com.ralvolia.news.core.ui.compose.local.WeatherActionLambda

import carousel.CarouselItem
import carousel.CarouselSection
import composables.TitleContentLambda
import composeutil.OutlinedCalls
import iconcache.AutoAwesomeCache
import io.fentevan.ui.components.CarouselItemsLambda
import listcontent.SuggestionItemsLambda
import palette.BrandColors
import searchwidget.WidgetDrawables
import searchwidget.WidgetStrings
import shapes.RoundShapes
import textformat.StringFormat
import vectorpath.PathCommands
import weathericons.WeatherIconResolver
import weatherui.WeatherCardModel
import widgetui.WidgetButtons

import kotlin.math.roundToInt

/**
 * Composable body shared by several screens; [variant] selects which body runs and how the
 * five captured values are read.
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Puts action in second and label in fifth, so the parameter order here differs from the slot
     * order that variant 0 reads. This constructor always sets variant 0.
     */
    constructor(
        stateCallback: Function0<*>,
        interactionSource: m_2,
        indication: L_2,
        label: String,
        action: Function0<*>,
    ) : this(stateCallback, action, interactionSource, indication, label, 0)

    /**
     * Stores extraAction in fourth and extraLabel in fifth, the reverse of the parameter order,
     * and sets variant 5, which the when below handles in its else branch.
     */
    constructor(
        voiceAction: Function0<*>,
        newsAction: Function0<*>,
        extraIcon: y_2?,
        extraLabel: String,
        extraAction: Function0<*>,
    ) : this(voiceAction, newsAction, extraIcon, extraAction, extraLabel, 5)

    /**
     * Returns the combined modifier for variant 0 and Unit for every other branch. Each branch
     * casts only the slots it reads, so a wrong type in one of them fails with ClassCastException
     * at that cast, not at construction.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // start is passed with k.c to u_2.a when building the column measure policy in variants 1
        // and 4.
        val start: k = androidx.compose.ui.e_2.m
        // Each remember step compares its stored slot against empty. A slot equal to it counts as
        // never filled, so the lambda is built even when no key reports a change.
        val empty: k0_2 = androidx.compose.runtime.k.a
        // Any variant outside 0 to 4 runs the widget row branch, including 5 from the second
        // constructor and negative values.
        when (variant) {
            0 -> {
                // Modifier.composed body: clickable with a remembered click handler
                val modifier = scope as t_2
                val composer = composerArg as l_2
                (changedArg as Number).toInt()
                val impl = composer as p_2
                impl.a0(1766122901)
                // state is built from the first slot and joins label and action as a key below, so
                // a new value in first also replaces the remembered click handler.
                val state = androidx.compose.runtime.c_2.w(first as Function0<Unit>, impl)
                val interactionSource = third as m_2
                val indication = fourth as L_2
                // The two a0 calls here are closed by the two p(false) calls further down, the
                // inner one first, before the result is returned.
                impl.a0(-2009873770)
                val label = fifth as String
                val action = second as Function0<Unit>
                // Kotlin's Boolean or does not short-circuit, so impl.g runs for every key on
                // every pass. The sequence of calls stays the same whichever key changed.
                val changed = impl.g(label) or impl.g(action) or impl.g(state)
                var remembered = impl.N()
                // Example: on the first pass the slot equals empty, so a ClickActionLambda is
                // built and stored. A later pass with the same label, action and state reuses that
                // instance, so the click element gets the same onClick.
                if (changed || remembered == empty) {
                    remembered = ClickActionLambda(label, action, state, 1)
                    impl.l0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                impl.p(false)
                // The click element is built on q_2.a and then chained onto the incoming modifier,
                // so anything the caller applied earlier stays ahead of it.
                val result = modifier.i0(
                    androidx.compose.foundation.t_2.b(q_2.a, interactionSource, indication, true, null, onClick, 24)
                )
                impl.p(false)
                return result
            }
            1 -> {
                // Koin graph screen content inside the scaffold padding
                val padding = scope as r0
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                // Example: with changed 0, flags becomes 4 if impl.g(padding) is true and 2 if it
                // is false. When changed already has a bit of 6 set, padding is not checked and
                // changed is kept as it is.
                val flags = if ((changed and 6) == 0) {
                    changed or (if ((composer as p_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // Example: flags 18 masks to 18, so if B() also returns true the branch calls T()
                // and emits nothing. Flags 4 masks to 0, and the content is always built.
                if ((flags and 0x13) == 18 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // fill is used twice: once padded by the scaffold values for the column, and
                    // again unpadded as the lazy list's modifier.
                    val fill: FillElement = H0_2.c
                    val modifier = androidx.compose.foundation.layout.b_2.r(fill, padding)
                    val activity = first as KoinGraphActivity
                    val model = second as KoinGraphModel
                    val titleState = third as f0_2
                    val firstList = fourth as androidx.compose.runtime.snapshots.t_2<*>
                    val secondList = fifth as androidx.compose.runtime.snapshots.t_2<*>
                    val columnPolicy: v_2 = u_2.a(androidx.compose.foundation.layout.k.c, start, composer, 0)
                    val impl = composer as p_2
                    // keyHash, locals and materialized are read before e0 opens the node. They are
                    // then written in the order measure policy, locals, key hash, modifier, and
                    // the p(true) after the list closes the node.
                    val keyHash = impl.P
                    val locals: v0_2 = impl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    impl.e0()
                    // factory goes to impl.l only when impl.O is true. Otherwise impl.o0 is called
                    // instead, and the setters below run in both cases.
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, locals, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written only when impl.O is true or the stored value differs
                    // from keyHash, so an unchanged hash skips the call.
                    if (impl.O || impl.N() != keyHash) {
                        OutlinedCalls.updateCompositeKeyHash(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // The title text is read from titleState. The slot content is a
                    // TitleContentLambda holding both titleState and model, keyed under
                    // 1582468749.
                    p3_2.d(
                        (titleState as V0_2).j(), null,
                        KoinGraphComposableSingletons.startContent,
                        KoinGraphComposableSingletons.endContent, null, null,
                        androidx.compose.runtime.internal.b_2.e(1582468749, TitleContentLambda(3, titleState, model), composer),
                        composer, 1576320, 50
                    )
                    // 16 is used as the first and third padding value and as the spacing passed to
                    // k.h. 20 is the second and fourth padding value.
                    val horizontal = 16f
                    val vertical = 20f
                    val contentPadding = t0_2(horizontal, vertical, horizontal, vertical)
                    val arrangement: i_2 = androidx.compose.foundation.layout.k.h(horizontal)
                    impl.a0(274326723)
                    // Only activity and model are keys. New titleState, firstList or secondList
                    // objects do not rebuild the items lambda, which keeps the instances it first
                    // captured.
                    val changedKeys = impl.g(activity) or impl.i(model)
                    var remembered = impl.N()
                    if (changedKeys || remembered == empty) {
                        val items = KoinGraphItemsLambda(model, activity, titleState, firstList, secondList)
                        impl.l0(items)
                        remembered = items
                    }
                    val content = remembered as Function1<Any?, Unit>
                    impl.p(false)
                    // The content comes from the remembered slot, so a pass with unchanged keys
                    // hands a_2.a the same lambda instance.
                    androidx.compose.foundation.lazy.a_2.a(
                        fill, null, contentPadding, false, arrangement, null, null, false, null,
                        content, composer, 24966, 490
                    )
                    impl.p(true)
                }
                return Unit
            }
            2 -> {
                // Search bar suggestions list
                val column = scope as w_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                // Same skip test as variant 1 but with mask 0x11. Example: changed 16 masks to 16
                // and may skip, while 17 masks to 17 and always runs.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else if (((first as h0_2<*>).value as SearchBarUiState).query != null) {
                    var data: Any? = null
                    val suggestions = (second as e1_2<*>).value as SuggestionsUiState?
                    if (suggestions != null) {
                        val result: NetworkResult = suggestions.result
                        if (result is NetworkSuccess) {
                            data = result.data
                        } else if (result is NetworkLoading) {
                            data = result.data
                        }
                        // If the result's data is not a List, this cast throws ClassCastException.
                        data = data as List<*>?
                    }
                    if (data != null) {
                        val viewModel = third as SearchHistoryViewModel
                        val callbacks = fourth as SearchCallbacks
                        val screenState = fifth as SearchScreenState
                        // The modifier joins H0_2.c with the imePadding window-insets element,
                        // using androidx.compose.ui.platform.r0.a.
                        val modifier = androidx.compose.ui.a_2.a(
                            H0_2.c, androidx.compose.ui.platform.r0.a,
                            `WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`()
                        )
                        val impl = composer as p_2
                        impl.a0(589759081)
                        // All four keys use impl.i. A change in any of them builds a new
                        // SuggestionItemsLambda with 5 as its first argument.
                        val changedKeys = impl.i(data) or impl.i(viewModel) or impl.i(callbacks) or impl.i(screenState)
                        var remembered = impl.N()
                        if (changedKeys || remembered == empty) {
                            val items = SuggestionItemsLambda(5, data, viewModel, callbacks, screenState)
                            impl.l0(items)
                            remembered = items
                        }
                        val content = remembered as Function1<Any?, Unit>
                        impl.p(false)
                        // The a0 group above is closed before this call, so the list itself is
                        // emitted outside that group.
                        androidx.compose.foundation.lazy.a_2.a(
                            modifier, null, null, false, null, null, null, false, null,
                            content, impl, 0, 510
                        )
                    }
                }
                return Unit
            }
            3 -> {
                // Current weather summary item
                val item = scope as androidx.compose.foundation.lazy.b_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                // The three callbacks sit in the last three slots in reverse order: fifth becomes
                // onThirdAction and third becomes onFirstAction.
                val onThirdAction = fifth as Function2<*, *, *>
                val onSecondAction = fourth as Function2<*, *, *>
                val onFirstAction = third as Function2<*, *, *>
                val current = first as Current
                val weatherCard = second as WeatherCardModel
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val main: Main? = current.main
                    // Example: a temp of 21.5 rounds to 22 and goes to OutlinedCalls.concat with
                    // the degree sign. A temp of -0.5 rounds to 0, because roundToInt rounds ties
                    // toward positive infinity. A null main or temp gives "-", and a NaN
                    // temperature makes roundToInt throw IllegalArgumentException.
                    val temperature = main?.temp?.let { OutlinedCalls.concat(it.roundToInt(), "\u00b0") } ?: "-"
                    // An empty weather list gives null here, so the description becomes the empty
                    // string and iconRes receives null.
                    val weather: Weather? = current.weather.firstOrNull()
                    val description = weather?.description?.let { StringFormat.capitalize(it) }
                    val descriptionText = description ?: ""
                    // Reads the same first list entry again for the icon, so description and icon
                    // always come from one element.
                    val iconWeather: Weather? = current.weather.firstOrNull()
                    val icon: String? = iconWeather?.icon
                    val iconRes = WeatherIconResolver.iconRes(icon)
                    val impl = composer as p_2
                    impl.a0(807493961)
                    // Each of the three handlers is keyed on weatherCard plus its own callback, so
                    // a change to one callback rebuilds only that handler. The integer passed to
                    // WeatherActionLambda (0, 1 or 2) is the only other difference between them.
                    val changedFirst = impl.i(weatherCard) or impl.g(onFirstAction)
                    var rememberedFirst = impl.N()
                    if (changedFirst || rememberedFirst == empty) {
                        rememberedFirst = WeatherActionLambda(weatherCard, onFirstAction, 0)
                        impl.l0(rememberedFirst)
                    }
                    val firstClick = rememberedFirst as Function0<Unit>
                    impl.p(false)
                    impl.a0(807512590)
                    val changedSecond = impl.i(weatherCard) or impl.g(onSecondAction)
                    var rememberedSecond = impl.N()
                    if (changedSecond || rememberedSecond == empty) {
                        rememberedSecond = WeatherActionLambda(weatherCard, onSecondAction, 1)
                        impl.l0(rememberedSecond)
                    }
                    val secondClick = rememberedSecond as Function0<Unit>
                    impl.p(false)
                    impl.a0(807531337)
                    val changedThird = impl.i(weatherCard) or impl.g(onThirdAction)
                    var rememberedThird = impl.N()
                    if (changedThird || rememberedThird == empty) {
                        rememberedThird = WeatherActionLambda(weatherCard, onThirdAction, 2)
                        impl.l0(rememberedThird)
                    }
                    val thirdClick = rememberedThird as Function0<Unit>
                    impl.p(false)
                    // The three handlers follow the temperature text, the description and the icon
                    // resource, in first, second, third order.
                    LocalWeatherComposables.weatherSummary(
                        temperature, descriptionText, iconRes, firstClick, secondClick, thirdClick, impl, 0
                    )
                }
                return Unit
            }
            4 -> {
                // Carousel card: optional title row, horizontal list and page indicator
                val column = scope as w_2
                val composer = composerArg as l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // padding is passed to b_2.u as the third argument for the column and as the
                    // second for the title row. It also goes to b_2.b for the list's content
                    // padding.
                    val padding = 16f
                    val base = q_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.u(base, 0.0f, padding, 1)
                    val section = first as CarouselSection
                    val listState = second as s_2
                    val items = third as List<CarouselItem>
                    val onItemClick = fourth as Function1<*, *>
                    val pageState = fifth as e1_2<*>
                    // The column node is opened and filled with the same read, open, set and
                    // key-hash sequence as in variant 1, and the final p(true) closes it.
                    val columnPolicy: v_2 = u_2.a(androidx.compose.foundation.layout.k.c, start, composer, 0)
                    val impl = composer as p_2
                    val keyHash = impl.P
                    val locals: v0_2 = impl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    impl.e0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, locals, setLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    if (impl.O || impl.N() != keyHash) {
                        OutlinedCalls.updateCompositeKeyHash(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, materialized, setModifier)
                    // header().title() is read once. A null title skips the whole row, including
                    // the icon and the H0_2.e(base, 12f) spacer after it.
                    val title = section.header().title()
                    // This group wraps the title check, so the composer passes through the same
                    // group whether or not the row is emitted.
                    impl.a0(1614392875)
                    if (title != null) {
                        val rowModifier = androidx.compose.foundation.layout.b_2.u(base, padding, 0.0f, 2)
                        val rowPolicy: C0_2 = B0_2.a(
                            androidx.compose.foundation.layout.k.a, androidx.compose.ui.e_2.k, composer, 48
                        )
                        // The row is a nested node that uses the outer factory and setters, and
                        // p(true) closes it before the following spacer.
                        val rowKeyHash = impl.P
                        val rowLocals: v0_2 = impl.m()
                        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                        impl.e0()
                        if (impl.O) {
                            impl.l(factory)
                        } else {
                            impl.o0()
                        }
                        androidx.compose.runtime.c_2.x(composer, rowPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.x(composer, rowLocals, setLocalMap)
                        if (impl.O || impl.N() != rowKeyHash) {
                            OutlinedCalls.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.c_2.x(composer, rowMaterialized, setModifier)
                        // Build the icon once and cache it
                        var icon = AutoAwesomeCache.icon
                        if (icon == null) {
                            val builder = androidx.compose.ui.graphics.vector.e_2(
                                "Filled.AutoAwesome",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val fillBrush = c0_2(androidx.compose.ui.graphics.v_2.b)
                            val path = PathCommands(1)
                            path.moveTo(19.0f, 9.0f)
                            path.lineToRelative(1.25f, -2.75f)
                            path.lineTo(23.0f, 5.0f)
                            path.lineToRelative(-2.75f, -1.25f)
                            path.lineTo(19.0f, 1.0f)
                            path.lineToRelative(-1.25f, 2.75f)
                            path.lineTo(15.0f, 5.0f)
                            path.lineToRelative(2.75f, 1.25f)
                            path.lineTo(19.0f, 9.0f)
                            path.close()
                            path.moveTo(11.5f, 9.5f)
                            path.lineTo(9.0f, 4.0f)
                            path.lineTo(6.5f, 9.5f)
                            path.lineTo(1.0f, 12.0f)
                            path.lineToRelative(5.5f, 2.5f)
                            path.lineTo(9.0f, 20.0f)
                            path.lineToRelative(2.5f, -5.5f)
                            path.lineTo(17.0f, 12.0f)
                            path.lineToRelative(-5.5f, -2.5f)
                            path.close()
                            path.moveTo(19.0f, 15.0f)
                            path.lineToRelative(-1.25f, 2.75f)
                            path.lineTo(15.0f, 19.0f)
                            path.lineToRelative(2.75f, 1.25f)
                            path.lineTo(19.0f, 23.0f)
                            path.lineToRelative(1.25f, -2.75f)
                            path.lineTo(23.0f, 19.0f)
                            path.lineToRelative(-2.75f, -1.25f)
                            path.lineTo(19.0f, 15.0f)
                            path.close()
                            androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fillBrush)
                            icon = builder.b()
                            AutoAwesomeCache.icon = icon
                        }
                        val accent = BrandColors.accent
                        // The icon is sized through H0_2.n with 24 and tinted with accent, and the
                        // H0_2.r(base, 8f) spacer follows before the title.
                        h1_2.b(icon!!, null, H0_2.n(base, 24f), accent, composer, 3504, 0)
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.r(base, 8f))
                        val typographyLocal: f1_2 = U3_2.a
                        val titleComposer = composer as p_2
                        // Style and color are both read through titleComposer.k. The indicator's
                        // inactive dots use the same k call with T_2.a.
                        val style: W_2 = (titleComposer.k(typographyLocal) as S3_2).h
                        val weight = androidx.compose.ui.text.font.v_2.p
                        v3_2.b(
                            title, null, (titleComposer.k(T_2.a) as Q_2).q, 0L, null, weight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498
                        )
                        impl.p(true)
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(base, 12f))
                    }
                    impl.p(false)
                    // The list gets horizontal content padding from the same padding value, and
                    // gap doubles as the item spacing and as the spacer before the dots.
                    val contentPadding: t0_2 = androidx.compose.foundation.layout.b_2.b(padding, 0.0f, 2)
                    val gap = 12f
                    val arrangement: i_2 = androidx.compose.foundation.layout.k.h(gap)
                    val listModifier = H0_2.c(base, 1.0f)
                    impl.a0(1614430030)
                    // Only items and onItemClick are keys. listState and pageState are passed
                    // directly rather than captured by CarouselItemsLambda, so they do not need to
                    // be keys.
                    val changedKeys = impl.i(items) or impl.g(onItemClick)
                    var remembered = impl.N()
                    if (changedKeys || remembered == empty) {
                        remembered = CarouselItemsLambda(items, onItemClick)
                        impl.l0(remembered)
                    }
                    val content = remembered as Function1<Any?, Unit>
                    impl.p(false)
                    // listState comes from the caller, and this call neither creates nor replaces
                    // it.
                    androidx.compose.foundation.lazy.a_2.d(
                        listModifier, listState, contentPadding, false, arrangement, null, null, false, null,
                        content, composer, 24966, 488
                    )
                    // This group wraps the size check, so an empty or single-item carousel still
                    // opens and closes it.
                    impl.a0(1614440209)
                    // Example: three items with pageState 1 give dots of 6, 8 and 6 at indices 0,
                    // 1 and 2. If pageState is outside 0 until items.size, no dot matches, and all
                    // dots get the smaller size and the muted color.
                    if (items.size > 1) {
                        // Page indicator dots, the selected one larger and in the accent color
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(base, gap))
                        val centered = androidx.compose.foundation.layout.k.e
                        val indicatorModifier = H0_2.c(base, 1.0f)
                        val indicatorPolicy: C0_2 = B0_2.a(centered, androidx.compose.ui.e_2.j, composer, 6)
                        val indicatorKeyHash = impl.P
                        val indicatorLocals: v0_2 = impl.m()
                        val indicatorMaterialized = androidx.compose.ui.a_2.c(composer, indicatorModifier)
                        impl.e0()
                        if (impl.O) {
                            impl.l(factory)
                        } else {
                            impl.o0()
                        }
                        androidx.compose.runtime.c_2.x(composer, indicatorPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.x(composer, indicatorLocals, setLocalMap)
                        if (impl.O || impl.N() != indicatorKeyHash) {
                            OutlinedCalls.updateCompositeKeyHash(
                                indicatorKeyHash, impl, indicatorKeyHash, setCompositeKeyHash
                            )
                        }
                        androidx.compose.runtime.c_2.x(composer, indicatorMaterialized, setModifier)
                        impl.a0(-1210772865)
                        // pageState.value is read twice per dot, once for the size and once for
                        // the color, and both reads compare against the same index.
                        items.forEachIndexed { index, _ ->
                            val dot = androidx.compose.ui.draw.a_2.c(
                                H0_2.n(
                                    androidx.compose.foundation.layout.b_2.u(base, 3f, 0.0f, 2),
                                    if (index == (pageState.value as Number).toInt()) 8f else 6f
                                ),
                                RoundShapes.circle
                            )
                            // The per-item group wraps only the color choice, so the theme read in
                            // the else branch stays inside its own group on every pass.
                            impl.a0(-1210761198)
                            val color = if (index == (pageState.value as Number).toInt()) {
                                BrandColors.accent
                            } else {
                                val colorSchemeLocal: f1_2 = T_2.a
                                // Inactive dots use v_2.b with 0.3f and the q color read through
                                // T_2.a.
                                androidx.compose.ui.graphics.v_2.b(0.3f, ((composer as p_2).k(colorSchemeLocal) as Q_2).q)
                            }
                            impl.p(false)
                            // Each dot is the clipped modifier with i_2.h applied, using color and
                            // d_2.a, and is emitted through o_2.a.
                            o_2.a(
                                androidx.compose.foundation.i_2.h(dot, color, androidx.compose.ui.graphics.d_2.a),
                                composer, 0
                            )
                        }
                        impl.p(false)
                        // The p(false) ends the loop's group, and the p(true) closes the indicator
                        // row node.
                        impl.p(true)
                    }
                    impl.p(false)
                    // The p(false) ends the size-check group, and the p(true) closes the column
                    // opened before the title.
                    impl.p(true)
                }
                return Unit
            }
            else -> {
                // Search widget row: voice and news buttons plus an optional extra button
                val row = scope as androidx.glance.layout.o_2
                val composer = composerArg as l_2
                (changedArg as Number).toInt()
                val rowScope = row as androidx.glance.layout.p_2
                // Each button calls rowScope.a() afresh rather than sharing one modifier value.
                val voiceModifier = rowScope.a()
                val voiceIcon = androidx.glance.a_2(WidgetDrawables.feature_search_aw_ic_search_mic)
                val contextLocal: f1_2 = androidx.glance.l_2.b
                val impl = composer as p_2
                // Labels come from string resources through the Context read via contextLocal, so
                // they follow that Context's configured language.
                val voiceLabel = (impl.k(contextLocal) as Context).getString(WidgetStrings.feature_search_aw_voice_label)
                WidgetButtons.iconButton(voiceModifier, voiceIcon, voiceLabel, first as Function0<Unit>, impl, 0)
                val gap = 8f
                // The 8 spacer sits between the voice and news buttons. A second one is added
                // before the extra button only when that button exists, so the row never ends in a
                // spacer.
                androidx.glance.layout.d_2.d(androidx.glance.layout.d_2.o(gap), impl, 0, 0)
                val newsModifier = rowScope.a()
                val newsIcon = androidx.glance.a_2(WidgetDrawables.feature_search_aw_ic_articles)
                val newsLabel = (impl.k(contextLocal) as Context).getString(WidgetStrings.feature_search_aw_news_label)
                WidgetButtons.iconButton(newsModifier, newsIcon, newsLabel, second as Function0<Unit>, impl, 0)
                val extraIcon = third as y_2?
                if (extraIcon != null) {
                    val extraLabel = fifth as String
                    val extraAction = fourth as Function0<Unit>
                    androidx.glance.layout.d_2.d(androidx.glance.layout.d_2.o(gap), impl, 0, 0)
                    WidgetButtons.iconButton(rowScope.a(), extraIcon, extraLabel, extraAction, impl, 0)
                }
                return Unit
            }
        }
    }
}
