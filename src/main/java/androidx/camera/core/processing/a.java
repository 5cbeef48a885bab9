package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.sentry.IHub;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryOptions;
import io.sentry.android.ndk.NdkScopeObserver;

public final class a implements Runnable {
    // selects which call run() makes
    public final int a;
    public final Object c;
    public final Object b;
    public final Object d;

    @Override
    public final void run() {
        // For each kind, c is the receiver and d and b are the arguments; a wrong kind throws
        // ClassCastException.
        switch(this.a) {
        case 0:
            DefaultSurfaceProcessor.g((DefaultSurfaceProcessor)this.c, (ShaderProvider)this.d, (CallbackToFutureAdapter.Completer)this.b);
            break;
        case 1:
            InternalImageProcessor processor = (InternalImageProcessor)this.c;
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.b;
            InternalImageProcessor.a((ImageProcessor.Request)this.d, processor, completer);
            break;
        case 2:
            SendCachedEnvelopeFireAndForgetIntegration.a((SendCachedEnvelopeFireAndForgetIntegration)this.c, (SentryOptions)this.d, (IHub)this.b);
            break;
        // Every kind other than 0, 1 and 2 lands here.
        default:
            NdkScopeObserver.f((NdkScopeObserver)this.c, (String)this.d, (String)this.b);
        }

    }

    /**
     * Fixes kind 1 and puts the request in d, as case 1 expects.
     */
    public a(ImageProcessor.Request request, InternalImageProcessor processor, CallbackToFutureAdapter.Completer completer) {
        this.a = 1;
        this.c = processor;
        this.b = completer;
        this.d = request;
    }

    /**
     * second goes to d and third to b, so kind 2 takes (integration, options, 2, hub).
     */
    public a(Object first, Object second, int kind, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = third;
    }
}
