package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class b_2 implements Consumer {
    // selects which node call this consumer forwards to
    public final int a;
    public final Node b;

    @Override
    public final void accept(Object value) {
        // Kind 0 needs a CaptureNode and a ProcessingRequest; a mismatch throws ClassCastException.
        switch(this.a) {
        case 0:
            ((CaptureNode)this.b).onRequestAvailable((ProcessingRequest)value);
            break;
        }

    }

    public b_2(Node node, int kind) {
        this.a = kind;
        this.b = node;
    }
}
