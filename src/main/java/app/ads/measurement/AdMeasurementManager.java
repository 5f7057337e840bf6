/*
 * Wraps the platform's attribution measurement service in methods that follow the Kotlin coroutine
 * calling convention: each takes a Continuation and returns either a result or the suspended
 * marker. C, D and k wrap the caller's continuation in a SafeContinuation and hand the platform
 * call a callback that resumes it. They then ask getOrThrow whether the outcome has already
 * arrived. The only shared state is the service handle, fetched once in the constructor.
 */
package app.ads.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.util.Analytics;

import kotlin.jvm.internal.Intrinsics;

import continuations.SafeContinuation;

import kotlin.Unit;

import coroutines.Continuation;

import executors.ReceiverCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import outcome.ContinuationCallback;

public final class AdMeasurementManager {
    public final MeasurementManager measurementManager;

    public AdMeasurementManager(Context context) {
        super();
        Object systemService =
                context.getSystemService(MeasurementManager.class);
                // getSystemService yields null when the device does not offer this service, and
                // this check then makes construction fail instead of the first call.
                Intrinsics.checkNotNullExpressionValue(
                        systemService,
                        "context.getSystemService…:class.java\n            )");
        MeasurementManager mManager = (MeasurementManager) systemService ;
        this.measurementManager = mManager;
    }




    /**
     * Registers the uri as an attribution source with the platform, passing the input event
     * through unchanged.
     */
    public Object C(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        SafeContinuation safeContinuation =
                new SafeContinuation(Analytics.intercept(continuation));
        safeContinuation.initialize();
        // This object goes in the position where the platform call takes the executor that runs
        // the outcome callback.
        ReceiverCallback resultReceiver = new ReceiverCallback(2);
        ContinuationCallback outcomeReceiverCompat =
                new ContinuationCallback(safeContinuation);
        this.measurementManager.registerSource(uri, inputEvent, resultReceiver, outcomeReceiverCompat);
        Object result = safeContinuation.getOrThrow();
        // The suspended marker means no outcome has arrived yet, so the caller's coroutine waits
        // to be resumed through the callback. Any other value means the call already finished, and
        // Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers the uri as an attribution trigger, following the same suspend-or-finish steps as
     * C.
     */
    public Object D(Uri uri, Continuation<? super Unit> continuation) {
        SafeContinuation safeContinuation =
                new SafeContinuation(Analytics.intercept(continuation));
        safeContinuation.initialize();
        ReceiverCallback resultReceiver = new ReceiverCallback(6);
        ContinuationCallback outcomeReceiverCompat =
                new ContinuationCallback(safeContinuation);
        this.measurementManager.registerTrigger(uri, resultReceiver, outcomeReceiverCompat);
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Always fails once the continuation has been set up
    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation) {
        new SafeContinuation(Analytics.intercept(continuation)).initialize();
        MeasurementRequests.convertDeletion();
        throw null;
    }

    public Object registerWebSource(WebSourceRegistrationRequest webSourceRegistrationRequest, Continuation<? super Unit> continuation) {
        new SafeContinuation(Analytics.intercept(continuation)).initialize();
        MeasurementRequests.convertWebSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRegistrationRequest webTriggerRegistrationRequest, Continuation<? super Unit> continuation) {
        new SafeContinuation(Analytics.intercept(continuation)).initialize();
        MeasurementRequests.convertWebTrigger();
        throw null;
    }

    public Object k(Continuation<? super Integer> continuation) {
        SafeContinuation safeContinuation =
                new SafeContinuation(Analytics.intercept(continuation));
        safeContinuation.initialize();
        ReceiverCallback resultReceiver = new ReceiverCallback(5);
        ContinuationCallback outcomeReceiverCompat =
                new ContinuationCallback(safeContinuation);
        this.measurementManager.getMeasurementApiStatus(resultReceiver, outcomeReceiverCompat);
        // Unlike C and D, the value is returned as is, so the caller receives either the suspended
        // marker or the status integer passed to the callback.
        return safeContinuation.getOrThrow();
    }
}
