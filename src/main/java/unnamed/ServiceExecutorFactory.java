/*
 * Each get call takes an ej and an Executor from the two providers, in that order, and wraps them
 * in a new EventHandler; nothing is cached between calls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceExecutorFactory implements Factory {
    public final Provider<com.google.android.gms.internal.ads.ej> delegateProvider;
    public final Provider<Executor> executorProvider;

    public ServiceExecutorFactory(Provider<com.google.android.gms.internal.ads.ej> provider, Provider<Executor> provider2) {
        this.delegateProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.ej delegate = this.delegateProvider.get();
        Executor executor = this.executorProvider.get();
        return new EventHandler<>(delegate, executor);
    }
}
