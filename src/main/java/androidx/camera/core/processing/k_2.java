package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 implements Runnable {
    // selects which call run() makes
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void run() {
        // Kind 0 needs a SurfaceOutputImpl and an AtomicReference, and any other kind needs a
        // DefaultSurfaceProcessor and a SurfaceOutput.
        switch(this.a) {
        case 0:
            SurfaceOutputImpl.a((SurfaceOutputImpl)this.b, (AtomicReference)this.c);
            break;
        default:
            DefaultSurfaceProcessor.a((DefaultSurfaceProcessor)this.b, (SurfaceOutput)this.c);
        }

    }

    public k_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
