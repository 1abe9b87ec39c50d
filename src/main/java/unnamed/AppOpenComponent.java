/*
 * Wires the app-open ad object graph. The constructor turns the passed modules, the parent
 * ComponentBuilder and the AdSettings, ConfigSource and ap arguments into a chain of ValueProvider
 * fields, each built from the parent's providers and from fields assigned before it.
 * createAdLoader then assembles one app-open ad loader: it reads some of these providers, builds
 * many matching signal, setting and listener objects directly with constructors or static provide
 * methods, and passes them all to AppOpenAdLoaderFactory. The provider fields are shared by
 * getAdServiceDispatcher, createAdLoader, the subcomponent made by createSubcomponent and the
 * static accessors at the end, and every one is assigned only in the constructor, so none may be
 * read before it returns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.u3;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.ads.zzcct;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implements the AppOpenComponentBase overrides on top of the provider fields, and adds the public
 * helpers getContext, getMobileSettings and getApplicationInfo5, which createAdLoader calls again
 * and again.
 */
public final class AppOpenComponent extends AppOpenComponentBase {

    /**
     * Parent graph: every ComponentBuilder.getXxx(component) call reads a provider it owns, and
     * getApplicationScope(component) supplies the context and version info that getContext and
     * createAdLoader check for null.
     */
    public final ComponentBuilder component;
    /**
     * Handed to ClockFactory, IdentifierSupplierFactory, BundleSourceFactory, SessionHolderFactory
     * and AppModuleFactory in the constructor; createAdLoader and getClockLegacy also call
     * ClockFactory.provide and BundleSourceFactory.provide on it directly.
     */
    public final AppModule appModule;
    /**
     * Holds the AdSettings argument; no provider wraps it, and createAdLoader passes it unchanged
     * to AppOpenAdLoaderFactory.
     */
    public final AdSettings executor;
    /**
     * Wrapped as adConfigProvider for the ad-request and meta-holder factories, and read directly
     * by createAdLoader for MetaHolderFactory.provide.
     */
    public final ConfigSource adConfig;
    /**
     * Wrapped as requestHolderProvider for EncoderFactory, and read directly by createAdLoader for
     * EncoderFactory.provide, so both paths start from the same ap instance.
     */
    public final com.google.android.gms.internal.ads.ap adRequest;
    /**
     * This ListenerModule feeds the listener-set factories for many event types, plus GateFactory
     * and SessionFactory, and after construction createAdLoader asks it for load listeners while
     * getAdFactory and getScheduler return it or its ad factory.
     */
    public final ListenerModule scheduler;
    /**
     * Every provider field below is assigned exactly once, in the constructor; many are read again
     * by createAdLoader or returned by the static accessors, so changing a field's type or wiring
     * affects both the constructor chain and those readers.
     */
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<VersionInfo> versionProvider;
    public final ValueProvider<zp> signalsProvider;
    public final ValueProvider<EventHandler<AdService>> signalsSupplier;
    public final ValueProvider<String> adUnitId;
    public final ValueProvider<String> adUnitKey;
    public final ValueProvider<u3> requestProvider;
    public final ValueProvider<ConfigSource> adConfigProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.qk> adRequestProvider;
    public final ValueProvider<EventHandler<AdService>> eventProvider;
    public final ValueProvider<SignalsHolder> signalsHolderProvider;
    public final ValueProvider<AdTask> adTaskProvider;
    public final ValueProvider<SettingsStore> settingsProvider;
    public final ValueProvider<SettingsHolder> settingsHolderProvider;
    public final ValueProvider<EventHandler<AdService>> listenerProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.sk> adStateProvider;
    public final ValueProvider<Set<EventHandler<AdService>>> listenerSetProvider;
    public final ValueProvider<Set<EventHandler<AdService>>> interceptorSetProvider;
    public final ValueProvider<AdIdentity> clockProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.el> loaderProvider;
    public final ValueProvider<EventHandler<AdService>> observerProvider;
    public final ValueProvider<StageTask> signalsMapProvider;
    public final ValueProvider<StageTask> rendererMapProvider;
    public final ValueProvider<Map<com.google.android.gms.internal.ads.jq, StageTask>> typedMapProvider;
    public final ValueProvider<StageTaskRegistry> typedAdProvider;
    public final ValueProvider<Set<EventHandler<ReportListener>>> adSetProvider;
    /**
     * Declared without a type argument, so a value read from it needs a cast; inside this class it
     * only feeds requestSetProvider.
     */
    public final ValueProvider requestSetEntriesProvider;
    public final ValueProvider<RequestStage> requestSetProvider;
    public final ValueProvider bridgeSetEntriesProvider;
    public final ValueProvider<Bridge> bridgeSetProvider;
    public final ValueProvider<EventHandler<ReportListener>> bridgeListProvider;
    public final ValueProvider<Set<EventHandler<ReportListener>>> bridgeValueProvider;
    public final ValueProvider<Reporter> reporterProvider;
    public final ValueProvider<ReporterHolder> reporterHolderProvider;
    public final ValueProvider<EventHandler<ReportListener>> reporterListProvider;
    public final ValueProvider<Set<EventHandler<ReportListener>>> reporterSetProvider;
    public final ValueProvider reporterSupplier;
    public final ValueProvider<ReportDispatcher> verifierProvider;
    public final ValueProvider<Context> appContextProvider;
    public final ValueProvider<ApplicationInfo> applicationInfoProvider;
    public final ValueProvider<PackageInfo> packageInfoProvider;
    public final ValueProvider<OptionalValue<String>> pathsProvider;
    public final ValueProvider<MobileSettings> cacheProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.tg> tokenProvider;
    public final ValueProvider<AdIdentifier> identifierProvider;
    public final ValueProvider<String> identifierSupplier;
    public final ValueProvider<IdSignal> idProvider;
    public final ValueProvider<BundleSignal> bundleProvider;
    public final ValueProvider<BundleHolderSignal> bundleHolderProvider;
    public final ValueProvider<Set<String>> namesProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.lo> loaderHolderProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.ao> paramsProvider;
    public final ValueProvider<ServiceSignal> serviceProvider;
    public final ValueProvider blockProvider;
    public final ValueProvider<Bundle> bundleSource;
    public final ValueProvider<com.google.android.gms.internal.ads.mo> bundleLoader;
    public final ValueProvider<com.google.android.gms.internal.ads.go> pingProvider;
    public final ValueProvider<MetaSignal> metaProvider;
    public final ValueProvider<MetaHolderSignal> metaHolderProvider;
    public final ValueProvider<bo> stateProvider;
    public final ValueProvider<co> storageProvider;
    public final ValueProvider<OptionalValue<String>> storageSupplier;
    public final ValueProvider<MemorySignal> memoryProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.po> fileProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.to> fileSetProvider;
    public final ValueProvider<StubSignal> stubProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.oo> networkProvider;
    public final ValueProvider<SocketSignal> socketProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.jo> pipeProvider;
    public final ValueProvider<CookieSignal> cookieProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.on> timerSupplier;
    public final ValueProvider<com.google.android.gms.internal.ads.no> policyProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.qo> tokenHolderProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.ap> requestHolderProvider;
    public final ValueProvider<EncoderSignal> encoderProvider;
    public final ValueProvider<String> keyProvider;
    public final ValueProvider<CryptoSignal> cryptoProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.eo> tracerProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.io> monitorProvider;
    public final ValueProvider<Set<SignalSource<? extends Signal<Bundle>>>> factoryListProvider;
    public final ValueProvider<SignalCollector<Bundle>> factoryProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.xi> bindingProvider;
    public final ValueProvider<Scope> scopeProvider;
    public final ValueProvider<ScopeHolder> scopeHolderProvider;
    public final ValueProvider<Dispatch> dispatchProvider;
    public final ValueProvider<DispatchHandler> handlerProvider;
    public final ValueProvider<EventHandler<AdService>> handlerSupplier;
    public final ValueProvider<Set<EventHandler<AdService>>> handlerSetProvider;
    public final ValueProvider<AdServiceDispatcher> gateProvider;
    public final ValueProvider<ContentUrlOptOutSetting> gateSupplier;
    public final ValueProvider<ym> loggerProvider;
    public final ValueProvider<AdClock> clockSupplier;
    public final ValueProvider<Session> sessionProvider;
    public final ValueProvider<SessionHolder> sessionHolderProvider;
    public final ValueProvider<SessionSupplier> sessionSupplier;
    public final ValueProvider<AppOpenComponentBase> selfProvider;
    public final ValueProvider<Host> hostProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.bj> hostHolderProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.lk> hostSupplier;
    public final ValueProvider<com.google.android.gms.internal.ads.em> rendererProvider;
    public final ValueProvider<Map<String, Renderer<AppOpenAd>>> rendererMap;
    public final ValueProvider<RendererRegistry<AppOpenAd>> rendererMapSupplier;
    public final ValueProvider<EventHandler<AdListener>> listenerA;
    public final ValueProvider<EventHandler<AdListener>> listenerB;
    public final ValueProvider<Set<EventHandler<AdListener>>> listenerSet;
    public final ValueProvider<AdListenerDispatcher> listenerHolderProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.vl> configProvider;
    public final ValueProvider<ConfigSupplier> configSupplier;
    public final ValueProvider<com.google.android.gms.internal.ads.nl> configHolderProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.ql> configStore;
    public final ValueProvider<EventHandler<LoadListener>> loaderSetProvider;
    public final ValueProvider<LoaderList> loaderListProvider;
    public final ValueProvider<EventHandler<LoadListener>> loaderMapProvider;
    public final ValueProvider<EventHandler<LoadListener>> loaderSupplierA;
    /**
     * Untyped like the other raw provider fields; inside this class it only feeds loaderSupplierC.
     */
    public final ValueProvider loaderSupplierB;
    public final ValueProvider<EventHandler<LoadListener>> loaderSupplierC;
    public final ValueProvider<Set<EventHandler<SinkListener>>> sinkSetProvider;
    public final ValueProvider<Set<EventHandler<SinkListener>>> sinkSetSupplier;
    public final ValueProvider<EventHandler<SinkEventListener>> sinkProvider;
    public final ValueProvider<Set<EventHandler<SinkEventListener>>> sinkSetProviderA;
    public final ValueProvider<Set<EventHandler<SinkEventListener>>> sinkSetProviderB;
    public final ValueProvider<EventHandler<PluginListener>> pluginProvider;
    public final ValueProvider<EventHandler<PluginListener>> pluginSupplier;
    public final ValueProvider<Set<EventHandler<PluginListener>>> pluginSetProvider;
    public final ValueProvider<Set<EventHandler<PluginListener>>> pluginSetSupplier;
    public final ValueProvider<EventHandler<HookListener>> hookProvider;
    public final ValueProvider<EventHandler<HookListener>> hookSupplier;
    public final ValueProvider<Set<EventHandler<HookListener>>> hookSetProvider;
    public final ValueProvider<Set<EventHandler<HookListener>>> hookSetSupplier;
    public final ValueProvider<Set<EventHandler<com.google.android.gms.internal.ads.aj>>> hookSetA;
    public final ValueProvider<Set<EventHandler<HookEventListener>>> hookSetB;
    public final ValueProvider<EventHandler<AdEventListener>> eventHandlerProvider;
    public final ValueProvider<EventHandler<AdEventListener>> eventHandlerSupplier;
    public final ValueProvider<EventHandler<AdEventListener>> eventHandlerAltProvider;
    public final ValueProvider<Set<EventHandler<AdEventListener>>> eventHandlerSetProvider;
    public final ValueProvider<Set<EventHandler<AdEventListener>>> eventHandlerHolder;
    public final ValueProvider<Set<EventHandler<AdEventListener>>> eventHandlerMapProvider;
    public final ValueProvider<EventHandler<AdEventListener>> eventHandlerLazy;
    public final ValueProvider<Set<EventHandler<AdRefListener>>> eventHandlerRefProvider;
    public final ValueProvider<Set<EventHandler<ListedEventListener>>> eventHandlerSetA;
    public final ValueProvider<Set<EventHandler<ListedEventListener>>> eventHandlerSetB;
    public final ValueProvider<Set<EventHandler<ListedEventListener>>> eventHandlerSetC;
    public final ValueProvider<ListedEventDispatcher> eventHandlerListProvider;
    public final ValueProvider<Set<EventHandler<TaskListener>>> taskSetProvider;
    public final ValueProvider<Set<EventHandler<com.google.android.gms.ads.g.a>>> taskSetSupplier;
    public final ValueProvider<Set<EventHandler<TaskListListener>>> taskListProvider;
    public final ValueProvider<Set<EventHandler<TaskEventListener>>> taskSetA;
    public final ValueProvider<Set<EventHandler<TaskEventListener>>> taskSetSupplierB;
    public final ValueProvider<TaskEventDispatcher> taskProvider;
    public final ValueProvider<Set<EventHandler<TaskResultListener>>> taskSetC;
    public final ValueProvider<Set<EventHandler<TaskStateListener>>> taskSetD;

    /**
     * requestInfoModule, signalsModule, loaderModule, adStateModule and contextModule are used
     * only inside this constructor, handed to factories and not kept as fields.
     */
    public AppOpenComponent(ComponentBuilder component, RequestInfoModule requestInfoModule, SignalsModule signalsModule,
            LoaderModule loaderModule, AdStateModule adStateModule, ListenerModule scheduler, AppModule appModule,
            ContextModule contextModule, AdSettings executor, ConfigSource adConfig,
            com.google.android.gms.internal.ads.ap adRequest, ConstructorMarker marker) {
        super();
        // The six stored values are read again after construction: createAdLoader uses component,
        // appModule, executor, adConfig and adRequest directly, and scheduler serves both
        // createAdLoader and getAdFactory.
        this.component = component;
        this.appModule = appModule;
        this.executor = executor;
        this.adConfig = adConfig;
        this.adRequest = adRequest;
        this.scheduler = scheduler;
        // Providers are wired in dependency order; later ones read the earlier fields.
        this.contextProvider = new ContextProviderFactory(contextModule, ComponentBuilder.getBaseContextProvider(component));
        // versionProvider, like cacheProvider further down, pairs contextModule with the parent's
        // runtime config; it then feeds the signals, signals-holder, settings-holder, token and
        // state providers.
        this.versionProvider = new VersionProviderFactory(contextModule, ComponentBuilder.getRuntimeConfigProvider(component));
        // signalsProvider combines context and version; besides signalsSupplier it feeds
        // idProvider, and createAdLoader reads it for the IdSignal it constructs itself.
        this.signalsProvider = ScopedProvider.of(new SignalsProviderFactory(this.contextProvider, this.versionProvider));
        this.signalsSupplier = new SignalsSupplierFactory(signalsModule, this.signalsProvider);
        // adUnitId depends only on contextProvider; bindingProvider takes it as its fourth
        // dependency, and createAdLoader fills that same position with
        // getContext().getPackageName().
        this.adUnitId = new AdUnitIdFactory(this.contextProvider);
        // adUnitKey takes no inputs; it feeds requestProvider, settingsProvider, cryptoProvider
        // and bindingProvider, and createAdLoader reads it twice, for the signal binding and for
        // CryptoFactory.provide.
        this.adUnitKey = ScopedProvider.of(AdUnitKeyFactory.create());
        // requestProvider combines the base context, adUnitId, the parent's version info, a
        // DataSource value and adUnitKey; it is the common root of adRequestProvider,
        // typedAdProvider and hostSupplier.
        this.requestProvider = ScopedProvider.of(new RequestProviderFactory(ComponentBuilder.getBaseContextProvider(component), this.adUnitId, ComponentBuilder.getVersionInfoProvider(component), DataSource.create(), this.adUnitKey));
        // InstanceFactory.wrap turns the adConfig argument into a provider so factories can take
        // it like any other dependency; adRequest gets the same treatment later as
        // requestHolderProvider.
        this.adConfigProvider = InstanceFactory.wrap(adConfig);
        // adRequestProvider (request plus config) is the common source of six listeners of
        // different event types: eventProvider, listenerB, loaderSetProvider, pluginSupplier,
        // hookSupplier and eventHandlerSupplier.
        this.adRequestProvider = ScopedProvider.of(new AdRequestProviderFactory(this.requestProvider, this.adConfigProvider));
        this.eventProvider = ScopedProvider.of(new EventProviderFactory(this.adRequestProvider, EmptyProvider.instance()));
        // signalsHolderProvider and adTaskProvider both read the parent's signals config;
        // adTaskProvider builds on signalsHolderProvider, which also feeds requestSetProvider in
        // the report chain.
        this.signalsHolderProvider = ScopedProvider.of(new SignalsHolderFactory(ComponentBuilder.getSignalsConfigProvider(component), this.versionProvider));
        this.adTaskProvider = ScopedProvider.of(new AdTaskFactory(this.signalsHolderProvider, ComponentBuilder.getSignalsConfigProvider(component)));
        this.settingsProvider = ScopedProvider.of(new SettingsFactory(this.adUnitKey));
        // settingsHolderProvider layers the parent's settings source and versionProvider over
        // settingsProvider; here and in loaderSupplierA and eventHandlerAltProvider it is always
        // paired with adTaskProvider, giving one task-based listener for each of three event
        // types.
        this.settingsHolderProvider = ScopedProvider.of(new SettingsHolderFactory(this.settingsProvider, ComponentBuilder.getSettingsSourceProvider(component), this.versionProvider));
        this.listenerProvider = ScopedProvider.of(new ListenerProviderFactory(this.adTaskProvider, EmptyProvider.instance(), this.settingsHolderProvider));
        // adStateProvider is combined with adStateModule to build a listener set for eight event
        // types: listenerSetProvider, bridgeValueProvider, two sink sets, pluginSetProvider,
        // hookSetProvider, eventHandlerSetProvider and eventHandlerSetA. createAdLoader builds the
        // load-listener set itself through AdStateModule.provideLoadListeners.
        this.adStateProvider = ScopedProvider.of(new AdStateFactory(ComponentBuilder.getAdStateSourceProvider(component), ComponentBuilder.getAdStateOptionsProvider(component)));
        this.listenerSetProvider = new ListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        // interceptorSetProvider depends on scheduler alone; the ListenerModule supplies sets like
        // this for many listener types throughout the constructor, and createAdLoader asks it for
        // load listeners through scheduler.loadListeners().
        this.interceptorSetProvider = new InterceptorSetFactory(scheduler);
        // clockProvider wraps ClockFactory over appModule and is shared by the loader, token, id,
        // bundle, bundle-holder, state, policy, tracer, loader-list and config-store providers;
        // createAdLoader and getClockLegacy call ClockFactory.provide(appModule) directly instead.
        this.clockProvider = new ClockFactory(appModule);
        // loaderProvider (parent flags plus clock) is wrapped three ways: by observerProvider
        // here, by createLoaderListener, and inline in createAdLoader as an EventHandler on the
        // background executor.
        this.loaderProvider = ScopedProvider.of(new LoaderFactory(ComponentBuilder.getFlagsProvider(component), this.clockProvider));
        this.observerProvider = new ObserverFactory(this.loaderProvider, EmptyProvider.instance());
        this.signalsMapProvider = ScopedProvider.of(SignalsMapFactory.create());
        this.rendererMapProvider = ScopedProvider.of(RendererMapFactory.create());
        // Two StageTask providers are keyed by jq.SIGNALS and jq.RENDERER; typedAdProvider
        // receives this map together with requestProvider, and adSetProvider turns the result into
        // a set of report handlers. withCapacity(2) matches the two puts, so keep them in step if
        // a stage is added.
        MapProviderBuilder stageTasks = MapBuilder.withCapacity(2);
        stageTasks.put(com.google.android.gms.internal.ads.jq.SIGNALS, this.signalsMapProvider);
        stageTasks.put(com.google.android.gms.internal.ads.jq.RENDERER, this.rendererMapProvider);
        this.typedMapProvider = stageTasks.build();
        this.typedAdProvider = new TypedAdFactory(this.requestProvider, this.typedMapProvider);
        this.adSetProvider = ScopedProvider.of(new AdSetFactory(EmptyProvider.instance(), this.typedAdProvider));
        // In every SetFactory.builder call in this constructor, the first argument equals the
        // number of add calls and the second the number of addAll calls that follow; here there is
        // one add and no addAll.
        SetBuilder requestSetEntries = SetFactory.builder(1, 0);
        requestSetEntries.add(RequestSetEntryFactory.create());
        this.requestSetEntriesProvider = requestSetEntries.build();
        // requestSetProvider joins signalsHolderProvider, the one-entry set above and the parent's
        // clock source.
        this.requestSetProvider = ScopedProvider.of(new RequestSetFactory(this.signalsHolderProvider, this.requestSetEntriesProvider, ComponentBuilder.getClockSourceProvider(component)));
        // The bridge chain has the same shape: a one-entry set goes with settingsProvider into
        // bridgeSetProvider, and bridgeListProvider combines that with requestSetProvider into one
        // report handler.
        SetBuilder bridgeSetEntries = SetFactory.builder(1, 0);
        bridgeSetEntries.add(BridgeSetEntryFactory.create());
        this.bridgeSetEntriesProvider = bridgeSetEntries.build();
        this.bridgeSetProvider = ScopedProvider.of(new BridgeSetFactory(this.bridgeSetEntriesProvider, this.settingsProvider));
        this.bridgeListProvider = ScopedProvider.of(new BridgeListFactory(this.requestSetProvider, EmptyProvider.instance(), this.bridgeSetProvider));
        // bridgeValueProvider reads adStateModule and adStateProvider, not the bridge providers
        // just above.
        this.bridgeValueProvider = new BridgeValueFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        // reporterProvider takes no inputs; reporterHolderProvider and reporterListProvider wrap
        // it into a report handler, and dispatchProvider and configStore take it directly as well.
        this.reporterProvider = ScopedProvider.of(ReporterFactory.create());
        this.reporterHolderProvider = new ReporterHolderFactory(this.reporterProvider);
        this.reporterListProvider = ScopedProvider.of(new ReporterListFactory(this.reporterHolderProvider, EmptyProvider.instance()));
        // Four contributions make up the report handler set: two single handlers
        // (bridgeListProvider, reporterListProvider) and two sets (adSetProvider,
        // bridgeValueProvider), matching builder(2, 2).
        SetBuilder reporterSet = SetFactory.builder(2, 2);
        reporterSet.addAll(this.adSetProvider);
        reporterSet.add(this.bridgeListProvider);
        reporterSet.addAll(this.bridgeValueProvider);
        reporterSet.add(this.reporterListProvider);
        this.reporterSetProvider = reporterSet.build();
        // reporterSupplier and verifierProvider turn that set into the ReportDispatcher, built
        // together with the parent's scheduled executor; createAdLoader reads verifierProvider
        // three times, for the loader itself, the render listener and the signal binding.
        this.reporterSupplier = new ReporterSupplierFactory(this.reporterSetProvider);
        this.verifierProvider = ScopedProvider.of(new VerifierFactory(EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(component), this.reporterSupplier));
        // appContextProvider (appModule over contextProvider) feeds applicationInfo, packageInfo
        // and paths, and also the service, policy, config-supplier, session, host and renderer
        // providers; getApplicationInfo5 reads its application info directly.
        this.appContextProvider = ScopedProvider.of(new AppModuleFactory(appModule, this.contextProvider));
        this.applicationInfoProvider = new ApplicationInfoFactory(this.appContextProvider);
        this.packageInfoProvider = ScopedProvider.of(new PackageInfoFactory(this.appContextProvider, this.applicationInfoProvider));
        // pathsProvider needs verifierProvider as well as the app context, so it cannot move above
        // the reporter chain without reading a field that is still null.
        this.pathsProvider = ScopedProvider.of(new PathsFactory(this.verifierProvider, this.appContextProvider));
        // cacheProvider is the MobileSettings provider used by the binding, dispatch, handler,
        // gate-supplier and loader-list factories; getMobileSettings reads a MobileSettings
        // straight from the parent's runtime config with l() instead.
        this.cacheProvider = new CacheFactory(contextModule, ComponentBuilder.getRuntimeConfigProvider(component));
        // Identifier chain: tokenProvider (clock source, version, clock) feeds identifierProvider,
        // which identifierSupplier adapts through appModule; idProvider takes the supplier, the
        // parent's client string, the identifier, signals and clock, the same kinds of inputs
        // createAdLoader passes to new IdSignal, which takes its string from
        // identifierProvider.get().getValue().
        this.tokenProvider = ScopedProvider.of(new TokenFactory(ComponentBuilder.getClockSourceProvider(component), this.versionProvider, this.clockProvider));
        this.identifierProvider = ScopedProvider.of(new IdentifierFactory(ComponentBuilder.getClockSourceProvider(component), this.tokenProvider));
        this.identifierSupplier = new IdentifierSupplierFactory(appModule, this.identifierProvider);
        this.idProvider = new IdFactory(this.identifierSupplier, ComponentBuilder.getClientStringProvider(component), this.identifierProvider, this.signalsProvider, this.clockProvider);
        // bundleProvider and bundleHolderProvider are the provider forms of the new BundleSignal
        // and BundleHolderFactory.provide calls made in createAdLoader, with the same inputs.
        this.bundleProvider = new BundleFactory(ComponentBuilder.getBundleConfigProvider(component), this.clockProvider, this.contextProvider, ComponentBuilder.getRuntimeConfigProvider(component));
        this.bundleHolderProvider = new BundleHolderFactory(ComponentBuilder.getClockSourceProvider(component), this.clockProvider);
        // A one-entry name set from DataSource2 feeds loaderHolderProvider and blockProvider;
        // where createAdLoader builds those two signals itself, the list et.n("app_open_ad") sits
        // in that position instead.
        SetBuilder names = SetFactory.builder(1, 0);
        names.add(DataSource2.create());
        this.namesProvider = names.build();
        this.loaderHolderProvider = new LoaderHolderFactory(ComponentBuilder.getExecutorProvider(component), this.contextProvider, this.namesProvider);
        this.paramsProvider = new ParamsFactory(ComponentBuilder.getExecutorProvider(component), ComponentBuilder.getTimerSourceProvider(component), ComponentBuilder.getParamsSourceProvider(component), ComponentBuilder.getParamsConfigProvider(component));
        this.serviceProvider = new ServiceFactory(this.appContextProvider, EmptyProvider.instance());
        this.blockProvider = new BlockFactory(this.namesProvider);
        this.bundleSource = new BundleSourceFactory(appModule);
        this.bundleLoader = new BundleLoaderFactory(EmptyProvider.instance(), this.bundleSource);
        this.pingProvider = new PingFactory(this.contextProvider, EmptyProvider.instance());
        this.metaProvider = new MetaFactory(this.applicationInfoProvider, this.packageInfoProvider);
        this.metaHolderProvider = new MetaHolderFactory(this.adConfigProvider);
        this.stateProvider = new StateFactory(EmptyProvider.instance(), this.clockProvider, ComponentBuilder.getVersionInfoProvider(component), this.versionProvider);
        this.storageProvider = new StorageFactory(EmptyProvider.instance(), this.contextProvider);
        this.storageSupplier = ScopedProvider.of(new StorageSupplierFactory(ComponentBuilder.getStorageSourceProvider(component), this.contextProvider, EmptyProvider.instance()));
        this.memoryProvider = new MemoryFactory(this.storageSupplier, EmptyProvider.instance());
        this.fileProvider = new FileFactory(EmptyProvider.instance(), this.contextProvider, ComponentBuilder.getVersionInfoProvider(component));
        this.fileSetProvider = new FileSetFactory(EmptyProvider.instance(), this.contextProvider);
        this.stubProvider = new StubFactory(EmptyProvider.instance());
        this.networkProvider = new NetworkFactory(ComponentBuilder.getNetworkSourceProvider(component), EmptyProvider.instance(), this.contextProvider);
        this.socketProvider = new SocketProviderFactory(EmptyProvider.instance());
        this.pipeProvider = new PipeFactory(EmptyProvider.instance(), ComponentBuilder.getPipeSourceProvider(component));
        this.cookieProvider = new CookieFactory(EmptyProvider.instance(), ComponentBuilder.getRuntimeConfigProvider(component));
        this.timerSupplier = ScopedProvider.of(new TimerFactory(ComponentBuilder.getTimerSourceProvider(component)));
        // policyProvider has seven inputs and needs timerSupplier first; in the matching
        // construction in createAdLoader the literal "app_open_ad" takes the third position, where
        // DataSource2.create() sits here, and likewise the last position of tracerProvider.
        this.policyProvider = new PolicyFactory(EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(component), DataSource2.create(), ComponentBuilder.getPolicyConfigProvider(component), this.appContextProvider, this.clockProvider, this.timerSupplier);
        this.tokenHolderProvider = new TokenHolderFactory(EmptyProvider.instance(), this.contextProvider);
        this.requestHolderProvider = InstanceFactory.wrap(adRequest);
        this.encoderProvider = new EncoderFactory(this.requestHolderProvider);
        // keyProvider takes no inputs; cryptoProvider pairs it with adUnitKey, just as
        // CryptoFactory.provide does in createAdLoader.
        this.keyProvider = ScopedProvider.of(KeyProviderFactory.create());
        this.cryptoProvider = new CryptoFactory(this.adUnitKey, this.keyProvider);
        this.tracerProvider = new TracerFactory(EmptyProvider.instance(), ComponentBuilder.getTracerSourceProvider(component), this.clockProvider, DataSource2.create());
        this.monitorProvider = new MonitorFactory(ComponentBuilder.getExecutorProvider(component), ComponentBuilder.getFlagsProvider(component));
        // Twenty-nine signal sources, 29 adds and no addAll. createAdLoader builds the same 29 in
        // the same order: six named ones passed to et.o, then its 23-element array. A source
        // added, removed or moved here needs the same change there. Two entries come straight from
        // the parent (bundle config and extra signal) rather than from fields.
        SetBuilder signalSources = SetFactory.builder(29, 0);
        signalSources.add(this.idProvider);
        signalSources.add(this.bundleProvider);
        signalSources.add(this.bundleHolderProvider);
        signalSources.add(this.loaderHolderProvider);
        signalSources.add(this.paramsProvider);
        signalSources.add(this.serviceProvider);
        signalSources.add(this.blockProvider);
        signalSources.add(this.bundleLoader);
        signalSources.add(this.pingProvider);
        signalSources.add(this.metaProvider);
        signalSources.add(this.metaHolderProvider);
        signalSources.add(this.stateProvider);
        signalSources.add(this.storageProvider);
        signalSources.add(this.memoryProvider);
        signalSources.add(this.fileProvider);
        signalSources.add(ComponentBuilder.getBundleConfigProvider(component));
        signalSources.add(this.fileSetProvider);
        signalSources.add(ComponentBuilder.getExtraSignalProvider(component));
        signalSources.add(this.stubProvider);
        signalSources.add(this.networkProvider);
        signalSources.add(this.socketProvider);
        signalSources.add(this.pipeProvider);
        signalSources.add(this.cookieProvider);
        signalSources.add(this.policyProvider);
        signalSources.add(this.tokenHolderProvider);
        signalSources.add(this.encoderProvider);
        signalSources.add(this.cryptoProvider);
        signalSources.add(this.tracerProvider);
        signalSources.add(this.monitorProvider);
        this.factoryListProvider = signalSources.build();
        // factoryProvider gathers the set into a SignalCollector<Bundle>, the provider counterpart
        // of new SignalCollector<>(backgroundExecutor, signalSourceList) in createAdLoader.
        this.factoryProvider = new SignalCollectorFactory<>(EmptyProvider.instance(), this.factoryListProvider);
        // bindingProvider takes ten dependencies whose positions match one for one the arguments
        // of new xi in createAdLoader; keep both lists aligned.
        this.bindingProvider = new BindingFactory(this.verifierProvider, ComponentBuilder.getVersionInfoProvider(component), this.applicationInfoProvider, this.adUnitId, StringListProviderFactory.create(), this.packageInfoProvider, this.pathsProvider, this.cacheProvider, this.adUnitKey, this.factoryProvider);
        // Dispatch chain: scopeProvider (context) and the parent's scope source form
        // scopeHolderProvider; dispatchProvider adds binding, reporter and cache; handlerProvider
        // wraps dispatch with cache, and two handlers derive from it, handlerSupplier for
        // AdService events and eventHandlerLazy for ad events.
        this.scopeProvider = new ScopeFactory(this.contextProvider);
        this.scopeHolderProvider = new ScopeHolderFactory(this.scopeProvider, ComponentBuilder.getScopeSourceProvider(component));
        this.dispatchProvider = new DispatchFactory(this.contextProvider, this.bindingProvider, this.reporterProvider, this.scopeHolderProvider, this.cacheProvider);
        this.handlerProvider = ScopedProvider.of(new HandlerFactory(this.dispatchProvider, this.cacheProvider));
        this.handlerSupplier = ScopedProvider.of(new HandlerSupplierFactory(this.handlerProvider, EmptyProvider.instance()));
        // Five single handlers and two sets, matching builder(5, 2), form the AdService handler
        // set; gateProvider joins it with scheduler into the AdServiceDispatcher that
        // getAdServiceDispatcher returns and createAdLoader gives to the render listener.
        SetBuilder handlers = SetFactory.builder(5, 2);
        handlers.add(this.signalsSupplier);
        handlers.add(this.eventProvider);
        handlers.add(this.listenerProvider);
        handlers.addAll(this.listenerSetProvider);
        handlers.addAll(this.interceptorSetProvider);
        handlers.add(this.observerProvider);
        handlers.add(this.handlerSupplier);
        this.handlerSetProvider = handlers.build();
        this.gateProvider = ScopedProvider.of(new GateFactory(scheduler, this.handlerSetProvider));
        // gateSupplier derives its value from cacheProvider; createAdLoader casts that value to
        // SettingHandler and registers it under "contentUrlOptedOutSetting".
        this.gateSupplier = ScopedProvider.of(new GateSupplierFactory(this.cacheProvider));
        // Logger, clock and session: sessionProvider combines scheduler, clock source, logger and
        // clockSupplier; sessionSupplier adds version, identifier, client string, app context,
        // session holder, clock source and storage source. createAdLoader reads sessionProvider,
        // sessionSupplier and clockSupplier.
        this.loggerProvider = new LoggerFactory(ComponentBuilder.getLoggerSourceProvider(component), ComponentBuilder.getLoggerConfigProvider(component), ComponentBuilder.getLoggerSinkProvider(component), ComponentBuilder.getSettingsSourceProvider(component));
        this.clockSupplier = ScopedProvider.of(AdClockFactory.create());
        this.sessionProvider = ScopedProvider.of(new SessionFactory(scheduler, ComponentBuilder.getClockSourceProvider(component), this.loggerProvider, this.clockSupplier));
        this.sessionHolderProvider = new SessionHolderFactory(appModule);
        this.sessionSupplier = ScopedProvider.of(new SessionSupplierFactory(this.sessionProvider, ComponentBuilder.getVersionInfoProvider(component), this.identifierSupplier, ComponentBuilder.getClientStringProvider(component), this.appContextProvider, this.sessionHolderProvider, ComponentBuilder.getClockSourceProvider(component), ComponentBuilder.getStorageSourceProvider(component)));
        // selfProvider wraps this component while the constructor is still running; only
        // rendererProvider takes it, and any get made before the constructor returns would see
        // fields assigned later as null.
        this.selfProvider = InstanceFactory.of(this);
        this.hostProvider = ScopedProvider.of(new HostFactory(this.contextProvider, ComponentBuilder.getScheduledExecutorProvider(component), ComponentBuilder.getHostSourceProvider(component)));
        this.hostHolderProvider = new HostHolderFactory(ComponentBuilder.getHostHolderSourceProvider(component));
        // hostSupplier gathers eight inputs, among them requestProvider and hostProvider;
        // rendererProvider then combines selfProvider, the app context, the parent's renderer
        // source and hostSupplier.
        this.hostSupplier = ScopedProvider.of(new HostSupplierFactory(HostSeedFactory.create(), this.appContextProvider, ComponentBuilder.getStorageSourceProvider(component), this.hostProvider, ComponentBuilder.getVersionInfoProvider(component), ComponentBuilder.getHostSupplierSourceProvider(component), this.requestProvider, this.hostHolderProvider));
        this.rendererProvider = new RendererFactory(this.selfProvider, this.appContextProvider, ComponentBuilder.getRendererSourceProvider(component), this.hostSupplier);
        // The renderer registry holds one renderer under the key "FirstPartyRendererAppOpen", with
        // withCapacity(1) matching the single put; createAdLoader passes the registry to the
        // render listener as its RendererLookup.
        MapProviderBuilder renderers = MapBuilder.withCapacity(1);
        renderers.put("FirstPartyRendererAppOpen", this.rendererProvider);
        this.rendererMap = renderers.build();
        this.rendererMapSupplier = ScopedProvider.of(new RendererRegistryFactory<>(this.rendererMap));
        // listenerA (requestInfoModule with the identifier) and listenerB (adRequestProvider) are
        // the two ad listeners, matching builder(2, 0); listenerHolderProvider turns them into the
        // AdListenerDispatcher handed to the loader.
        this.listenerA = new AdListenerFactory(requestInfoModule, this.identifierProvider);
        this.listenerB = ScopedProvider.of(new RequestAdListenerFactory(this.adRequestProvider, EmptyProvider.instance()));
        SetBuilder listeners = SetFactory.builder(2, 0);
        listeners.add(this.listenerA);
        listeners.add(this.listenerB);
        this.listenerSet = listeners.build();
        this.listenerHolderProvider = ScopedProvider.of(new ListenerHolderFactory(this.listenerSet));
        // Config chain: configProvider takes seven inputs, mostly from the parent;
        // configHolderProvider combines it with configSupplier, and configStore adds clock,
        // scheduled executor and reporter. createAdLoader uses configProvider lazily for the
        // signal loader and configStore as the "Network" setting.
        this.configProvider = new ConfigFactory(ComponentBuilder.getBaseContextProvider(component), ComponentBuilder.getRendererSourceProvider(component), ConfigSeedFactory.create(), ComponentBuilder.getConfigOptionsProvider(component), ComponentBuilder.getConfigStorageProvider(component), ComponentBuilder.getConfigClockProvider(component), ConfigExtraFactory.create());
        this.configSupplier = new ConfigSupplierFactory(this.appContextProvider);
        this.configHolderProvider = new ConfigHolderFactory(ConfigEntryFactory.create(), EmptyProvider.instance(), this.configSupplier, this.configProvider);
        this.configStore = new ConfigStoreFactory(this.clockProvider, this.configHolderProvider, EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(component), this.reporterProvider);
        // Load-listener providers, all read by createAdLoader: loaderSetProvider over the request,
        // loaderMapProvider from loaderModule over loaderListProvider, loaderSupplierA from the
        // task pair, and loaderSupplierC wrapping the untyped loaderSupplierB built from context
        // and network source.
        this.loaderSetProvider = ScopedProvider.of(new RequestLoadListenerFactory(this.adRequestProvider, EmptyProvider.instance()));
        this.loaderListProvider = ScopedProvider.of(new LoaderListFactory(this.contextProvider, this.clockProvider, ComponentBuilder.getVersionInfoProvider(component), this.cacheProvider, ComponentBuilder.getParamsSourceProvider(component)));
        this.loaderMapProvider = ScopedProvider.of(new ModuleLoadListenerFactory(loaderModule, this.loaderListProvider));
        this.loaderSupplierA = ScopedProvider.of(new TaskLoadListenerFactory(this.adTaskProvider, EmptyProvider.instance(), this.settingsHolderProvider));
        this.loaderSupplierB = new LoaderSourceFactory(this.contextProvider, ComponentBuilder.getNetworkSourceProvider(component));
        this.loaderSupplierC = ScopedProvider.of(new SourceLoadListenerFactory(this.loaderSupplierB, EmptyProvider.instance()));
        // Sink, plugin and hook listeners reuse a few shapes: a requestInfoModule handler over the
        // identifier, a handler over adRequestProvider, an adStateModule set and a scheduler set,
        // though sinks have no request handler and hooks add two more scheduler sets. No method of
        // this class reads them; they leave through the static accessors.
        this.sinkSetProvider = new SinkListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        this.sinkSetSupplier = new SinkListenersFactory(scheduler);
        this.sinkProvider = new SinkEventListenerFactory(requestInfoModule, this.identifierProvider);
        this.sinkSetProviderA = new SinkEventListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        this.sinkSetProviderB = new SinkEventListenersFactory(scheduler);
        this.pluginProvider = new PluginListenerFactory(requestInfoModule, this.identifierProvider);
        this.pluginSupplier = ScopedProvider.of(new RequestPluginListenerFactory(this.adRequestProvider, EmptyProvider.instance()));
        this.pluginSetProvider = new PluginListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        this.pluginSetSupplier = new PluginListenersFactory(scheduler);
        this.hookProvider = new HookListenerFactory(requestInfoModule, this.identifierProvider);
        this.hookSupplier = ScopedProvider.of(new RequestHookListenerFactory(this.adRequestProvider, EmptyProvider.instance()));
        this.hookSetProvider = new HookListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        this.hookSetSupplier = new HookListenersFactory(scheduler);
        this.hookSetA = new ExtraHookListenersFactory(scheduler);
        this.hookSetB = new HookEventListenersFactory(scheduler);
        // Ad events get the most sources: requestInfoModule, adRequestProvider, the task pair,
        // adStateModule, two scheduler sets and the dispatch handler. Each stays a separate field
        // with its own accessor rather than being merged here; eventHandlerRefProvider is the
        // scheduler set for AdRefListener.
        this.eventHandlerProvider = ScopedProvider.of(new AdEventListenerFactory(requestInfoModule, this.identifierProvider));
        this.eventHandlerSupplier = ScopedProvider.of(new RequestAdEventListenerFactory(this.adRequestProvider, EmptyProvider.instance()));
        this.eventHandlerAltProvider = ScopedProvider.of(new TaskAdEventListenerFactory(this.adTaskProvider, EmptyProvider.instance(), this.settingsHolderProvider));
        this.eventHandlerSetProvider = new AdEventListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        this.eventHandlerHolder = new AdEventListenersFactory(scheduler);
        this.eventHandlerMapProvider = new SecondaryAdEventListenersFactory(scheduler);
        this.eventHandlerLazy = ScopedProvider.of(new HandlerAdEventListenerFactory(this.handlerProvider, EmptyProvider.instance()));
        this.eventHandlerRefProvider = new AdRefListenersFactory(scheduler);
        this.eventHandlerSetA = new ListedEventListenerSetFactory(adStateModule, this.adStateProvider, EmptyProvider.instance());
        this.eventHandlerSetB = new ListedEventListenersFactory(scheduler);
        // Listed events have no single handlers, matching builder(0, 2): the adStateModule and
        // scheduler sets are merged into eventHandlerSetC and then into the ListedEventDispatcher.
        SetBuilder listedEvents = SetFactory.builder(0, 2);
        listedEvents.addAll(this.eventHandlerSetA);
        listedEvents.addAll(this.eventHandlerSetB);
        this.eventHandlerSetC = listedEvents.build();
        this.eventHandlerListProvider = ScopedProvider.of(new ListedEventDispatcherFactory(this.eventHandlerSetC));
        // The task-related sets all come from scheduler alone; only the TaskEventListener set is
        // merged, matching builder(0, 1), into the TaskEventDispatcher, while the others stay
        // separate sets for the accessors.
        this.taskSetProvider = new TaskListenersFactory(scheduler);
        this.taskSetSupplier = new PublicListenersFactory(scheduler);
        this.taskListProvider = new TaskListListenersFactory(scheduler);
        this.taskSetA = new TaskEventListenersFactory(scheduler);
        SetBuilder taskEvents = SetFactory.builder(0, 1);
        taskEvents.addAll(this.taskSetA);
        this.taskSetSupplierB = taskEvents.build();
        this.taskProvider = ScopedProvider.of(new TaskEventDispatcherFactory(this.taskSetSupplierB));
        this.taskSetC = new TaskResultListenersFactory(scheduler);
        this.taskSetD = new TaskStateListenersFactory(scheduler);
    }

    /**
     * Wraps the loader from loaderProvider and the shared background executor in an EventHandler,
     * the same pairing createAdLoader builds inline among its load listeners.
     */
    public static EventHandler createLoaderListener(AppOpenComponent appOpenComponent) {
        com.google.android.gms.internal.ads.el loader = appOpenComponent.loaderProvider.get();
        // AdExecutors.background is a static field read on each call and checked for null before
        // use.
        BackgroundExecutor backgroundExecutor = AdExecutors.background;
        Checks.checkNotNull(backgroundExecutor);
        return new EventHandler<>(loader, backgroundExecutor);
    }

    @Override
    public final AdServiceDispatcher getAdServiceDispatcher() {
        return gateProvider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.ui<AppOpenAd> createAdLoader() {
        ComponentBuilder parent = this.component;
        Context context = getContext();
        zzcct versionInfo = ComponentBuilder.getApplicationScope(this.component).versionInfo();
        Checks.checkNotNull(versionInfo);
        AdIdentity identity = ClockFactory.provide(this.appModule);
        // backgroundExecutor is read once and reused for every object below, so all parts of this
        // loader share one executor; the repeated checkNotNull calls guard that same reference.
        BackgroundExecutor backgroundExecutor = AdExecutors.background;
        Checks.checkNotNull(backgroundExecutor);
        // rl receives the parent, context, version info, identity, executor and the ad type string
        // "app_open_ad"; the same string also tags the loader-holder, block, policy and tracer
        // signals below.
        com.google.android.gms.internal.ads.rl requestListener = new com.google.android.gms.internal.ads.rl(parent, context,
                versionInfo, identity, backgroundExecutor, "app_open_ad");
        AdIdentity requestIdentity = ClockFactory.provide(this.appModule);
        ReportDispatcher reportDispatcher = verifierProvider.get();
        // The NPA setting is built apart from the map and joined to it by SettingHandlers.combine;
        // the map receives eight keyed handlers, and three of them (inspector gesture, test mode,
        // policy violations) read the same flags value from the parent.
        com.google.android.gms.internal.ads.at npaSetting = com.google.android.gms.internal.ads.at.b("setAppMeasurementNPA",
                MeasurementNpaSetting.create(ComponentBuilder.getMeasurementNpaProvider(this.component)));
        SettingMapBuilder settings = com.google.android.gms.internal.ads.at.c(8);
        Context cookieContext = appContextProvider.get();
        settings.put("setCookie", new CookieSetting(cookieContext));
        com.google.android.gms.internal.ads.pp pipeSource = (com.google.android.gms.internal.ads.pp) ComponentBuilder.getPipeSourceProvider(this.component).get();
        settings.put("setRenderInBrowser", new RenderInBrowserSetting(pipeSource));
        settings.put("contentUrlOptedOutSetting", (SettingHandler) gateSupplier.get());
        MobileSettings mobileSettings = getMobileSettings();
        settings.put("contentVerticalOptedOutSetting", new ContentVerticalOptOutSetting(mobileSettings));
        Context consentContext = getContext();
        settings.put("setAppMeasurementConsentConfig", new ConsentConfigSetting(consentContext));
        settings.put("setInspectorGesture", InspectorGestureSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getFlagsProvider(this.component).get()));
        settings.put("setTestMode", TestModeSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getFlagsProvider(this.component).get()));
        settings.put("setPolicyViolations", PolicyViolationsSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getFlagsProvider(this.component).get()));
        com.google.android.gms.internal.ads.hi settingHandlers = SettingHandlers.combine(npaSetting, settings.build());
        // The render listener takes nine values; its AdServiceDispatcher is the one
        // getAdServiceDispatcher returns, and its renderer lookup is the registry keyed
        // "FirstPartyRendererAppOpen".
        ReportDispatcher renderReportDispatcher = verifierProvider.get();
        Session session = sessionProvider.get();
        AdServiceDispatcher adServiceDispatcher = gateProvider.get();
        SessionSupplier sessionSource = sessionSupplier.get();
        RequestTracker requestTracker = (RequestTracker) ComponentBuilder.getRequestTrackerProvider(this.component).get();
        RendererLookup rendererLookup = rendererMapSupplier.get();
        Checks.checkNotNull(backgroundExecutor);
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) ComponentBuilder.getScheduledExecutorProvider(this.component).get();
        AdClock clock = clockSupplier.get();
        zm renderListener = new zm<>(renderReportDispatcher, session, adServiceDispatcher, sessionSource, requestTracker,
                rendererLookup, backgroundExecutor, scheduledExecutor, clock);
        AdListenerDispatcher adListenerDispatcher = listenerHolderProvider.get();
        AdSettings adSettings = this.executor;
        Checks.checkNotNull(backgroundExecutor);
        // signalLoader gets the executor, a ContextHolder over the application scope context, and
        // configProvider wrapped by ScopedProvider.lazyOf rather than read now.
        Context scopeContext = ComponentBuilder.getApplicationScope(this.component).context();
        Checks.checkNotNull(scopeContext);
        ContextHolder contextHolder = new ContextHolder(scopeContext);
        LazyValue lazyConfig = ScopedProvider.lazyOf(configProvider);
        com.google.android.gms.internal.ads.sl signalLoader = new com.google.android.gms.internal.ads.sl(backgroundExecutor,
                contextHolder, lazyConfig);
        // The values from here to signalBinding correspond position for position to the ten
        // dependencies of bindingProvider; the package name fills the slot of adUnitId, and
        // StringLists.get() that of StringListProviderFactory.
        ReportDispatcher signalReportDispatcher = verifierProvider.get();
        zzcct signalVersionInfo = ComponentBuilder.getApplicationScope(this.component).versionInfo();
        Checks.checkNotNull(signalVersionInfo);
        ApplicationInfo applicationInfo = getApplicationInfo5();
        String packageName = getContext().getPackageName();
        Checks.checkNotNull(packageName);
        List<String> stringList = StringLists.get();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue lazyPaths = ScopedProvider.lazyOf(pathsProvider);
        MobileSettings signalSettings = getMobileSettings();
        String adUnitKeyValue = adUnitKey.get();
        Checks.checkNotNull(backgroundExecutor);
        // identifierProvider is read twice: once for its string value, checked for null, and once
        // for the AdIdentifier itself; both go into the IdSignal.
        String identifier = identifierProvider.get().getValue();
        Checks.checkNotNull(identifier);
        String clientString = (String) ComponentBuilder.getClientStringProvider(this.component).get();
        AdIdentifier adIdentifier = identifierProvider.get();
        zp signals = signalsProvider.get();
        AdIdentity idIdentity = ClockFactory.provide(this.appModule);
        IdSignal idSignal = new IdSignal(identifier, clientString, adIdentifier, signals, idIdentity);
        // Next come the other five named signals that precede the array: bundle, bundle holder,
        // loader holder, params and service.
        BundleConfig bundleConfig = (BundleConfig) ComponentBuilder.getBundleConfigProvider(this.component).get();
        AdIdentity bundleIdentity = ClockFactory.provide(this.appModule);
        Context bundleContext = getContext();
        com.google.android.gms.internal.ads.ug runtimeConfig = (com.google.android.gms.internal.ads.ug) ComponentBuilder.getRuntimeConfigProvider(this.component).get();
        BundleSignal bundleSignal = new BundleSignal(bundleConfig, bundleIdentity, bundleContext, runtimeConfig);
        BundleHolderSignal bundleHolderSignal = BundleHolderFactory.provide((SystemClockSource) ComponentBuilder.getClockSourceProvider(this.component).get(), ClockFactory.provide(this.appModule));
        BackgroundExecutor loaderExecutor = (BackgroundExecutor) ComponentBuilder.getExecutorProvider(this.component).get();
        Context loaderContext = getContext();
        com.google.android.gms.internal.ads.et loaderAdTypes = com.google.android.gms.internal.ads.et.n("app_open_ad");
        com.google.android.gms.internal.ads.lo loaderHolder = new com.google.android.gms.internal.ads.lo(loaderExecutor, loaderContext, loaderAdTypes);
        BackgroundExecutor paramsExecutor = (BackgroundExecutor) ComponentBuilder.getExecutorProvider(this.component).get();
        com.google.android.gms.internal.ads.ok timerSource = (com.google.android.gms.internal.ads.ok) ComponentBuilder.getTimerSourceProvider(this.component).get();
        com.google.android.gms.internal.ads.al paramsSource = (com.google.android.gms.internal.ads.al) ComponentBuilder.getParamsSourceProvider(this.component).get();
        ParamsConfig paramsConfig = (ParamsConfig) ComponentBuilder.getParamsConfigProvider(this.component).get();
        com.google.android.gms.internal.ads.ao params = new com.google.android.gms.internal.ads.ao(paramsExecutor, timerSource, paramsSource, paramsConfig);
        Context serviceContext = appContextProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        ServiceSignal serviceSignal = new ServiceSignal(serviceContext, backgroundExecutor);
        // The array holds the remaining 23 sources in the constructor set's order after its first
        // six, index 0 for the block signal through 22 for the monitor; a source added to one
        // place needs a matching slot in the other.
        SignalSource[] sources = new SignalSource[23];
        sources[0] = BlockFactory.provide(com.google.android.gms.internal.ads.et.n("app_open_ad"));
        Checks.checkNotNull(backgroundExecutor);
        Bundle bundle = BundleSourceFactory.provide(this.appModule);
        sources[1] = new com.google.android.gms.internal.ads.mo(backgroundExecutor, bundle);
        Context pingContext = getContext();
        Checks.checkNotNull(backgroundExecutor);
        sources[2] = PingFactory.provide(pingContext, backgroundExecutor);
        sources[3] = MetaFactory.provide(getApplicationInfo5(), packageInfoProvider.get());
        sources[4] = MetaHolderFactory.provide(adConfig);
        Checks.checkNotNull(backgroundExecutor);
        AdIdentity stateIdentity = ClockFactory.provide(this.appModule);
        zzcct stateVersionInfo = ComponentBuilder.getApplicationScope(this.component).versionInfo();
        Checks.checkNotNull(stateVersionInfo);
        // The state signal takes two version values: the application scope's version info and the
        // runtime config's o().
        VersionInfo version = ((com.google.android.gms.internal.ads.ug) ComponentBuilder.getRuntimeConfigProvider(this.component).get()).o();
        sources[5] = new bo(backgroundExecutor, stateIdentity, stateVersionInfo, version);
        Checks.checkNotNull(backgroundExecutor);
        Context storageContext = getContext();
        sources[6] = new co(backgroundExecutor, storageContext);
        OptionalValue<String> storedValue = storageSupplier.get();
        Checks.checkNotNull(backgroundExecutor);
        sources[7] = new MemorySignal(storedValue, backgroundExecutor);
        Checks.checkNotNull(backgroundExecutor);
        Context fileContext = getContext();
        zzcct fileVersionInfo = ComponentBuilder.getApplicationScope(this.component).versionInfo();
        Checks.checkNotNull(fileVersionInfo);
        sources[8] = new com.google.android.gms.internal.ads.po(backgroundExecutor, fileContext, fileVersionInfo);
        // Indices 9 and 11 come straight from the parent's providers, cast to SignalSource, as the
        // constructor set adds those providers directly.
        sources[9] = (SignalSource) ComponentBuilder.getBundleConfigProvider(this.component).get();
        Checks.checkNotNull(backgroundExecutor);
        Context fileSetContext = getContext();
        sources[10] = new com.google.android.gms.internal.ads.to(backgroundExecutor, fileSetContext);
        sources[11] = (SignalSource) ComponentBuilder.getExtraSignalProvider(this.component).get();
        Checks.checkNotNull(backgroundExecutor);
        sources[12] = new StubSignal(backgroundExecutor);
        com.google.android.gms.internal.ads.ig networkSource = (com.google.android.gms.internal.ads.ig) ComponentBuilder.getNetworkSourceProvider(this.component).get();
        Checks.checkNotNull(backgroundExecutor);
        Context networkContext = getContext();
        sources[13] = new com.google.android.gms.internal.ads.oo(networkSource, backgroundExecutor, networkContext);
        Checks.checkNotNull(backgroundExecutor);
        sources[14] = new SocketSignal(backgroundExecutor);
        Checks.checkNotNull(backgroundExecutor);
        com.google.android.gms.internal.ads.pp pipeSignalSource = (com.google.android.gms.internal.ads.pp) ComponentBuilder.getPipeSourceProvider(this.component).get();
        sources[15] = new com.google.android.gms.internal.ads.jo(backgroundExecutor, pipeSignalSource);
        Checks.checkNotNull(backgroundExecutor);
        sources[16] = CookieFactory.provide(backgroundExecutor, (com.google.android.gms.internal.ads.ug) ComponentBuilder.getRuntimeConfigProvider(this.component).get());
        Checks.checkNotNull(backgroundExecutor);
        ScheduledExecutorService policyExecutor = (ScheduledExecutorService) ComponentBuilder.getScheduledExecutorProvider(this.component).get();
        PolicyConfig policyConfig = (PolicyConfig) ComponentBuilder.getPolicyConfigProvider(this.component).get();
        Context policyContext = appContextProvider.get();
        AdIdentity policyIdentity = ClockFactory.provide(this.appModule);
        com.google.android.gms.internal.ads.on timer = timerSupplier.get();
        sources[17] = new com.google.android.gms.internal.ads.no(backgroundExecutor, policyExecutor, "app_open_ad", policyConfig,
                policyContext, policyIdentity, timer);
        Checks.checkNotNull(backgroundExecutor);
        sources[18] = TokenHolderFactory.provide(backgroundExecutor, getContext());
        sources[19] = EncoderFactory.provide(adRequest);
        sources[20] = CryptoFactory.provide(adUnitKey.get(), keyProvider.get());
        Checks.checkNotNull(backgroundExecutor);
        com.google.android.gms.internal.ads.pk tracerSource = (com.google.android.gms.internal.ads.pk) ComponentBuilder.getTracerSourceProvider(this.component).get();
        AdIdentity tracerIdentity = ClockFactory.provide(this.appModule);
        sources[21] = new com.google.android.gms.internal.ads.eo(backgroundExecutor, tracerSource, tracerIdentity, "app_open_ad");
        sources[22] = MonitorFactory.provide((BackgroundExecutor) ComponentBuilder.getExecutorProvider(this.component).get(), (com.google.android.gms.internal.ads.ll) ComponentBuilder.getFlagsProvider(this.component).get());
        // et.o joins the six named signals and the 23-element array into one list of 29 sources,
        // which SignalCollector receives along with the background executor.
        com.google.android.gms.internal.ads.et signalSourceList = com.google.android.gms.internal.ads.et.o(idSignal, bundleSignal,
                bundleHolderSignal, loaderHolder, params, serviceSignal, sources);
        SignalCollector signalCollector = new SignalCollector<>(backgroundExecutor, signalSourceList);
        com.google.android.gms.internal.ads.xi signalBinding = new com.google.android.gms.internal.ads.xi(signalReportDispatcher,
                signalVersionInfo, applicationInfo, packageName, stringList, packageInfo, lazyPaths, signalSettings,
                adUnitKeyValue, signalCollector);
        Checks.checkNotNull(backgroundExecutor);
        // configStore is registered under "Network"; the result is later wrapped with the executor
        // and the load-listener dispatcher in NetworkListenerAdapter.
        com.google.android.gms.internal.ads.at networkSetting = com.google.android.gms.internal.ads.at.b("Network", configStore);
        Checks.checkNotNull(backgroundExecutor);
        // The load listeners are six single handlers added with f and two sets added with g: the
        // identifier listener, the request, module and task listeners, the adState and scheduler
        // sets, the loader wrapped as createLoaderListener does, and the source-based listener;
        // h() yields the list for LoadListenerDispatcher.
        com.google.android.gms.internal.ads.dt loadListeners = com.google.android.gms.internal.ads.et.s(8);
        loadListeners.f(RequestInfoModule.provideLoadListener(identifierProvider.get()));
        loadListeners.f(loaderSetProvider.get());
        loadListeners.f(loaderMapProvider.get());
        loadListeners.f(this.loaderSupplierA.get());
        com.google.android.gms.internal.ads.sk adState = this.adStateProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        // The adState set is built here with the same executor instead of coming from a field, and
        // it is checked for null before being added.
        Set<EventHandler<LoadListener>> stateListeners = AdStateModule.provideLoadListeners(adState, backgroundExecutor);
        Checks.checkNotNull(stateListeners);
        loadListeners.g(stateListeners);
        loadListeners.g(scheduler.loadListeners());
        com.google.android.gms.internal.ads.el loader = loaderProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        loadListeners.f(new EventHandler<>(loader, backgroundExecutor));
        loadListeners.f(loaderSupplierC.get());
        com.google.android.gms.internal.ads.et loadListenerList = loadListeners.h();
        LoadListenerDispatcher loadListenerDispatcher = new LoadListenerDispatcher(loadListenerList);
        // clockSupplier is read again for the final argument, the same provider the render
        // listener drew from.
        return AppOpenAdLoaderFactory.create(requestListener, requestIdentity, reportDispatcher, settingHandlers,
                renderListener, adListenerDispatcher, adSettings, signalLoader, signalBinding, backgroundExecutor,
                new NetworkListenerAdapter(networkSetting, backgroundExecutor, loadListenerDispatcher), clockSupplier.get());
    }

    @Override
    public final AppOpenSubcomponent createSubcomponent(RequestModule requestModule, AppOpenModule appOpenModule) {
        return new AppOpenSubcomponentImpl(this, requestModule, appOpenModule, null);
    }

    @Override
    public final AdFactory getAdFactory() {
        return scheduler.adFactory();
    }

    /**
     * Reads the context from the parent's application scope, not from contextProvider or
     * appContextProvider, and checks it for null; createAdLoader calls it for many of its context
     * arguments.
     */
    public final Context getContext() {
        Context context = ComponentBuilder.getApplicationScope(component).context();
        Checks.checkNotNull(context);
        return context;
    }

    /**
     * Reads MobileSettings from the parent's runtime config on each call, bypassing cacheProvider;
     * createAdLoader calls it twice, for the content vertical setting and the signal binding.
     */
    public final MobileSettings getMobileSettings() {
        return ((com.google.android.gms.internal.ads.ug) ComponentBuilder.getRuntimeConfigProvider(component).get()).l();
    }

    /**
     * Takes ApplicationInfo from appContextProvider's context, unlike getContext, and checks it
     * for null; createAdLoader uses it for the signal binding and the meta signal.
     */
    public final ApplicationInfo getApplicationInfo5() {
        ApplicationInfo applicationInfo = appContextProvider.get().getApplicationInfo();
        Checks.checkNotNull(applicationInfo);
        return applicationInfo;
    }

    @Override
    public final AdIdentity getClockLegacy() {
        return ClockFactory.provide(appModule);
    }

    /**
     * The static accessors from here to the end each return one field; all but getScheduler return
     * it as a raw ValueProvider, so a caller gets no element type and must rely on the field's
     * declared type.
     */
    public static ListenerModule getScheduler(AppOpenComponent appOpenComponent) {
        return appOpenComponent.scheduler;
    }

    public static ValueProvider getAppContextProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.appContextProvider;
    }

    public static ValueProvider getContextProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.contextProvider;
    }

    public static ValueProvider getSinkSetSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.sinkSetSupplier;
    }

    public static ValueProvider getSinkSetProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.sinkSetProvider;
    }

    public static ValueProvider getSessionSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.sessionSupplier;
    }

    public static ValueProvider getHostProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hostProvider;
    }

    public static ValueProvider getSinkSetProviderB(AppOpenComponent appOpenComponent) {
        return appOpenComponent.sinkSetProviderB;
    }

    public static ValueProvider getSinkSetProviderA(AppOpenComponent appOpenComponent) {
        return appOpenComponent.sinkSetProviderA;
    }

    public static ValueProvider getSinkProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.sinkProvider;
    }

    public static ValueProvider getAdUnitKeyProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.adUnitKey;
    }

    public static ValueProvider getPluginSetSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.pluginSetSupplier;
    }

    public static ValueProvider getPluginSetProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.pluginSetProvider;
    }

    public static ValueProvider getPluginSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.pluginSupplier;
    }

    public static ValueProvider getPluginProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.pluginProvider;
    }

    public static ValueProvider getHookSetA(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hookSetA;
    }

    public static ValueProvider getHookSetSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hookSetSupplier;
    }

    public static ValueProvider getHookSetProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hookSetProvider;
    }

    public static ValueProvider getHookSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hookSupplier;
    }

    public static ValueProvider getHookProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hookProvider;
    }

    public static ValueProvider getHookSetB(AppOpenComponent appOpenComponent) {
        return appOpenComponent.hookSetB;
    }

    public static ValueProvider getEventHandlerRefProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerRefProvider;
    }

    public static ValueProvider getEventHandlerLazy(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerLazy;
    }

    public static ValueProvider getEventHandlerMapProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerMapProvider;
    }

    public static ValueProvider getEventHandlerHolder(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerHolder;
    }

    public static ValueProvider getEventHandlerSetProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerSetProvider;
    }

    public static ValueProvider getEventHandlerAltProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerAltProvider;
    }

    public static ValueProvider getEventHandlerSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerSupplier;
    }

    public static ValueProvider getEventHandlerProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerProvider;
    }

    public static ValueProvider getTaskSetProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.taskSetProvider;
    }

    public static ValueProvider getTaskSetSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.taskSetSupplier;
    }

    public static ValueProvider getTaskListProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.taskListProvider;
    }

    public static ValueProvider getTaskSetC(AppOpenComponent appOpenComponent) {
        return appOpenComponent.taskSetC;
    }

    public static ValueProvider getTaskSetD(AppOpenComponent appOpenComponent) {
        return appOpenComponent.taskSetD;
    }

    public static ValueProvider getTaskProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.taskProvider;
    }

    public static ValueProvider getEventHandlerListProvider(AppOpenComponent appOpenComponent) {
        return appOpenComponent.eventHandlerListProvider;
    }

    public static ValueProvider getClockSupplier(AppOpenComponent appOpenComponent) {
        return appOpenComponent.clockSupplier;
    }
}
