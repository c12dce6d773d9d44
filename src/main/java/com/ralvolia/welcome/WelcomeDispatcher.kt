package com.ralvolia.welcome

import android.content.Context
import androidx.datastore.core.CorruptionException
import app.crash.CrashPreferences
import com.google.firebase.firestore.RealtimePipeline
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Ordering
import com.google.firebase.firestore.pipeline.SortStage
import com.google.firebase.firestore.pipeline.Stage
import com.google.firebase.firestore.pipeline.evaluation.ArrayKt
import com.google.firebase.firestore.pipeline.evaluation.DebugKt
import com.google.firebase.firestore.pipeline.evaluation.GenericsKt
import com.google.firebase.firestore.pipeline.evaluation.LogicalKt
import com.google.firebase.firestore.pipeline.evaluation.MapsKt
import com.google.firebase.sessions.FirebaseSessionsComponent

class WelcomeDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each caseIndex maps to one fixed call. context must have the type that case casts to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(context: Any?): Any? {
        return when (caseIndex) {
            // Cases 0, 1, 17 to 19 and 22 to 26 ignore context and return Unit.
            0 -> 
                Unit
            1 -> 
                Unit
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (context as MutableMap<String, Any>)["date"] = System.currentTimeMillis()
                Unit
            }
            3 -> 
                RealtimePipeline.a(context as Stage)
            4 -> 
                SortStage.b(context as Ordering)
            5 -> 
                ArrayKt.a(context as List<*>)
            6 -> 
                ArrayKt.f(context as List<*>)
            7 -> 
                ArrayKt.c(context as List<*>)
            8 -> 
                DebugKt.a(context as MutableDocument)
            9 -> 
                DebugKt.b(context as List<*>)
            10 -> 
                GenericsKt.a(context as List<*>)
            11 -> 
                LogicalKt.g(context as List<*>)
            12 -> 
                LogicalKt.h(context as List<*>)
            13 -> 
                LogicalKt.e(context as List<*>)
            14 -> 
                LogicalKt.f(context as List<*>)
            15 -> 
                MapsKt.b(context as List<*>)
            16 -> 
                FirebaseSessionsComponent.MainModule.Companion.c(context as CorruptionException)
            17 -> 
                Unit
            18 -> 
                Unit
            19 -> 
                Unit
            20 -> {
                // The application context is used, so CrashPreferences does not hold on to an
                // Activity.
                val appContext = (context as Context).getApplicationContext()
                CrashPreferences(appContext)
            }
            21 -> {
                io.ktor.client.plugins.k.a(context as io.ktor.client.a_2)
                Unit
            }
            22 -> 
                Unit
            23 -> 
                Unit
            24 -> 
                Unit
            25 -> 
                Unit
            26 -> 
                Unit
            27 -> {
                // Both map-entry cases build m_2 from a name and the entry value. Case 27 takes a
                // from an f_2 key, and case 28 passes a String key through c_2.d.
                val entry = context as Map.Entry<*, *>
                val name = (entry.key as io.ktor.util.f_2).a
                val value = entry.value
                io.ktor.util.m_2(name, value)
            }
            28 -> {
                val entry = context as Map.Entry<*, *>
                val encodedName = io.ktor.util.c_2.d(entry.key as String)
                val value = entry.value
                io.ktor.util.m_2(encodedName, value)
            }
            else -> 
                (context as io.ktor.util.f_2).a
        }
    }
}
