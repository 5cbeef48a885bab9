package androidx.camera.core.processing;

import android.util.Size;

import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.sentry.EnvelopeSender;
import io.sentry.OutboxSender;
import io.sentry.hints.Retryable;
import io.sentry.util.HintUtils;

import java.io.File;

public final class g_2 implements CallbackToFutureAdapter.Resolver, HintUtils.SentryConsumer {
    // selects which call accept() or attachCompleter() makes
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void accept(Object value) {
        // Kind 2 sends through EnvelopeSender, and every other kind, including 0, goes to
        // OutboxSender; both need c to be a File.
        switch(this.a) {
        case 2:
            EnvelopeSender.d((EnvelopeSender)this.b, (File)this.c, (Retryable)value);
            return;
        default:
            OutboxSender.b((OutboxSender)this.b, (File)this.c, (Retryable)value);
        }
    }

    public g_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 builds the surface from a Size, and every other kind, including 2, expects a
        // ProcessCameraProvider and a CameraX.
        switch(this.a) {
        case 0:
            return SettableSurface.f((SettableSurface)this.b, (Size)this.c, completer);
        default:
            return ProcessCameraProvider.c((ProcessCameraProvider)this.b, completer, (CameraX)this.c);
        }
    }
}
