package androidx.camera.core.processing;

import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import io.sentry.android.replay.ReplayIntegration;

public final class c_2 implements Runnable {
    // selects which call run() makes
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        switch(this.a) {
        case 0:
            DefaultSurfaceProcessor.f((DefaultSurfaceProcessor)this.b);
            break;
        case 1:
            SettableSurface.c((SettableSurface)this.b);
            break;
        case 2:
            ContentLoadingProgressBar.d((ContentLoadingProgressBar)this.b);
            break;
        case 3:
            TrailingLoadStateAdapter.b((TrailingLoadStateAdapter)this.b);
            break;
        case 4:
            Runnable runnable;
            // Kind 4 skips a null target instead of running it.
            if ((runnable = (Runnable)this.b) != null) {
                runnable.run();
            }
            break;
        // Every kind other than 0 to 4, including negative ones, reaches ReplayIntegration.
        default:
            ReplayIntegration.b((ReplayIntegration)this.b);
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
