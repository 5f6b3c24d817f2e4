package app.factory;

import android.content.Context;

/**
 * Holds the Context that ContextBoundProvider hands it.
 */
public final class ContextComponent {
    private final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
