/*
 * Supplies seventeen shared composable lambdas for the notes screen, each a NotesScreenLambdas
 * instance whose variant selects one branch of invoke. A caller passes a composer and a changed
 * value. Every branch casts the composer to l_2, runs the same skip test and otherwise emits one
 * small piece of content, returning Unit in all cases. Most branches pass a NotesStringIds or
 * AdStrings id through g_2.n0 into v3_2.b or h1_2.b. Two branches build a vector image on first
 * use and keep it in a static field, and one emits a layout node around
 * NotesComponents.EmptyListText step by step. Any variant above 15 falls through to a section
 * header.
 */
package com.ralvolia.feature.notes.ui

import addicons.AddIcons
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.graphics.c0_2
import commonres.AdStrings
import composition.ComposerHelpers
import app.util3.CommonUtils
import app.input.KoinContainer
import app.notes.res.NotesStringIds
import pathbuilder.VectorPathBuilder
import shareicons.AppUtils

// Composable lambdas of the notes screen, one per variant. Each one skips its content
// when the composer reports that the previous composition can be reused.
class NotesScreenLambdas(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * NEW_NOTE_TEXT and NEW_NOTE_ICON both use the feature_notes_new_note id: the first as the
     * text argument of v3_2.b, the second as the second argument of h1_2.b.
     */
    companion object {
        @JvmField val BACK_ICON = NotesScreenLambdas(0)
        @JvmField val DELETE_NOTE_DIALOG_TITLE = NotesScreenLambdas(1)
        @JvmField val NOTE_TITLE_LABEL = NotesScreenLambdas(2)
        @JvmField val NOTE_DETAILS_LABEL = NotesScreenLambdas(3)
        @JvmField val SHARE_ICON = NotesScreenLambdas(4)
        @JvmField val EVENT_ITEM_TEXT = NotesScreenLambdas(5)
        @JvmField val CALENDAR_ICON = NotesScreenLambdas(6)
        @JvmField val PRINT_ITEM_TEXT = NotesScreenLambdas(7)
        @JvmField val PRINT_ICON = NotesScreenLambdas(8)
        @JvmField val DELETE_ITEM_TEXT = NotesScreenLambdas(9)
        @JvmField val DELETE_ICON = NotesScreenLambdas(10)
        @JvmField val ACTIVITY_LABEL_TEXT = NotesScreenLambdas(11)
        @JvmField val EMPTY_LIST_BOX = NotesScreenLambdas(12)
        @JvmField val NEW_NOTE_TEXT = NotesScreenLambdas(13)
        @JvmField val NEW_NOTE_ICON = NotesScreenLambdas(14)
        @JvmField val DELETE_NOTE_TITLE = NotesScreenLambdas(15)
        @JvmField val SECTION_HEADER = NotesScreenLambdas(16)
    }

    /**
     * Every branch repeats one guard. With changed = 2 or 6, the value and 3 is 2, so B() on the
     * composer is consulted; if it returns true, T() is called and nothing else is emitted. With
     * changed = 0, 1 or 3, the test fails at once and the content is always emitted. The p_2 cast
     * runs only after the bit test passes, whereas a changed value that is not a Number fails on
     * every call.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Variants 0, 4 and 14 pass the result of g_2.n0 for a string id as the second
                    // argument and 0 before 12. The image-only variants 6, 8 and 10 pass null
                    // there and 48 instead.
                    h1_2.b(KoinContainer.arrowBack(), org.slf4j.helpers.g_2.n0(composer, AdStrings.action_back), null, 0L, composer, 0, 12)
                }
                Unit
            }
            1 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // All nine text branches share this call shape with only the first argument
                    // varying; every other argument, including the trailing 131070, is identical
                    // in each of them.
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_dialog_delete_note), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            2 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_input_note_title), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            3 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_input_note_details), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            4 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // The share image comes from AppUtils.getShareIcon() each time this branch
                    // runs. Unlike variants 6 and 8, nothing is stored by this class.
                    h1_2.b(AppUtils.getShareIcon(), org.slf4j.helpers.g_2.n0(composer, AdStrings.action_share), null, 0L, composer, 0, 12)
                }
                Unit
            }
            5 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_item_event), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            6 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Built once, then cached
                    val calendarIcon = com.bumptech.glide.d_2.a ?: run {
                        val builder = androidx.compose.ui.graphics.vector.e_2("Filled.CalendarToday",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = androidx.compose.ui.graphics.vector.H_2.a
                        val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                        val path = VectorPathBuilder(1)
                        // Traced from (20,3): the -1 step gives (19,3), then up to (19,1), left 2
                        // to (17,1), down 2 to (17,3), across to (7,3), up through (7,1) and
                        // (5,1), down to (5,3) and over to (4,3). The four relative curves then
                        // round each corner over 2 units, spanning x 2 to 22 and y 1 to 23, before
                        // close() returns to the start.
                        path.moveTo(20.0f, 3.0f)
                        path.horizontalLineToRelative(-1.0f)
                        path.lineTo(19.0f, 1.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.lineTo(7.0f, 3.0f)
                        path.lineTo(7.0f, 1.0f)
                        path.lineTo(5.0f, 1.0f)
                        path.verticalLineToRelative(2.0f)
                        path.lineTo(4.0f, 3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(16.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // The second subpath traces (20,21), (4,21), (4,8), then 16 right to
                        // (20,8) and 13 down back to (20,21), a 16 by 13 rectangle inside the
                        // outline.
                        path.moveTo(20.0f, 21.0f)
                        path.lineTo(4.0f, 21.0f)
                        path.lineTo(4.0f, 8.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(13.0f)
                        path.close()
                        // Only path.nodes is handed to e_2.a together with fill. The value from
                        // builder.b() is what gets cached and passed to h1_2.b.
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fill)
                        builder.b().also { com.bumptech.glide.d_2.a = it }
                    }
                    h1_2.b(calendarIcon, null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            7 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_item_print), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            8 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Built once, then cached
                    val printIcon = com.bumptech.glide.c_2.c ?: run {
                        val builder = androidx.compose.ui.graphics.vector.e_2("Filled.Print",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = androidx.compose.ui.graphics.vector.H_2.a
                        val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                        val path = VectorPathBuilder(1)
                        // The body subpath runs from (19,8) to (5,8), curves to (2,11), drops 6 to
                        // (2,17), steps to (6,17) and (6,21), goes across 12 to (18,21), up to
                        // (18,17), out to (22,17), up to (22,11) and curves back to (19,8).
                        path.moveTo(19.0f, 8.0f)
                        path.lineTo(5.0f, 8.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(-6.0f)
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.close()
                        // Next, a rectangle from x 8 to 16 and y 14 to 19.
                        path.moveTo(16.0f, 19.0f)
                        path.lineTo(8.0f, 19.0f)
                        path.verticalLineToRelative(-5.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.verticalLineToRelative(5.0f)
                        path.close()
                        // A round dot of radius 1 about (19,11): the curve reaches (18,11), and
                        // the three reflective curves pass (19,10), (20,11) and back to (19,12).
                        path.moveTo(19.0f, 12.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
                        path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                        path.close()
                        // Last, the rectangle from (6,3) to (18,7), closed by the explicit lineTo
                        // back up to (18,3).
                        path.moveTo(18.0f, 3.0f)
                        path.lineTo(6.0f, 3.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.lineTo(18.0f, 3.0f)
                        path.close()
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fill)
                        builder.b().also { com.bumptech.glide.c_2.c = it }
                    }
                    // The cached or freshly built printIcon is passed with null as the second
                    // argument and 48 as flags, the same call shape as variant 6.
                    h1_2.b(printIcon, null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            9 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_item_delete), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            10 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // The delete image comes from CommonUtils.getDeleteIcon(). Like the other
                    // image-only branches, it passes null as the second argument.
                    h1_2.b(CommonUtils.getDeleteIcon(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            11 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_activity_label), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            12 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Box layout node holding the empty list text
                    val measurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.a, false)
                    // The measure policy, the composite key hash from P, the map from m() and the
                    // modifier are all read before e0() is called, so keyHash holds the value from
                    // before that call.
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val localMap: v0_2 = composerImpl.m()
                    val modifier = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.q_2.a)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    // O decides between two calls: when it is true, the constructor g_2.b is
                    // passed to l; otherwise o0() is called with no arguments.
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    // The values gathered above are handed to x together with the g_2 fields g, f
                    // and d, in the order measure policy, local map, then modifier, with the key
                    // hash step placed between the last two.
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written through ComposerHelpers only when O is true or N()
                    // no longer equals the keyHash read earlier; otherwise that step is skipped.
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        ComposerHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, modifier, androidx.compose.ui.node.g_2.d)
                    // EmptyListText is emitted after all of these setters and before p(true), so
                    // it lies between the e0() and p(true) calls.
                    NotesComponents.EmptyListText(null, composer, 0, 1)
                    composerImpl.p(true)
                }
                Unit
            }
            13 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_new_note), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            14 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    h1_2.b(AddIcons.getAddIcon(), org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_new_note), null, 0L, composer, 0,
                        12)
                }
                Unit
            }
            15 -> {
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Identical to variant 1: DELETE_NOTE_DIALOG_TITLE and DELETE_NOTE_TITLE
                    // compose the same feature_notes_dialog_delete_note text.
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_dialog_delete_note), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            else -> {
                // Variant 16 and any variant beyond it reach this branch. It emits SectionHeader
                // with the fixed literal "Section Title" rather than a string resource id.
                val composer = composerArg as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    NotesComponents.SectionHeader(null, "Section Title", composer, 48, 1)
                }
                Unit
            }
        }
    }
}
