/*
 * Provider that builds a new ContextComponent on each get call from the Context that the wrapped
 * provider returns.
 */
package app.factory;

import android.content.Context;

import javax.inject.Provider;

final public class ContextBoundProvider implements Provider {
    private final Provider contextProvider;

    public ContextBoundProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ContextComponent((Context) contextProvider.get());
    }
}
