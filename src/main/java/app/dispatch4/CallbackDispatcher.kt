/*
 * Routes calls from many unrelated listener and callback interfaces through one class that holds
 * only three immutable fields: a kind code, a target and a payload. Each override casts target and
 * payload to the types its branch expects and forwards them, with the callback's own arguments, to
 * a helper or instance method. Methods that serve several kinds branch on kind, usually with the
 * last branch as a catch-all; methods with a single path ignore kind. Building an instance with a
 * kind whose types do not match the target and payload makes the first call fail with a
 * ClassCastException.
 */
package app.dispatch4

import actions.ResultAction
import dramerex.aq2
import dramerex.p5_2
import dramerex.re_2

import android.content.Context
import android.net.http.UrlResponseInfo
import android.os.CancellationSignal
import android.view.MenuItem
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.k
import androidx.core.view.I0_2
import androidx.core.view.y_2
import androidx.customview.widget.Openable
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialUnknownException
import androidx.credentials.playservices.controllers.CredentialProviderBaseController
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.d_2
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.Preference
import androidx.preference.n_2
import androidx.work.DirectExecutor
import androidx.work.r_2


import com.android.launcher3.settings.NotificationDotsPreference
import com.android.launcher3.widget.model.WidgetsListHeaderEntry
import com.android.launcher3.widget.model.WidgetsListSearchHeaderEntry
import com.android.launcher3.widget.picker.WidgetsListHeader
import com.android.launcher3.widget.picker.WidgetsListHeaderViewHolderBinder
import com.android.launcher3.widget.picker.WidgetsListSearchHeaderViewHolderBinder
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.ralvolia.launcher3.settings.NotificationsFragment
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.crypto.tink.internal.N_2
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.mbridge.msdk.config.component.load.downloader.core.g_2
import com.mbridge.msdk.config.component.load.downloader.database.b_2
import com.mbridge.msdk.config.component.load.downloader.database.c_2

import events.EventRunnable

import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import keys.KeySource

import org.chromium.net.impl.J_2
import org.chromium.net.impl.O_2
import org.chromium.net.impl.U_2
import org.chromium.net.impl.V_2
import org.chromium.net.impl.i_2
import org.chromium.net.impl.m_2
import org.chromium.net.impl.q_2
import org.chromium.net.impl.u_2

import relay.RelayRunnable

/**
 * Shared listener implementation: [kind] selects which callback a call is forwarded to,
 * with [target] and [payload] as the captured arguments.
 */
public class CallbackDispatcher(
	@JvmField val kind: Int,
	@JvmField val target: Any?,
	@JvmField val payload: Any?
) : OnFailureListener,
	k,
	OnCompleteListener<Any?>,
	WidgetsListHeader.OnExpansionChangeListener,
	y_2,
	NavigationBarView.OnItemSelectedListener,
	n_2,
	ViewIndexingTrigger.OnShakeListener,
	SynchronizationGuard.CriticalSection<Any?>,
	Continuation<Any?, Any?>,
	c_2.a_2,
	NavigationView.OnNavigationItemSelectedListener,
	u_2,
	V_2,
	FileDownloadTask.Callback
{
	// Fixes kind 6, so a(completer) takes the executor branch with the executor as target and the
	// function as payload.
	constructor(executor: Executor, function: Function0<*>) : this(6, executor, function)

	// In kind 6, the same AtomicBoolean instance is passed to both the cancellation listener and
	// the task submitted to the executor, so they share one flag; every other kind delegates to
	// re_2.a with a Context and a p5_2.
	override fun a(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		return when (kind) {
			6 -> {
				val cancelled = AtomicBoolean(false)
				val cancelListener = androidx.work.q_2(cancelled, 1)
				// Only attach the listener when the completer carries a cancellation future
				completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
				(target as Executor).execute(r_2(cancelled, completer, payload as Function0<*>, 1))
				Unit
			}
			else -> {
				re_2.a(target as Context?, payload as p5_2?, completer)
			}
		}
	}

	// Shows a confirmation dialog on the fragment's child fragment manager, tagged with the
	// clicked preference's key, and always returns true.
	override fun l(preference: Preference): Boolean =
		(target as NotificationsFragment).run {
			NotificationDotsPreference.NotificationAccessConfirmation()
				.show(childFragmentManager, (payload as Preference).key)
			true
		}

	// Passes both captured values and the callback's view and insets to a static helper, which
	// supplies the result.
	override fun onApplyWindowInsets(view: View?, insets: I0_2?): I0_2? =
		DefaultInAppMessageViewWrapper.b(target as View?, payload as DefaultInAppMessageViewWrapper?, view, insets)

	// Runs one read step: a null n counts as end of stream (-1) without reading, and when n is
	// present w is incremented before each read. Any other result, including a read of 0 bytes,
	// posts onReadCompleted with the buffer and returns. At end of stream n is closed; only the
	// call that moves f from 5 to 7 fires the disconnect and onSucceeded, so success is reported
	// at most once.
	@Throws(IOException::class)
	override fun run() {
		(target as U_2).run {
			val buffer: ByteBuffer = payload as ByteBuffer

			val channel = n
			val read: Int
			if (channel != null) {
				w++
				read = channel.read(buffer)
			} else {
				read = -1
			}

			val callback = a
			if (read != -1) {
				callback.b(EventRunnable(callback, 11, o, buffer), "onReadCompleted")
				return
			}
			n?.close()
			if (f.compareAndSet(5, 7)) {
				d("fireDisconnect", J_2(this, 2))
				callback.c("onSucceeded", O_2(callback, o, 1))
			}
		}
	}

	// Kind 0 wraps the message in a SignalCredentialUnknownException and posts it on the captured
	// executor; every kind other than 0, 2, 3 and 4 uses the get-sign-in-intent branch.
	override fun onFailure(e: Exception) {
		when (kind) {
			0 -> {
				val exception = SignalCredentialUnknownException(e.message)
				(target as Executor).execute(RelayRunnable(6, payload as androidx.credentials.g_2?, exception))
			}
			2 -> {
				val controller = target as CredentialProviderBeginSignInController?
				val signal = payload as CancellationSignal?
				val type = if (e !is ApiException || !androidx.credentials.playservices.controllers.a_2.c.contains(e.statusCode)) "GET_NO_CREDENTIALS" else "GET_INTERRUPTED"
				val exception: GetCredentialException = CredentialProviderBaseController.Companion.b(type, "During begin sign in, failure response from one tap: ${e.message}")
				CredentialProviderController.f.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(signal,
					androidx.credentials.playservices.controllers.identityauth.beginsignin.a_2(controller, exception, 0))
			}
			3 -> {
				val controller = target as CredentialProviderCreatePasswordController?
				val signal = payload as CancellationSignal?
				val type = if (e !is ApiException || !androidx.credentials.playservices.controllers.a_2.c.contains(e.statusCode)) "CREATE_UNKNOWN" else "CREATE_INTERRUPTED"
				val exception: CreateCredentialException = CredentialProviderBaseController.Companion.a(type, "During save password, found password failure response from one tap ${e.message}")
				CredentialProviderController.f.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(signal,
					ResultAction(10, controller, exception))
			}
			4 -> {
				val controller = target as CredentialProviderCreatePublicKeyCredentialController?
				val signal = payload as CancellationSignal?
				val type = if (e !is ApiException || !androidx.credentials.playservices.controllers.a_2.c.contains(e.statusCode)) "CREATE_UNKNOWN" else "CREATE_INTERRUPTED"
				val exception: CreateCredentialException = CredentialProviderBaseController.Companion.a(type, "During create public key credential, fido registration failure: ${e.message}")
				CredentialProviderController.f.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(signal,
					d_2(controller, exception, 0))
			}
			else -> {
				val controller = target as CredentialProviderGetSignInIntentController?
				val signal = payload as CancellationSignal?
				val type = if (e !is ApiException || !androidx.credentials.playservices.controllers.a_2.c.contains(e.statusCode)) "GET_NO_CREDENTIALS" else "GET_INTERRUPTED"
				val exception: GetCredentialException = CredentialProviderBaseController.Companion.b(type, "During get sign-in intent, failure response from one tap: ${e.message}")
				CredentialProviderController.f.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(signal,
					androidx.credentials.playservices.controllers.identityauth.getsigninintent.b_2(controller, exception, 0))
			}
		}
	}

	// Kind 16 passes an Iterable to Uploader.e, and any other kind passes a HashMap to Uploader.h;
	// the helper's result becomes the critical section's return value.
	override fun execute(): Any? {
		return when (kind) {
			16 -> Uploader.e(target as Uploader?, payload as Iterable<*>?)
			else -> Uploader.h(target as Uploader?, payload as HashMap<*, *>?)
		}
	}

	// Kind 12, the offers screen's bottom navigation, is com.ralvolia.feature.cpa.ui.CpaNavigationListener.
	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		// The when statement has only a catch-all branch, so kind does not change behaviour here.
		return when (kind) {
			else -> {
				val controller = target as NavController
				val view = payload as NavigationView
				val onNavDestinationSelected = NavigationUI.onNavDestinationSelected(item, controller)
				// The menu closes only after a successful navigation; an unhandled item leaves the
				// drawer or sheet open and returns false.
				if (onNavDestinationSelected) {
					val parent = view.parent
					if (parent is Openable) {
						parent.close()
					} else {
						// The value 5 is BottomSheetBehavior.STATE_HIDDEN. If no bottom sheet
						// behaviour is found, the safe call does nothing.
						NavigationUI.findBottomSheetBehavior(view)?.state = 5
					}
				}
				onNavDestinationSelected
			}
		}
	}

	// Fetches the key from the source on each call and passes it, together with payload.a(), to
	// the target's a; any GeneralSecurityException goes to the caller.
	@Throws(GeneralSecurityException::class)
	fun applyPrimitive(source: KeySource): Any? {
		return (target as N_2).run {
			a(source.getKey(), (payload as com.google.crypto.tink.internal.O_2).a())
		}
	}

	// Kind 21 passes a Date and kind 22 passes a HashMap; any other kind passes a second Task. The
	// helper's return value becomes the continuation's result.
	override fun then(task: Task<Any?>): Any? {
		return when (kind) {
			21 -> ConfigFetchHandler.c(target as ConfigFetchHandler?, payload as Date?, task)
			22 -> ConfigFetchHandler.d(target as ConfigFetchHandler?, payload as HashMap<*, *>?, task)
			else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient?, payload as Task<*>?, task)
		}
	}

	// Kind 7 calls an instance method on an aq2 target with a TaskCompletionSource; kind 19 passes
	// a Task and any other kind passes a Transaction to static TransactionRunner helpers.
	override fun onComplete(task: Task<Any?>) {
		when (kind) {
			7 -> (target as aq2).a(payload as TaskCompletionSource<*>?, task)
			19 -> TransactionRunner.c(target as TransactionRunner?, payload as Task<*>?, task)
			else -> TransactionRunner.a(target as TransactionRunner?, payload as Transaction?, task)
		}
	}

	// Ignores kind and passes the app settings and the string to CodelessManager.b on every shake.
	override fun onShake() {
		CodelessManager.b(target as FetchedAppSettings?, payload as String?)
	}

	// Kind 26 opens a connection for the URL and returns it, and an IOException goes to the
	// caller. Any other kind converts the response info, reports the response as started, and
	// returns null.
	@Throws(IOException::class)
	override fun run_2(): Any? {
		return when (kind) {
			26 -> {
				val connector = target as i_2
				connector.a.openConnection(payload as URL?)
			}
			else -> {
				val callback = target as m_2
				val info = q_2.b(payload as UrlResponseInfo?)
				callback.a.onResponseStarted(callback.b, info)
				null
			}
		}
	}

	// Kind 9 updates a plain header entry and any other kind updates a search header entry; both
	// receive the new expanded state unchanged.
	override fun onExpansionChange(expanded: Boolean) {
		when (kind) {
			9 -> WidgetsListHeaderViewHolderBinder.a(target as WidgetsListHeaderViewHolderBinder?, payload as WidgetsListHeaderEntry?, expanded)
			else -> WidgetsListSearchHeaderViewHolderBinder.a(target as WidgetsListSearchHeaderViewHolderBinder?, payload as WidgetsListSearchHeaderEntry?, expanded)
		}
	}

	// A null file is passed on to the model task helper as is, without any check here.
	override fun onComplete(file: File?) {
		ModelManager.TaskHandler.Companion.a(target as ModelManager.TaskHandler?, payload as Model?, file)
	}

	// Hands the record to g_2.a together with the captured latch and target.
	override fun a(record: b_2) {
		g_2.a(target as g_2?, payload as CountDownLatch?, record)
	}
}
