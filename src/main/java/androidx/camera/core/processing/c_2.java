package androidx.camera.core.processing;

public final class c_2 implements Runnable {
    // selects which call run() makes
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        switch(this.a) {
        case 4:
            Runnable runnable;
            // Kind 4 skips a null target instead of running it.
            if ((runnable = (Runnable)this.b) != null) {
                runnable.run();
            }
            break;
        }

    }

    /**
     * kind picks the branch in run, and target must match that branch's cast.
     */
    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
