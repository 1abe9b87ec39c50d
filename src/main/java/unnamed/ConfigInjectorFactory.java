/*
 * Builds a new ConfigInjector on every get call from five injected providers: two strings, a
 * ConfigContext, a zp and ConfigOptions, each fetched fresh in that order. The first provider must
 * be a StringFactory and the fifth a ConfigOptionsFactory, because get casts them to reach their
 * own get and create methods. Any other Provider type passed there makes get throw
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zp;

public final class ConfigInjectorFactory implements Factory {
    public final Provider<String> firstValueProvider;
    public final Provider<String> secondValueProvider;
    public final Provider<ConfigContext> contextProvider;
    public final Provider<zp> adsProvider;
    public final Provider<ConfigOptions> optionsProvider;

    public ConfigInjectorFactory(Provider<String> provider, Provider<String> provider2, Provider<ConfigContext> provider3, Provider<zp> provider4, Provider<ConfigOptions> provider5) {
        this.firstValueProvider = provider;
        this.secondValueProvider = provider2;
        this.contextProvider = provider3;
        this.adsProvider = provider4;
        this.optionsProvider = provider5;
    }

    @Override
    public final Object get() {
        String firstValue = ((StringFactory) this.firstValueProvider).get();
        String secondValue = this.secondValueProvider.get();
        ConfigContext context = this.contextProvider.get();
        zp ads = this.adsProvider.get();
        ConfigOptions options = ((ConfigOptionsFactory) this.optionsProvider).create();
        return new ConfigInjector(firstValue, secondValue, context, ads, options);
    }
}
