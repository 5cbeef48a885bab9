package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class c_2 implements Consumer {
    // selects which node call this consumer forwards to
    public final int a;
    public final Node b;

    @Override
    public final void accept(Object value) {
        // Kind 0 needs a ProcessingNode and an InputPacket, and any other kind needs a
        // SingleBundlingNode and a ProcessingRequest; a mismatch throws ClassCastException.
        switch(this.a) {
        case 0:
            ProcessingNode.b((ProcessingNode)this.b, (ProcessingNode.InputPacket)value);
            break;
        default:
            SingleBundlingNode.a((SingleBundlingNode)this.b, (ProcessingRequest)value);
        }

    }

    public c_2(Node node, int kind) {
        this.a = kind;
        this.b = node;
    }
}
