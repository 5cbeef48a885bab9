package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

public final class d implements Runnable {
    // selects which call run() makes
    public final int a;
    public final ProcessingRequest b;
    /**
     * Holds the exception for kind 0 and the TakePictureManager for kind 1.
     */
    public final Object c;

    @Override
    public final void run() {
        switch(this.a) {
        case 0:
            ProcessingNode.e(this.b, (ImageCaptureException)this.c);
            break;
        default:
            TakePictureManager.a((TakePictureManager)this.c, this.b);
        }

    }

    public d(ProcessingRequest request, ImageCaptureException exception) {
        this.a = 0;
        this.b = request;
        this.c = exception;
    }

    /**
     * Each constructor fixes the kind, so c always has the type that run casts it to.
     */
    public d(TakePictureManager manager, ProcessingRequest request) {
        this.a = 1;
        this.c = manager;
        this.b = request;
    }

}
