package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class f_2 implements CallbackToFutureAdapter.Resolver {
    public final ImageProcessor.Request b;
    public final InternalImageProcessor a;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Passes the completer on with the request and processor; the returned value becomes the
        // future's debug tag.
        return InternalImageProcessor.b(this.b, this.a, completer);
    }

    public f_2(InternalImageProcessor processor, ImageProcessor.Request request) {
        this.a = processor;
        this.b = request;
    }
}
