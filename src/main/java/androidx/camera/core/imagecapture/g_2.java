package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;

public final class g_2 implements Runnable {
    // selects which call run() makes
    public final int a;
    public final Object c;
    public final ImageCapture.OutputFileResults b;

    @Override
    public final void run() {
        switch(this.a) {
        case 0:
            ProcessingNode.c((ProcessingRequest)this.c, this.b);
            break;
        default:
            TakePictureRequest.b((TakePictureRequest)this.c, this.b);
        }

    }

    /**
     * Kind 0 needs a ProcessingRequest target and any other kind a TakePictureRequest; the cast
     * happens only when run is called.
     */
    public g_2(Object target, ImageCapture.OutputFileResults results, int kind) {
        this.a = kind;
        this.c = target;
        this.b = results;
    }
}
