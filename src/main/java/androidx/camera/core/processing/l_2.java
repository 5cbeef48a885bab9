package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

/**
 * With no kind field, the stored values must match the casts of whichever interface method is
 * actually called.
 */
public final class l_2 implements SurfaceRequest.TransformationInfoListener, Scope.IWithTransaction {
    public final Object a;
    public final Object b;
    public final Object c;

    @Override
    public final void accept(ITransaction transaction) {
        // The incoming transaction is passed last, after the stored one in c.
        SentryGestureListener.a((SentryGestureListener)this.a, (IScope)this.b, (ITransaction)this.c, transaction);
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        SurfaceProcessorNode.a((SurfaceOutput)this.a, (SettableSurface)this.b, (SettableSurface)this.c, info);
    }

    public l_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }
}
