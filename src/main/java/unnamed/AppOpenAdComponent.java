/*
 * Builds and holds the object graph for loading app open ads: the constructor turns the injector
 * and a dozen modules into a web of Provider fields, each factory taking providers created above
 * it, and the methods hand out results drawn from that web. Providers wrapped in
 * ProviderUtil.cached hold the component's shared services, such as the network client, event bus,
 * token store and load tracker, and the same fields are read both by the factory graph and by
 * buildAdResponse. buildAdResponse assembles one request pipeline by hand and passes it to
 * AppOpenRequestFactory. The static accessors at the end expose selected provider fields to code
 * that holds a component.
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
 * Every field is public final and assigned exactly once in the constructor, so the graph is fixed
 * for the life of the object. Overrides of ComponentBase return either a provider's value or a
 * value rebuilt from the injector on each call.
 */
public final class AppOpenAdComponent extends ComponentBase {
    /**
     * The injector is never called directly for objects; its providers are reached through
     * ComponentBuilder's static getters, which take this field as their argument.
     */
    public final ComponentBuilder injector;
    /**
     * Go by the type, not the name: this is the AppModule argument, and it feeds
     * AdIdentityFactory, ExtrasBundleFactory, ApplicationContextFactory, CollectorNameFactory and
     * AdFormatInfoFactory.
     */
    public final AppModule clock;
    /**
     * Holds the AdSettings argument, which buildAdResponse passes straight to
     * AppOpenRequestFactory.
     */
    public final AdSettings executor;
    /**
     * Holds the ConfigSource argument; configSourceProvider wraps this same object, and
     * buildAdResponse also passes it directly to ConfigSignalSourceFactory.create.
     */
    public final ConfigSource sessionManager;
    /**
     * Holds the request-builder argument, read directly by buildAdResponse for the request signal
     * source and also wrapped as adRequestBuilderProvider for the factory graph.
     */
    public final com.google.android.gms.internal.ads.ap adRequestBuilder;
    /**
     * Holds the AdModule argument; most per-listener handler sets below, plus getEventDispatcher
     * and the response listeners in buildAdResponse, come from this module.
     */
    public final AdModule configModule;
    /**
     * Not wrapped in ProviderUtil.cached, so each get goes back through ContextFactory, which
     * reads the injector's base-context provider.
     */
    public final Provider<Context> contextProvider;
    public final Provider<ClientProvider> clientProvider;
    public final Provider<zp> clientInfoProvider;
    public final Provider<EventHandler<AdService>> signalProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<String> adUnitIdProvider;
    public final Provider<u3> requestConfigProvider;
    public final Provider<ConfigSource> configSourceProvider;
    public final Provider<com.google.android.gms.internal.ads.qk> eventBusProvider;
    public final Provider<EventHandler<AdService>> eventBusHandlerProvider;
    public final Provider<Preloader> preloaderProvider;
    public final Provider<PreloadCoordinator> preloadCoordinatorProvider;
    public final Provider<AdClock> clockProvider;
    public final Provider<Tracer> tracerProvider;
    public final Provider<EventHandler<AdService>> tokenProvider;
    public final Provider<com.google.android.gms.internal.ads.sk> tokenSetProvider;
    public final Provider<Set<EventHandler<AdService>>> listSetProvider;
    public final Provider<Set<EventHandler<AdService>>> listProvider;
    public final Provider<AdIdentity> configProvider;
    public final Provider<com.google.android.gms.internal.ads.el> serviceProvider;
    public final Provider<EventHandler<AdService>> stateProvider;
    public final Provider<RequestQueue> signalsSetProvider;
    public final Provider<RequestQueue> rendererSignalsProvider;
    /**
     * A two-entry map keyed by jq.SIGNALS and jq.RENDERER; QueueRouterFactory receives it together
     * with the request config.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.jq, RequestQueue>> signalMapProvider;
    public final Provider<QueueRouter> queueProvider;
    public final Provider<Set<EventHandler<NetworkListener>>> queueSetProvider;
    /**
     * Raw-typed, and by its construction a one-element set holding RouteEntryFactory, not a map;
     * RouterFactory is its only reader.
     */
    public final Provider mapProvider;
    public final Provider<Router> routerProvider;
    /**
     * Also raw-typed: a one-element set holding ParamEntryFactory, read only by
     * ParamResolverFactory.
     */
    public final Provider routerSetProvider;
    public final Provider<ParamResolver> paramProvider;
    public final Provider<EventHandler<NetworkListener>> handlerProvider;
    public final Provider<Set<EventHandler<NetworkListener>>> handlerSetProvider;
    public final Provider<LoaderRegistry> factoryProvider;
    public final Provider<LoaderRegistryWrapper> factoryWrapper;
    public final Provider<EventHandler<NetworkListener>> loaderProvider;
    public final Provider<Set<EventHandler<NetworkListener>>> loaderSetProvider;
    /**
     * Raw-typed wrapper around loaderSetProvider, the set of all network listeners, consumed by
     * NetworkClientFactory.
     */
    public final Provider loaderWrapper;
    public final Provider<NetworkClient> networkProvider;
    public final Provider<Context> applicationContextProvider;
    public final Provider<ApplicationInfo> applicationInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<OptionalValue<String>> nameListProvider;
    public final Provider<MobileSettings> settingsProvider;
    public final Provider<com.google.android.gms.internal.ads.tg> componentSelfProvider;
    public final Provider<AdServiceClient> adServiceProvider;
    public final Provider<String> signalCollectorProvider;
    public final Provider<ServiceSignalSource> serviceSignalSourceProvider;
    public final Provider<CacheSignalSource> cacheSignalSourceProvider;
    public final Provider<TimeSignalSource> timeSignalSourceProvider;
    public final Provider<Set<String>> formatSetProvider;
    public final Provider<com.google.android.gms.internal.ads.lo> formatSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.ao> deviceStateSignalProvider;
    public final Provider<ContextSignalSource> contextSignalProvider;
    public final Provider formatListSignalProvider;
    public final Provider<Bundle> bundleProvider;
    public final Provider<com.google.android.gms.internal.ads.mo> bundleSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.go> appContextSignalProvider;
    public final Provider<PackageSignalSource> packageSignalProvider;
    public final Provider<ConfigSignalSource> configSignalProvider;
    public final Provider<bo> clientSignalProvider;
    public final Provider<co> executorContextSignalProvider;
    public final Provider<OptionalValue<String>> asyncInfoProvider;
    public final Provider<AsyncInfoSignalSource> asyncInfoSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.po> versionSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.to> contextInfoSignalProvider;
    public final Provider<ExecutorSignalSource> executorSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.oo> installSignalProvider;
    public final Provider<BackgroundSignalSource> backgroundSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.jo> browserSignalProvider;
    public final Provider<SdkSettingsSignalSource> sdkSettingsSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.on> networkMonitorProvider;
    public final Provider<com.google.android.gms.internal.ads.no> cachedSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.qo> contextDetailsSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.ap> adRequestBuilderProvider;
    public final Provider<RequestSignalSource> requestSignalProvider;
    public final Provider<String> idStringProvider;
    public final Provider<IdSignalSource> idSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.eo> preferencesSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.io> adFlagsSignalProvider;
    /**
     * The 29 signal sources collected in the constructor; SignalAggregatorFactory reads them
     * through this one provider.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public final Provider<SignalAggregator<Bundle>> signalAggregatorProvider;
    public final Provider<com.google.android.gms.internal.ads.xi> requestParcelProvider;
    public final Provider<LoaderContext> loaderContextProvider;
    public final Provider<LoaderConfig> loaderConfigProvider;
    public final Provider<LoaderRequest> loaderRequestProvider;
    public final Provider<AdLoader> adLoaderProvider;
    public final Provider<EventHandler<AdService>> adLoaderHandlerProvider;
    public final Provider<Set<EventHandler<AdService>>> adServiceHandlersProvider;
    public final Provider<BidManager> bidManagerProvider;
    public final Provider<ContentUrlSetting> contentUrlSettingProvider;
    public final Provider<ym> renderConfigProvider;
    public final Provider<LoadTracker> loadTrackerProvider;
    public final Provider<RenderScheduler> renderSchedulerProvider;
    public final Provider<AdFormatInfo> adFormatInfoProvider;
    public final Provider<ResponseParser> responseParserProvider;
    /**
     * Wraps this component itself so factories such as FirstPartyRendererFactory can depend on it
     * like any other provider.
     */
    public final Provider<ComponentBase> componentProvider;
    public final Provider<ViewCache> viewCacheProvider;
    public final Provider<com.google.android.gms.internal.ads.bj> rendererOptionsProvider;
    public final Provider<com.google.android.gms.internal.ads.lk> rendererStateProvider;
    public final Provider<com.google.android.gms.internal.ads.dm> firstPartyRendererProvider;
    public final Provider<Map<String, AdRenderer<com.google.android.gms.internal.ads.ni>>> renderersProvider;
    public final Provider<RendererRegistry<com.google.android.gms.internal.ads.ni>> rendererRegistryProvider;
    public final Provider<EventHandler<AdRequestListener>> serviceRequestHandlerProvider;
    public final Provider<EventHandler<AdRequestListener>> eventBusRequestHandlerProvider;
    public final Provider<Set<EventHandler<AdRequestListener>>> requestHandlersProvider;
    public final Provider<RequestDispatcher> requestDispatcherProvider;
    public final Provider<com.google.android.gms.internal.ads.vl> deviceInfoProvider;
    public final Provider<StorageInfo> storageInfoProvider;
    public final Provider<com.google.android.gms.internal.ads.nl> networkInfoProvider;
    public final Provider<com.google.android.gms.internal.ads.ql> networkRequestProvider;
    public final Provider<EventHandler<ResponseListener>> eventBusResponseHandlerProvider;
    public final Provider<ResponseLogger> responseLoggerProvider;
    public final Provider<EventHandler<ResponseListener>> responseLoggerHandlerProvider;
    public final Provider<EventHandler<ResponseListener>> preloadResponseHandlerProvider;
    /**
     * Raw-typed provider of the install tracker, read only by InstallTrackerHandlerFactory.
     */
    public final Provider installTrackerProvider;
    public final Provider<EventHandler<ResponseListener>> installTrackerHandlerProvider;
    public final Provider<Set<EventHandler<ImpressionListener>>> tokenImpressionHandlersProvider;
    public final Provider<Set<EventHandler<ImpressionListener>>> impressionHandlersProvider;
    public final Provider<EventHandler<ClickListener>> serviceClickHandlerProvider;
    public final Provider<Set<EventHandler<ClickListener>>> tokenClickHandlersProvider;
    public final Provider<Set<EventHandler<ClickListener>>> clickHandlersProvider;
    public final Provider<EventHandler<OpenListener>> serviceOpenHandlerProvider;
    public final Provider<EventHandler<OpenListener>> eventBusOpenHandlerProvider;
    public final Provider<Set<EventHandler<OpenListener>>> tokenOpenHandlersProvider;
    public final Provider<Set<EventHandler<OpenListener>>> openHandlersProvider;
    public final Provider<Set<EventHandler<com.google.android.gms.internal.ads.aj>>> lifecycleHandlersProvider;
    public final Provider<EventHandler<AppEventListener>> serviceAppEventHandlerProvider;
    public final Provider<EventHandler<AppEventListener>> eventBusAppEventHandlerProvider;
    public final Provider<Set<EventHandler<AppEventListener>>> tokenAppEventHandlersProvider;
    public final Provider<Set<EventHandler<AppEventListener>>> appEventHandlersProvider;
    public final Provider<Set<EventHandler<VideoListener>>> videoHandlersProvider;
    public final Provider<EventHandler<LoadListener>> serviceLoadHandlerProvider;
    public final Provider<EventHandler<LoadListener>> eventBusLoadHandlerProvider;
    public final Provider<EventHandler<LoadListener>> preloadLoadHandlerProvider;
    public final Provider<Set<EventHandler<LoadListener>>> tokenLoadHandlersProvider;
    public final Provider<Set<EventHandler<LoadListener>>> loadHandlersProvider;
    public final Provider<Set<EventHandler<LoadListener>>> extraLoadHandlersProvider;
    public final Provider<EventHandler<LoadListener>> adLoaderLoadHandlerProvider;
    public final Provider<Set<EventHandler<PaidEventListener>>> tokenPaidEventHandlersProvider;
    public final Provider<Set<EventHandler<PaidEventListener>>> paidEventHandlersProvider;
    public final Provider<Set<EventHandler<PaidEventListener>>> allPaidEventHandlersProvider;
    public final Provider<PaidEventDispatcher> paidEventDispatcherProvider;
    public final Provider<Set<EventHandler<AdapterListener>>> adapterHandlersProvider;
    public final Provider<Set<EventHandler<com.google.android.gms.ads.g.a>>> adsListenerHandlersProvider;
    public final Provider<Set<EventHandler<ShowListener>>> showHandlersProvider;
    public final Provider<Set<EventHandler<PreloadListener>>> preloadHandlersProvider;
    public final Provider<Set<EventHandler<PreloadListener>>> allPreloadHandlersProvider;
    public final Provider<PreloadDispatcher> preloadDispatcherProvider;
    public final Provider<Set<EventHandler<ManualImpressionListener>>> manualImpressionHandlersProvider;
    public final Provider<Set<EventHandler<AdMetadataListener>>> adMetadataHandlersProvider;

    /**
     * Fields are assigned strictly in dependency order: Java rejects reading a blank final field,
     * even as this.field, before it is definitely assigned, so moving a line above the providers
     * it passes on breaks the build. Arguments that are plain objects, such as sessionManager and
     * adRequestBuilder, enter the graph through InstanceFactory.of.
     */
    public AppOpenAdComponent(ComponentBuilder injector, AdServiceModule signalsModule, ClientInfoModule clientInfoModule,
            ResponseLoggerModule responseLoggerModule, TokenHandlerModule tokenHandlerModule, AdModule adModule,
            AppModule clock, ContextModule contextModule, AdSettings executor, ConfigSource sessionManager,
            com.google.android.gms.internal.ads.ap adRequestBuilder, AppOpenAdModule appOpenAdModule) {
        this.injector = injector;
        this.clock = clock;
        this.executor = executor;
        this.sessionManager = sessionManager;
        this.adRequestBuilder = adRequestBuilder;
        this.configModule = adModule;
        // The context and client providers both combine contextModule with providers taken from
        // the injector; most later factories reach the context only through these two.
        this.contextProvider = new ContextFactory(contextModule, ComponentBuilder.getBaseContextProvider(injector));
        this.clientProvider = new ClientProviderFactory(contextModule, ComponentBuilder.getSdkSettingsProvider(injector));
        // Client info is derived from the context and client providers and cached; the same
        // provider feeds signalProvider here and the ServiceSignalSource that buildAdResponse
        // builds by hand.
        this.clientInfoProvider = ProviderUtil.cached(new ClientInfoFactory(this.contextProvider, this.clientProvider));
        this.signalProvider = new SignalHandlerFactory(clientInfoModule, this.clientInfoProvider);
        this.packageNameProvider = new PackageNameFactory(this.contextProvider);
        this.adUnitIdProvider = ProviderUtil.cached(AdUnitIdFactory.instance());
        // Request config combines the base context, package name, version info,
        // RequestDefaultsFactory and the ad unit id; it is later read by the event bus, the queue
        // router and the renderer state.
        this.requestConfigProvider = ProviderUtil.cached(new RequestConfigFactory(ComponentBuilder.getBaseContextProvider(injector), this.packageNameProvider, ComponentBuilder.getVersionInfoProvider(injector), RequestDefaultsFactory.instance(), this.adUnitIdProvider));
        // InstanceFactory.of lets the plain constructor argument stand as a provider for the event
        // bus and the config signal source.
        this.configSourceProvider = InstanceFactory.of(sessionManager);
        this.eventBusProvider = ProviderUtil.cached(new EventBusFactory(this.requestConfigProvider, this.configSourceProvider));
        // The event bus handler gets EmptyProvider in its second slot, the same filler passed to
        // most handler factories in this constructor.
        this.eventBusHandlerProvider = ProviderUtil.cached(new EventBusHandlerFactory(this.eventBusProvider, (Provider) EmptyProvider.instance()));
        this.preloaderProvider = ProviderUtil.cached(new PreloaderFactory(ComponentBuilder.getPreloadSettingsProvider(injector), this.clientProvider));
        // The preload coordinator is built on the preloader and reads the preload settings again
        // directly from the injector.
        this.preloadCoordinatorProvider = ProviderUtil.cached(new PreloadCoordinatorFactory(this.preloaderProvider, ComponentBuilder.getPreloadSettingsProvider(injector)));
        this.clockProvider = ProviderUtil.cached(new AdClockFactory(this.adUnitIdProvider));
        // The tracer combines the ad clock, the injector's clock source and the client provider;
        // the token, preload-response and preload-load handlers all take it.
        this.tracerProvider = ProviderUtil.cached(new TracerFactory(this.clockProvider, ComponentBuilder.getClockSourceProvider(injector), this.clientProvider));
        this.tokenProvider = ProviderUtil.cached(new TokenHandlerFactory(this.preloadCoordinatorProvider, (Provider) EmptyProvider.instance(), this.tracerProvider));
        // One token store is shared by all of the token handler sets built below, for service,
        // network, impression, click, open, app event, load and paid events.
        this.tokenSetProvider = ProviderUtil.cached(new TokenStoreFactory(ComponentBuilder.getTokenCacheProvider(injector), ComponentBuilder.getTokenConfigProvider(injector)));
        // Neither this set nor listProvider is cached; both are folded into the ad service handler
        // set further down with addAll.
        this.listSetProvider = new TokenServiceHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.listProvider = new ServiceHandlersFactory(adModule);
        // The identity provider is built from the AppModule; many signal sources and factories
        // below take it, and buildAdResponse gets its identities through AdIdentityFactory.provide
        // with the same module.
        this.configProvider = new AdIdentityFactory(clock);
        this.serviceProvider = ProviderUtil.cached(new ServiceStateFactory(ComponentBuilder.getAdFlagsProvider(injector), this.configProvider));
        this.stateProvider = new ServiceStateHandlerFactory(this.serviceProvider, (Provider) EmptyProvider.instance());
        // Both queues are cached, so every lookup through the map for the same key reaches the
        // same cached provider.
        this.signalsSetProvider = ProviderUtil.cached(SignalsQueueFactory.instance());
        this.rendererSignalsProvider = ProviderUtil.cached(RendererQueueFactory.instance());
        // MapFactory.builder is given 2, matching the two put calls that follow.
        MapFactoryBuilder signalMapBuilder = MapFactory.builder(2);
        signalMapBuilder.put(com.google.android.gms.internal.ads.jq.SIGNALS, this.signalsSetProvider);
        signalMapBuilder.put(com.google.android.gms.internal.ads.jq.RENDERER, this.rendererSignalsProvider);
        this.signalMapProvider = signalMapBuilder.build();
        this.queueProvider = new QueueRouterFactory(this.requestConfigProvider, this.signalMapProvider);
        // The queue handlers come as a set and are added to the network listeners with addAll.
        this.queueSetProvider = ProviderUtil.cached(new QueueHandlersFactory((Provider) EmptyProvider.instance(), this.queueProvider));
        // SetFactory.builder takes the count of single add calls first and of addAll calls second;
        // here 1 and 0 match the one add that follows, and the same pairing holds for every
        // builder in this constructor.
        SetFactoryBuilder routeEntries = SetFactory.builder(1, 0);
        routeEntries.add(RouteEntryFactory.instance());
        this.mapProvider = routeEntries.build();
        this.routerProvider = ProviderUtil.cached(new RouterFactory(this.preloaderProvider, this.mapProvider, ComponentBuilder.getTimeSourceProvider(injector)));
        SetFactoryBuilder paramEntries = SetFactory.builder(1, 0);
        paramEntries.add(ParamEntryFactory.instance());
        this.routerSetProvider = paramEntries.build();
        this.paramProvider = ProviderUtil.cached(new ParamResolverFactory(this.routerSetProvider, this.clockProvider));
        // The router handler combines the router and the parameter resolver, both cached, around
        // EmptyProvider.
        this.handlerProvider = ProviderUtil.cached(new RouterHandlerFactory(this.routerProvider, (Provider) EmptyProvider.instance(), this.paramProvider));
        this.handlerSetProvider = new TokenNetworkHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        // The loader registry is shared: the wrapper, the loader request factory and the network
        // request factory all read this one provider.
        this.factoryProvider = ProviderUtil.cached(LoaderRegistryFactory.instance());
        this.factoryWrapper = new LoaderRegistryWrapperFactory(this.factoryProvider);
        this.loaderProvider = ProviderUtil.cached(new LoaderHandlerFactory(this.factoryWrapper, (Provider) EmptyProvider.instance()));
        // The counts 2 and 2 match two single handlers, router and loader, and two sets, queue and
        // token network handlers. They are added in that interleaved order.
        SetFactoryBuilder networkListeners = SetFactory.builder(2, 2);
        networkListeners.addAll(this.queueSetProvider);
        networkListeners.add(this.handlerProvider);
        networkListeners.addAll(this.handlerSetProvider);
        networkListeners.add(this.loaderProvider);
        this.loaderSetProvider = networkListeners.build();
        this.loaderWrapper = new NetworkListenersFactory(this.loaderSetProvider);
        // Every later use of the network client, in the graph and in buildAdResponse, goes through
        // this one provider; it also takes the scheduled executor and all network listeners.
        this.networkProvider = ProviderUtil.cached(new NetworkClientFactory(EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(injector), this.loaderWrapper));
        // The application context is derived from the AppModule and the plain context provider,
        // and is cached; package info, storage info, the renderer state and several signal sources
        // read it.
        this.applicationContextProvider = ProviderUtil.cached(new ApplicationContextFactory(clock, this.contextProvider));
        this.applicationInfoProvider = new ApplicationInfoFactory(this.applicationContextProvider);
        this.packageInfoProvider = ProviderUtil.cached(new PackageInfoFactory(this.applicationContextProvider, this.applicationInfoProvider));
        // The name list needs both the network client and the application context, so it must come
        // after both.
        this.nameListProvider = ProviderUtil.cached(new NameListFactory(this.networkProvider, this.applicationContextProvider));
        // Mobile settings here come from contextModule with the SDK settings provider;
        // getMobileSettings reaches its settings by a different path, through the SDK settings
        // object.
        this.settingsProvider = new MobileSettingsFactory(contextModule, ComponentBuilder.getSdkSettingsProvider(injector));
        // The ad service config and client both read the injector's time source; the client is
        // cached and shared by the signal collector, the service signal source and the
        // service-side handlers.
        this.componentSelfProvider = ProviderUtil.cached(new ServiceConfigFactory(ComponentBuilder.getTimeSourceProvider(injector), this.clientProvider, this.configProvider));
        this.adServiceProvider = ProviderUtil.cached(new AdServiceClientFactory(ComponentBuilder.getTimeSourceProvider(injector), this.componentSelfProvider));
        // Collector name derives from the AppModule and the ad service client;
        // ResponseParserFactory reads it too.
        this.signalCollectorProvider = new CollectorNameFactory(clock, this.adServiceProvider);
        this.serviceSignalSourceProvider = new ServiceSignalSourceFactory(this.signalCollectorProvider, ComponentBuilder.getSessionIdProvider(injector), this.adServiceProvider, this.clientInfoProvider, this.configProvider);
        this.cacheSignalSourceProvider = new CacheSignalSourceFactory(ComponentBuilder.getCacheSourceProvider(injector), this.configProvider, this.contextProvider, ComponentBuilder.getSdkSettingsProvider(injector));
        this.timeSignalSourceProvider = new TimeSignalSourceFactory(ComponentBuilder.getTimeSourceProvider(injector), this.configProvider);
        // A one-element set holding AdFormatNameFactory, shared by the format signal and the
        // format-list signal.
        SetFactoryBuilder formatNames = SetFactory.builder(1, 0);
        formatNames.add(AdFormatNameFactory.instance());
        this.formatSetProvider = formatNames.build();
        this.formatSignalProvider = new FormatSignalFactory(ComponentBuilder.getBackgroundExecutorProvider(injector), this.contextProvider, this.formatSetProvider);
        this.deviceStateSignalProvider = new DeviceStateSignalFactory(ComponentBuilder.getBackgroundExecutorProvider(injector), ComponentBuilder.getNetworkStateProvider(injector), ComponentBuilder.getAppStateProvider(injector), ComponentBuilder.getMediationInfoProvider(injector));
        // From here on, many signal source factories take EmptyProvider in one slot and real
        // providers in the others; the slot differs from factory to factory.
        this.contextSignalProvider = new ContextSignalSourceFactory(this.applicationContextProvider, EmptyProvider.instance());
        this.formatListSignalProvider = new FormatListSignalFactory(this.formatSetProvider);
        this.bundleProvider = new ExtrasBundleFactory(clock);
        this.bundleSignalProvider = new BundleSignalFactory(EmptyProvider.instance(), this.bundleProvider);
        this.appContextSignalProvider = new AppContextSignalFactory(this.contextProvider, EmptyProvider.instance());
        this.packageSignalProvider = new PackageSignalSourceFactory(this.applicationInfoProvider, this.packageInfoProvider);
        this.configSignalProvider = new ConfigSignalSourceFactory(this.configSourceProvider);
        this.clientSignalProvider = new ClientSignalFactory(EmptyProvider.instance(), this.configProvider, ComponentBuilder.getVersionInfoProvider(injector), this.clientProvider);
        this.executorContextSignalProvider = new ExecutorContextSignalFactory(EmptyProvider.instance(), this.contextProvider);
        this.asyncInfoProvider = ProviderUtil.cached(new AsyncInfoFactory(ComponentBuilder.getWorkerProvider(injector), this.contextProvider, EmptyProvider.instance()));
        this.asyncInfoSignalProvider = new AsyncInfoSignalSourceFactory(this.asyncInfoProvider, (Provider) EmptyProvider.instance());
        this.versionSignalProvider = new VersionSignalFactory(EmptyProvider.instance(), this.contextProvider, ComponentBuilder.getVersionInfoProvider(injector));
        this.contextInfoSignalProvider = new ContextInfoSignalFactory(EmptyProvider.instance(), this.contextProvider);
        this.executorSignalProvider = new ExecutorSignalSourceFactory(EmptyProvider.instance());
        this.installSignalProvider = new InstallSignalFactory(ComponentBuilder.getInstallInfoProvider(injector), EmptyProvider.instance(), this.contextProvider);
        this.backgroundSignalProvider = new BackgroundSignalSourceFactory(EmptyProvider.instance());
        this.browserSignalProvider = new BrowserSignalFactory(EmptyProvider.instance(), ComponentBuilder.getBrowserSettingsProvider(injector));
        this.sdkSettingsSignalProvider = new SdkSettingsSignalSourceFactory((Provider) EmptyProvider.instance(), ComponentBuilder.getSdkSettingsProvider(injector));
        this.networkMonitorProvider = ProviderUtil.cached(new NetworkMonitorFactory(ComponentBuilder.getNetworkStateProvider(injector)));
        // The cached-signal source takes the largest set of inputs: scheduled executor, format
        // name, signal cache, application context, identity and the cached network monitor.
        this.cachedSignalProvider = new CachedSignalFactory(EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(injector), AdFormatNameFactory.instance(), ComponentBuilder.getSignalCacheProvider(injector), this.applicationContextProvider, this.configProvider, this.networkMonitorProvider);
        this.contextDetailsSignalProvider = new ContextDetailsSignalFactory(EmptyProvider.instance(), this.contextProvider);
        // Wraps the constructor argument so RequestSignalSourceFactory can take it as a provider.
        this.adRequestBuilderProvider = InstanceFactory.of(adRequestBuilder);
        this.requestSignalProvider = new RequestSignalSourceFactory(this.adRequestBuilderProvider);
        this.idStringProvider = ProviderUtil.cached(IdStringFactory.instance());
        this.idSignalProvider = new IdSignalSourceFactory(this.adUnitIdProvider, this.idStringProvider);
        this.preferencesSignalProvider = new PreferencesSignalFactory(EmptyProvider.instance(), ComponentBuilder.getPreferencesProvider(injector), this.configProvider, AdFormatNameFactory.instance());
        this.adFlagsSignalProvider = new AdFlagsSignalFactory(ComponentBuilder.getBackgroundExecutorProvider(injector), ComponentBuilder.getAdFlagsProvider(injector));
        // Twenty-nine single sources and no sets, as the 29 and 0 state. buildAdResponse rebuilds
        // the same list by hand in the same order, as six named sources plus a 23-element array (6
        // + 23 = 29); a source added here is not added there, and the reverse also holds.
        SetFactoryBuilder signalSources = SetFactory.builder(29, 0);
        signalSources.add(this.serviceSignalSourceProvider);
        signalSources.add(this.cacheSignalSourceProvider);
        signalSources.add(this.timeSignalSourceProvider);
        signalSources.add(this.formatSignalProvider);
        signalSources.add(this.deviceStateSignalProvider);
        signalSources.add(this.contextSignalProvider);
        signalSources.add(this.formatListSignalProvider);
        signalSources.add(this.bundleSignalProvider);
        signalSources.add(this.appContextSignalProvider);
        signalSources.add(this.packageSignalProvider);
        signalSources.add(this.configSignalProvider);
        signalSources.add(this.clientSignalProvider);
        signalSources.add(this.executorContextSignalProvider);
        signalSources.add(this.asyncInfoSignalProvider);
        signalSources.add(this.versionSignalProvider);
        // Two entries come straight from the injector rather than from a factory here: the cache
        // source and the extra signal source.
        signalSources.add(ComponentBuilder.getCacheSourceProvider(injector));
        signalSources.add(this.contextInfoSignalProvider);
        signalSources.add(ComponentBuilder.getExtraSignalSourceProvider(injector));
        signalSources.add(this.executorSignalProvider);
        signalSources.add(this.installSignalProvider);
        signalSources.add(this.backgroundSignalProvider);
        signalSources.add(this.browserSignalProvider);
        signalSources.add(this.sdkSettingsSignalProvider);
        signalSources.add(this.cachedSignalProvider);
        signalSources.add(this.contextDetailsSignalProvider);
        signalSources.add(this.requestSignalProvider);
        signalSources.add(this.idSignalProvider);
        signalSources.add(this.preferencesSignalProvider);
        signalSources.add(this.adFlagsSignalProvider);
        this.signalSourcesProvider = signalSources.build();
        // The aggregator takes EmptyProvider first and the 29-source set second.
        this.signalAggregatorProvider = new SignalAggregatorFactory<>((Provider) EmptyProvider.instance(), this.signalSourcesProvider);
        // The request parcel gathers the network client, version info, application and package
        // info, package name, adapter list, name list, mobile settings, ad unit id and the signal
        // aggregator; buildAdResponse builds the same object directly with the same ten inputs.
        this.requestParcelProvider = new RequestParcelFactory(this.networkProvider, ComponentBuilder.getVersionInfoProvider(injector), this.applicationInfoProvider, this.packageNameProvider, AdapterListFactory.instance(), this.packageInfoProvider, this.nameListProvider, this.settingsProvider, this.adUnitIdProvider, this.signalAggregatorProvider);
        this.loaderContextProvider = new LoaderContextFactory(this.contextProvider);
        this.loaderConfigProvider = new LoaderConfigFactory(this.loaderContextProvider, ComponentBuilder.getLoaderSettingsProvider(injector));
        // The loader request reuses the request parcel and the shared loader registry, so the ad
        // loader below sits at the end of the whole signal chain.
        this.loaderRequestProvider = new LoaderRequestFactory(this.contextProvider, this.requestParcelProvider, this.factoryProvider, this.loaderConfigProvider, this.settingsProvider);
        this.adLoaderProvider = ProviderUtil.cached(new AdLoaderFactory(this.loaderRequestProvider, this.settingsProvider));
        this.adLoaderHandlerProvider = ProviderUtil.cached(new AdLoaderHandlerFactory(this.adLoaderProvider, (Provider) EmptyProvider.instance()));
        // The counts 5 and 2 match five single handlers and two sets added with addAll, from the
        // token module and from adModule.
        SetFactoryBuilder adServiceHandlers = SetFactory.builder(5, 2);
        adServiceHandlers.add(this.signalProvider);
        adServiceHandlers.add(this.eventBusHandlerProvider);
        adServiceHandlers.add(this.tokenProvider);
        adServiceHandlers.addAll(this.listSetProvider);
        adServiceHandlers.addAll(this.listProvider);
        adServiceHandlers.add(this.stateProvider);
        adServiceHandlers.add(this.adLoaderHandlerProvider);
        this.adServiceHandlersProvider = adServiceHandlers.build();
        // The bid manager depends on every ad service handler assembled just above, so it has to
        // be built after them.
        this.bidManagerProvider = ProviderUtil.cached(new BidManagerFactory(adModule, this.adServiceHandlersProvider));
        this.contentUrlSettingProvider = ProviderUtil.cached(new ContentUrlSettingFactory(this.settingsProvider));
        // The render config reads timeout, retry and delay settings plus the clock source from the
        // injector; it is not cached, but the render scheduler that uses it is.
        this.renderConfigProvider = new RenderConfigFactory(ComponentBuilder.getRenderTimeoutProvider(injector), ComponentBuilder.getRenderRetryProvider(injector), ComponentBuilder.getRenderDelayProvider(injector), ComponentBuilder.getClockSourceProvider(injector));
        this.loadTrackerProvider = ProviderUtil.cached(LoadTrackerFactory.instance());
        this.renderSchedulerProvider = ProviderUtil.cached(new RenderSchedulerFactory(adModule, ComponentBuilder.getTimeSourceProvider(injector), this.renderConfigProvider, this.loadTrackerProvider));
        this.adFormatInfoProvider = new AdFormatInfoFactory(clock);
        // The response parser pulls together the render scheduler, version info, collector name,
        // session id, application context, ad format info, time source and worker.
        this.responseParserProvider = ProviderUtil.cached(new ResponseParserFactory(this.renderSchedulerProvider, ComponentBuilder.getVersionInfoProvider(injector), this.signalCollectorProvider, ComponentBuilder.getSessionIdProvider(injector), this.applicationContextProvider, this.adFormatInfoProvider, ComponentBuilder.getTimeSourceProvider(injector), ComponentBuilder.getWorkerProvider(injector)));
        // The wrapper is created while later fields are still unassigned;
        // FirstPartyRendererFactory receives it at construction, so it must not be read through
        // get before this constructor returns.
        this.componentProvider = InstanceFactory.wrap(this);
        this.viewCacheProvider = ProviderUtil.cached(new ViewCacheFactory(this.contextProvider, ComponentBuilder.getScheduledExecutorProvider(injector), ComponentBuilder.getViewCacheSettingsProvider(injector)));
        this.rendererOptionsProvider = new RendererOptionsFactory(ComponentBuilder.getRendererOptionsSourceProvider(injector));
        // The renderer state gathers the renderer modes, application context, worker, view cache,
        // version info, renderer settings, request config and renderer options.
        this.rendererStateProvider = ProviderUtil.cached(new RendererStateFactory(RendererModes.instance(), this.applicationContextProvider, ComponentBuilder.getWorkerProvider(injector), this.viewCacheProvider, ComponentBuilder.getVersionInfoProvider(injector), ComponentBuilder.getRendererSettingsProvider(injector), this.requestConfigProvider, this.rendererOptionsProvider));
        this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.componentProvider, this.applicationContextProvider, ComponentBuilder.getRendererConfigProvider(injector), this.rendererStateProvider, this.configProvider, ComponentBuilder.getVersionInfoProvider(injector), RenderDefaultsFactory.instance());
        // MapFactory.builder is given 1, matching the single renderer registered below.
        MapFactoryBuilder renderers = MapFactory.builder(1);
        // The registry holds exactly one renderer, under this string key; any lookup for another
        // key will not find it here.
        renderers.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyRendererProvider);
        this.renderersProvider = renderers.build();
        this.rendererRegistryProvider = ProviderUtil.cached(new RendererRegistryFactory<>(this.renderersProvider));
        this.serviceRequestHandlerProvider = new ServiceRequestHandlerFactory(signalsModule, this.adServiceProvider);
        this.eventBusRequestHandlerProvider = ProviderUtil.cached(new EventBusRequestHandlerFactory(this.eventBusProvider, (Provider) EmptyProvider.instance()));
        // Two single handlers and no sets: the ad service request handler and the event bus
        // request handler.
        SetFactoryBuilder requestHandlers = SetFactory.builder(2, 0);
        requestHandlers.add(this.serviceRequestHandlerProvider);
        requestHandlers.add(this.eventBusRequestHandlerProvider);
        this.requestHandlersProvider = requestHandlers.build();
        this.requestDispatcherProvider = ProviderUtil.cached(new RequestDispatcherFactory(this.requestHandlersProvider));
        this.deviceInfoProvider = new DeviceInfoFactory(ComponentBuilder.getBaseContextProvider(injector), ComponentBuilder.getRendererConfigProvider(injector), NetworkInfoSources.instance(), ComponentBuilder.getDeviceInfoSourceProvider(injector), ComponentBuilder.getLocaleProvider(injector), ComponentBuilder.getNetworkInfoSourceProvider(injector), LocaleSources.instance());
        this.storageInfoProvider = new StorageInfoFactory(this.applicationContextProvider);
        // Network info combines NetworkCheckerFactory, storage info and device info; only
        // networkRequestProvider reads it, and buildAdResponse reaches that provider by name as
        // "Network".
        this.networkInfoProvider = new NetworkInfoFactory(NetworkCheckerFactory.instance(), EmptyProvider.instance(), this.storageInfoProvider, this.deviceInfoProvider);
        this.networkRequestProvider = new NetworkRequestFactory(this.configProvider, this.networkInfoProvider, EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(injector), this.factoryProvider);
        this.eventBusResponseHandlerProvider = ProviderUtil.cached(new EventBusResponseHandlerFactory(this.eventBusProvider, (Provider) EmptyProvider.instance()));
        this.responseLoggerProvider = ProviderUtil.cached(new ResponseLoggerFactory(this.contextProvider, this.configProvider, ComponentBuilder.getVersionInfoProvider(injector), this.settingsProvider, ComponentBuilder.getAppStateProvider(injector)));
        // The response logger handler is built by responseLoggerModule, the only use of that
        // module argument.
        this.responseLoggerHandlerProvider = ProviderUtil.cached(new ResponseLoggerHandlerFactory(responseLoggerModule, this.responseLoggerProvider));
        this.preloadResponseHandlerProvider = ProviderUtil.cached(new PreloadResponseHandlerFactory(this.preloadCoordinatorProvider, (Provider) EmptyProvider.instance(), this.tracerProvider));
        this.installTrackerProvider = new InstallTrackerFactory(this.contextProvider, ComponentBuilder.getInstallInfoProvider(injector));
        this.installTrackerHandlerProvider = ProviderUtil.cached(new InstallTrackerHandlerFactory(this.installTrackerProvider, (Provider) EmptyProvider.instance()));
        // For most event kinds below, handlers come from up to four places: the ad service
        // (signalsModule), the event bus, the token store (tokenHandlerModule) and adModule. Each
        // is a separate field so accessors can hand them out one by one.
        this.tokenImpressionHandlersProvider = new TokenImpressionHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.impressionHandlersProvider = new ImpressionHandlersFactory(adModule);
        this.serviceClickHandlerProvider = new ServiceClickHandlerFactory(signalsModule, this.adServiceProvider);
        this.tokenClickHandlersProvider = new TokenClickHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.clickHandlersProvider = new ClickHandlersFactory(adModule);
        this.serviceOpenHandlerProvider = new ServiceOpenHandlerFactory(signalsModule, this.adServiceProvider);
        this.eventBusOpenHandlerProvider = ProviderUtil.cached(new EventBusOpenHandlerFactory(this.eventBusProvider, (Provider) EmptyProvider.instance()));
        this.tokenOpenHandlersProvider = new TokenOpenHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.openHandlersProvider = new OpenHandlersFactory(adModule);
        this.lifecycleHandlersProvider = new LifecycleHandlersFactory(adModule);
        this.serviceAppEventHandlerProvider = new ServiceAppEventHandlerFactory(signalsModule, this.adServiceProvider);
        this.eventBusAppEventHandlerProvider = ProviderUtil.cached(new EventBusAppEventHandlerFactory(this.eventBusProvider, (Provider) EmptyProvider.instance()));
        this.tokenAppEventHandlersProvider = new TokenAppEventHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.appEventHandlersProvider = new AppEventHandlersFactory(adModule);
        this.videoHandlersProvider = new VideoHandlersFactory(adModule);
        // The load event has the most sources, six providers in all: ad service, event bus,
        // preload coordinator, token store, two adModule sets, plus the ad loader handler further
        // down.
        this.serviceLoadHandlerProvider = ProviderUtil.cached(new ServiceLoadHandlerFactory(signalsModule, this.adServiceProvider));
        this.eventBusLoadHandlerProvider = ProviderUtil.cached(new EventBusLoadHandlerFactory(this.eventBusProvider, (Provider) EmptyProvider.instance()));
        this.preloadLoadHandlerProvider = ProviderUtil.cached(new PreloadLoadHandlerFactory(this.preloadCoordinatorProvider, (Provider) EmptyProvider.instance(), this.tracerProvider));
        this.tokenLoadHandlersProvider = new TokenLoadHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.loadHandlersProvider = new LoadHandlersFactory(adModule);
        this.extraLoadHandlersProvider = new ExtraLoadHandlersFactory(adModule);
        this.adLoaderLoadHandlerProvider = ProviderUtil.cached(new AdLoaderLoadHandlerFactory(this.adLoaderProvider, (Provider) EmptyProvider.instance()));
        this.tokenPaidEventHandlersProvider = new TokenPaidEventHandlersFactory(tokenHandlerModule, this.tokenSetProvider, (Provider) EmptyProvider.instance());
        this.paidEventHandlersProvider = new PaidEventHandlersFactory(adModule);
        // The counts 0 and 2 mean two sets and no singles: token paid-event handlers first, then
        // adModule's.
        SetFactoryBuilder paidEventHandlers = SetFactory.builder(0, 2);
        paidEventHandlers.addAll(this.tokenPaidEventHandlersProvider);
        paidEventHandlers.addAll(this.paidEventHandlersProvider);
        this.allPaidEventHandlersProvider = paidEventHandlers.build();
        // The dispatcher is cached, so every holder of this provider shares the one paid-event
        // dispatcher.
        this.paidEventDispatcherProvider = ProviderUtil.cached(new PaidEventDispatcherFactory(this.allPaidEventHandlersProvider));
        this.adapterHandlersProvider = new AdapterHandlersFactory(adModule);
        this.adsListenerHandlersProvider = new AdsListenerHandlersFactory(adModule);
        this.showHandlersProvider = new ShowHandlersFactory(adModule);
        this.preloadHandlersProvider = new PreloadHandlersFactory(adModule);
        // The counts 0 and 1 mean only adModule's preload handler set is collected; no token
        // source exists for preload events.
        SetFactoryBuilder preloadHandlers = SetFactory.builder(0, 1);
        preloadHandlers.addAll(this.preloadHandlersProvider);
        this.allPreloadHandlersProvider = preloadHandlers.build();
        this.preloadDispatcherProvider = ProviderUtil.cached(new PreloadDispatcherFactory(this.allPreloadHandlersProvider));
        this.manualImpressionHandlersProvider = new ManualImpressionHandlersFactory(adModule);
        this.adMetadataHandlersProvider = new AdMetadataHandlersFactory(adModule);
    }

    /**
     * Builds a new handler on each call that pairs the cached service state with the static
     * background executor. buildAdResponse repeats this same construction inline when it builds
     * its response listeners.
     */
    public static EventHandler newServiceStateHandler(AppOpenAdComponent component) {
        com.google.android.gms.internal.ads.el serviceState = component.serviceProvider.get();
        AsyncExecutor backgroundExecutor = BackgroundExecutors.executor;
        // The executor comes from a static field, not from the injector, so it is checked before
        // being captured.
        Checks.checkNotNull(backgroundExecutor);
        return new EventHandler<>(serviceState, backgroundExecutor);
    }

    /**
     * Returns the single cached bid manager, which was built on all ad service handlers.
     */
    @Override
    public final BidManager getBidManager() {
        return this.bidManagerProvider.get();
    }

    /**
     * Builds one request pipeline without going through the request factory providers. Objects
     * meant to be shared come from cached providers, so they match the ones the graph hands out;
     * signal sources and the request parcel are created fresh on each call. The pieces are handed
     * to AppOpenRequestFactory in a fixed argument order.
     */
    @Override
    public final com.google.android.gms.internal.ads.ui<com.google.android.gms.internal.ads.ni> buildAdResponse() {
        Context context = getContext();
        // Version info is read from the injector's app context source on each use and checked
        // non-null before it is passed on.
        zzcct versionInfo = ComponentBuilder.getAppContextSource(this.injector).getVersionInfo();
        Checks.checkNotNull(versionInfo);
        AdIdentity identity = AdIdentityFactory.provide(this.clock);
        // This one local executor is reused for almost every executor argument below; the format,
        // device-state and ad-flags sources read the background executor from the injector
        // instead.
        AsyncExecutor backgroundExecutor = BackgroundExecutors.executor;
        Checks.checkNotNull(backgroundExecutor);
        // The format string "app_open_ad" recurs for the format signal, format list, cached signal
        // and preferences signal; all five uses must stay in step.
        com.google.android.gms.internal.ads.rl requestLoader = new com.google.android.gms.internal.ads.rl(this.injector, context,
                versionInfo, identity, backgroundExecutor, "app_open_ad");
        // A second identity from the same AppModule, given to AppOpenRequestFactory separately
        // from the one inside the request loader.
        AdIdentity loaderIdentity = AdIdentityFactory.provide(this.clock);
        NetworkClient networkClient = this.networkProvider.get();

        // Handlers for the settings the ad response may ask to apply, keyed by setting name
        com.google.android.gms.internal.ads.at npaSetting = com.google.android.gms.internal.ads.at.b("setAppMeasurementNPA",
                NpaSettingHandler.create(ComponentBuilder.getNpaProvider(this.injector)));
        // Capacity 8 matches the eight put calls that follow: cookie, render in browser, content
        // URL, content vertical, consent config, inspector gesture, test mode and policy
        // violations.
        HandlerMapBuilder settings = com.google.android.gms.internal.ads.at.c(8);
        Context cookieContext = this.applicationContextProvider.get();
        settings.put("setCookie", new CookieSettingHandler(cookieContext));
        com.google.android.gms.internal.ads.pp browserSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.getBrowserSettingsProvider(this.injector).get();
        settings.put("setRenderInBrowser", new RenderInBrowserSettingHandler(browserSettings));
        // Reuses the cached content URL setting from the graph, cast to SettingHandler, instead of
        // building a new handler.
        settings.put("contentUrlOptedOutSetting", (SettingHandler) this.contentUrlSettingProvider.get());
        MobileSettings mobileSettings = getMobileSettings();
        settings.put("contentVerticalOptedOutSetting", new ContentVerticalSettingHandler(mobileSettings));
        Context consentContext = getContext();
        settings.put("setAppMeasurementConsentConfig", new ConsentConfigSettingHandler(consentContext));
        // The inspector, test mode and policy handlers each read the ad flags object from the
        // injector's provider separately.
        settings.put("setInspectorGesture", InspectorGestureSettingHandler.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getAdFlagsProvider(this.injector).get()));
        settings.put("setTestMode", TestModeSettingHandler.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getAdFlagsProvider(this.injector).get()));
        settings.put("setPolicyViolations", PolicyViolationsSettingHandler.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getAdFlagsProvider(this.injector).get()));
        com.google.android.gms.internal.ads.hi settingHandlers = SettingHandlers.create(npaSetting, settings.build());

        // A further read of the network provider, this time for the ad creator; the same provider
        // also serves the request loader and the request parcel.
        NetworkClient creatorNetworkClient = this.networkProvider.get();
        RenderScheduler renderScheduler = this.renderSchedulerProvider.get();
        BidManager bidManager = this.bidManagerProvider.get();
        ResponseParser responseParser = this.responseParserProvider.get();
        AdCache adCache = (AdCache) ComponentBuilder.getAdCacheProvider(this.injector).get();
        RendererLookup rendererLookup = this.rendererRegistryProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) ComponentBuilder.getScheduledExecutorProvider(this.injector).get();
        LoadTracker loadTracker = this.loadTrackerProvider.get();
        // The ad creator joins the network client, render scheduler, bid manager, response parser,
        // ad cache, renderer registry, both executors and the load tracker; the load tracker
        // provider is read again for the final factory call.
        zm adCreator = new zm<>(creatorNetworkClient, renderScheduler, bidManager, responseParser, adCache, rendererLookup,
                backgroundExecutor, scheduledExecutor, loadTracker);
        RequestDispatcher requestDispatcher = this.requestDispatcherProvider.get();
        AdSettings adSettings = this.executor;
        Checks.checkNotNull(backgroundExecutor);
        Context storageContext = ComponentBuilder.getAppContextSource(this.injector).getContext();
        Checks.checkNotNull(storageContext);
        // Storage checking uses the injector's app context, checked non-null first.
        StorageChecker storageChecker = new StorageChecker(storageContext);
        // Device info is passed as a lazy wrapper over the provider rather than read here.
        LazyValue deviceInfo = ProviderUtil.lazy(this.deviceInfoProvider);
        com.google.android.gms.internal.ads.sl deviceSignals = new com.google.android.gms.internal.ads.sl(backgroundExecutor,
                storageChecker, deviceInfo);

        NetworkClient parcelNetworkClient = this.networkProvider.get();
        zzcct parcelVersionInfo = ComponentBuilder.getAppContextSource(this.injector).getVersionInfo();
        Checks.checkNotNull(parcelVersionInfo);
        ApplicationInfo applicationInfo = getApplicationInfo();
        String packageName = getContext().getPackageName();
        Checks.checkNotNull(packageName);
        List<String> adapters = AdapterList.get();
        PackageInfo packageInfo = this.packageInfoProvider.get();
        // The name list is likewise wrapped lazily, while package info is read at once.
        LazyValue nameList = ProviderUtil.lazy(this.nameListProvider);
        MobileSettings parcelSettings = getMobileSettings();
        String adUnitId = this.adUnitIdProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        // The collector name is taken from the ad service client and checked non-null, mirroring
        // what CollectorNameFactory supplies to the graph.
        String collectorName = this.adServiceProvider.get().getCollectorName();
        Checks.checkNotNull(collectorName);
        String sessionId = (String) ComponentBuilder.getSessionIdProvider(this.injector).get();
        AdServiceClient adServiceClient = this.adServiceProvider.get();
        zp clientInfo = this.clientInfoProvider.get();
        AdIdentity serviceIdentity = AdIdentityFactory.provide(this.clock);
        // Built directly with the same five inputs that ServiceSignalSourceFactory takes in the
        // constructor: collector name, session id, ad service client, client info and a fresh
        // identity.
        ServiceSignalSource serviceSignalSource = new ServiceSignalSource(collectorName, sessionId, adServiceClient,
                clientInfo, serviceIdentity);
        CacheSource cacheSource = (CacheSource) ComponentBuilder.getCacheSourceProvider(this.injector).get();
        AdIdentity cacheIdentity = AdIdentityFactory.provide(this.clock);
        Context cacheContext = getContext();
        com.google.android.gms.internal.ads.ug sdkSettings = (com.google.android.gms.internal.ads.ug) ComponentBuilder.getSdkSettingsProvider(this.injector).get();
        CacheSignalSource cacheSignalSource = new CacheSignalSource(cacheSource, cacheIdentity, cacheContext, sdkSettings);
        // The time source is read from the injector and paired with a fresh identity, as
        // TimeSignalSourceFactory does in the graph.
        TimeSignalSource timeSignalSource = TimeSignalSourceFactory.create((TimeSource) ComponentBuilder.getTimeSourceProvider(this.injector).get(),
                AdIdentityFactory.provide(this.clock));
        AsyncExecutor formatExecutor = (AsyncExecutor) ComponentBuilder.getBackgroundExecutorProvider(this.injector).get();
        Context formatContext = getContext();
        com.google.android.gms.internal.ads.et formats = com.google.android.gms.internal.ads.et.n("app_open_ad");
        com.google.android.gms.internal.ads.lo formatSignal = new com.google.android.gms.internal.ads.lo(formatExecutor,
                formatContext, formats);
        AsyncExecutor deviceStateExecutor = (AsyncExecutor) ComponentBuilder.getBackgroundExecutorProvider(this.injector).get();
        com.google.android.gms.internal.ads.ok networkState = (com.google.android.gms.internal.ads.ok) ComponentBuilder.getNetworkStateProvider(this.injector).get();
        com.google.android.gms.internal.ads.al appState = (com.google.android.gms.internal.ads.al) ComponentBuilder.getAppStateProvider(this.injector).get();
        MediationInfo mediationInfo = (MediationInfo) ComponentBuilder.getMediationInfoProvider(this.injector).get();
        // Device state pairs an injector-supplied executor with network state, app state and
        // mediation info, all read here.
        com.google.android.gms.internal.ads.ao deviceStateSignal = new com.google.android.gms.internal.ads.ao(deviceStateExecutor,
                networkState, appState, mediationInfo);
        Context applicationContext = this.applicationContextProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        ContextSignalSource contextSignalSource = new ContextSignalSource(applicationContext, backgroundExecutor);

        // Remaining signal sources that make up the request bundle
        SignalSource[] signalSources = new SignalSource[23];
        signalSources[0] = FormatListSignalFactory.create(com.google.android.gms.internal.ads.et.n("app_open_ad"));
        Checks.checkNotNull(backgroundExecutor);
        // The extras bundle is rebuilt from the AppModule on each call.
        Bundle bundle = ExtrasBundleFactory.provide(this.clock);
        signalSources[1] = new com.google.android.gms.internal.ads.mo(backgroundExecutor, bundle);
        Context appContext = getContext();
        Checks.checkNotNull(backgroundExecutor);
        signalSources[2] = AppContextSignalFactory.create(appContext, backgroundExecutor);
        signalSources[3] = PackageSignalSourceFactory.create(getApplicationInfo(), this.packageInfoProvider.get());
        signalSources[4] = ConfigSignalSourceFactory.create(this.sessionManager);
        Checks.checkNotNull(backgroundExecutor);
        AdIdentity clientIdentity = AdIdentityFactory.provide(this.clock);
        zzcct clientVersionInfo = ComponentBuilder.getAppContextSource(this.injector).getVersionInfo();
        Checks.checkNotNull(clientVersionInfo);
        // The client is taken from the SDK settings object, not from clientProvider as the graph's
        // ClientSignalFactory does.
        ClientProvider client = ((com.google.android.gms.internal.ads.ug) ComponentBuilder.getSdkSettingsProvider(this.injector).get()).o();
        signalSources[5] = new bo(backgroundExecutor, clientIdentity, clientVersionInfo, client);
        Checks.checkNotNull(backgroundExecutor);
        Context executorContext = getContext();
        signalSources[6] = new co(backgroundExecutor, executorContext);
        // Async info is shared through its cached provider, so this call and the graph read the
        // same provider.
        OptionalValue<String> asyncInfo = this.asyncInfoProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        signalSources[7] = new AsyncInfoSignalSource(asyncInfo, backgroundExecutor);
        Checks.checkNotNull(backgroundExecutor);
        Context versionContext = getContext();
        zzcct signalVersionInfo = ComponentBuilder.getAppContextSource(this.injector).getVersionInfo();
        Checks.checkNotNull(signalVersionInfo);
        signalSources[8] = new com.google.android.gms.internal.ads.po(backgroundExecutor, versionContext, signalVersionInfo);
        signalSources[9] = (SignalSource) ComponentBuilder.getCacheSourceProvider(this.injector).get();
        Checks.checkNotNull(backgroundExecutor);
        Context infoContext = getContext();
        signalSources[10] = new com.google.android.gms.internal.ads.to(backgroundExecutor, infoContext);
        signalSources[11] = (SignalSource) ComponentBuilder.getExtraSignalSourceProvider(this.injector).get();
        Checks.checkNotNull(backgroundExecutor);
        signalSources[12] = new ExecutorSignalSource(backgroundExecutor);
        com.google.android.gms.internal.ads.ig installInfo = (com.google.android.gms.internal.ads.ig) ComponentBuilder.getInstallInfoProvider(this.injector).get();
        Checks.checkNotNull(backgroundExecutor);
        Context installContext = getContext();
        signalSources[13] = new com.google.android.gms.internal.ads.oo(installInfo, backgroundExecutor, installContext);
        Checks.checkNotNull(backgroundExecutor);
        signalSources[14] = new BackgroundSignalSource(backgroundExecutor);
        Checks.checkNotNull(backgroundExecutor);
        com.google.android.gms.internal.ads.pp signalBrowserSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.getBrowserSettingsProvider(this.injector).get();
        signalSources[15] = new com.google.android.gms.internal.ads.jo(backgroundExecutor, signalBrowserSettings);
        Checks.checkNotNull(backgroundExecutor);
        signalSources[16] = SdkSettingsSignalSourceFactory.create(backgroundExecutor,
                (com.google.android.gms.internal.ads.ug) ComponentBuilder.getSdkSettingsProvider(this.injector).get());
        Checks.checkNotNull(backgroundExecutor);
        ScheduledExecutorService signalScheduler = (ScheduledExecutorService) ComponentBuilder.getScheduledExecutorProvider(this.injector).get();
        SignalCache signalCache = (SignalCache) ComponentBuilder.getSignalCacheProvider(this.injector).get();
        Context cachedContext = this.applicationContextProvider.get();
        AdIdentity cachedIdentity = AdIdentityFactory.provide(this.clock);
        com.google.android.gms.internal.ads.on networkMonitor = this.networkMonitorProvider.get();
        // The cached-signal source receives the same format string as the request loader plus the
        // cached network monitor.
        signalSources[17] = new com.google.android.gms.internal.ads.no(backgroundExecutor, signalScheduler, "app_open_ad",
                signalCache, cachedContext, cachedIdentity, networkMonitor);
        Checks.checkNotNull(backgroundExecutor);
        signalSources[18] = ContextDetailsSignalFactory.create(backgroundExecutor, getContext());
        // The request builder goes in directly, not through adRequestBuilderProvider.
        signalSources[19] = RequestSignalSourceFactory.create(this.adRequestBuilder);
        signalSources[20] = IdSignalSourceFactory.create(this.adUnitIdProvider.get(), this.idStringProvider.get());
        Checks.checkNotNull(backgroundExecutor);
        com.google.android.gms.internal.ads.pk preferences = (com.google.android.gms.internal.ads.pk) ComponentBuilder.getPreferencesProvider(this.injector).get();
        AdIdentity preferencesIdentity = AdIdentityFactory.provide(this.clock);
        signalSources[21] = new com.google.android.gms.internal.ads.eo(backgroundExecutor, preferences, preferencesIdentity,
                "app_open_ad");
        signalSources[22] = AdFlagsSignalFactory.create((AsyncExecutor) ComponentBuilder.getBackgroundExecutorProvider(this.injector).get(),
                (com.google.android.gms.internal.ads.ll) ComponentBuilder.getAdFlagsProvider(this.injector).get());
        // The six named sources come before the array, so the combined order matches the graph's
        // 29-entry set.
        com.google.android.gms.internal.ads.et allSignalSources = com.google.android.gms.internal.ads.et.o(serviceSignalSource,
                cacheSignalSource, timeSignalSource, formatSignal, deviceStateSignal, contextSignalSource, signalSources);
        // The aggregator runs over these sources with the local background executor.
        SignalAggregator signalAggregator = new SignalAggregator<>(backgroundExecutor, allSignalSources);
        // The request parcel receives its ten inputs in the same order RequestParcelFactory takes
        // its providers.
        com.google.android.gms.internal.ads.xi requestParcel = new com.google.android.gms.internal.ads.xi(parcelNetworkClient,
                parcelVersionInfo, applicationInfo, packageName, adapters, packageInfo, nameList, parcelSettings, adUnitId,
                signalAggregator);

        Checks.checkNotNull(backgroundExecutor);
        // The provider itself, not a value, is registered under the name "Network".
        com.google.android.gms.internal.ads.at networkRequest = com.google.android.gms.internal.ads.at.b("Network",
                this.networkRequestProvider);
        Checks.checkNotNull(backgroundExecutor);
        // Sized for 8 entries, and 8 are added: six single handlers through f and two sets through
        // g, the first of them the token-handler Set.
        com.google.android.gms.internal.ads.dt responseListeners = com.google.android.gms.internal.ads.et.s(8);
        // Listener order here is ad service, event bus, response logger, preload, token set,
        // adModule set, service state, install tracker.
        responseListeners.f(AdServiceModule.responseHandler(this.adServiceProvider.get()));
        responseListeners.f(this.eventBusResponseHandlerProvider.get());
        responseListeners.f(this.responseLoggerHandlerProvider.get());
        responseListeners.f(this.preloadResponseHandlerProvider.get());
        com.google.android.gms.internal.ads.sk tokenStore = this.tokenSetProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        // The token response handlers are built here from the cached token store, not taken from a
        // provider field, and checked non-null.
        Set<EventHandler<ResponseListener>> tokenHandlers = TokenHandlerModule.responseHandlers(tokenStore, backgroundExecutor);
        Checks.checkNotNull(tokenHandlers);
        responseListeners.g(tokenHandlers);
        responseListeners.g(this.configModule.getResponseListeners());
        com.google.android.gms.internal.ads.el serviceState = this.serviceProvider.get();
        Checks.checkNotNull(backgroundExecutor);
        // Same pairing of service state and background executor as newServiceStateHandler.
        responseListeners.f(new EventHandler<>(serviceState, backgroundExecutor));
        responseListeners.f(this.installTrackerHandlerProvider.get());
        com.google.android.gms.internal.ads.et responseListenerList = responseListeners.h();
        ResponseListenerSet responseListenerSet = new ResponseListenerSet(responseListenerList);
        // The network response handler wraps the named network request, the executor and the
        // listener set; the load tracker comes from its cached provider.
        return AppOpenRequestFactory.create(requestLoader, loaderIdentity, networkClient, settingHandlers, adCreator,
                requestDispatcher, adSettings, deviceSignals, requestParcel, backgroundExecutor,
                new NetworkResponseHandler(networkRequest, backgroundExecutor, responseListenerSet),
                this.loadTrackerProvider.get());
    }

    /**
     * Each call returns a new subcomponent bound to this component and the three given modules;
     * the last constructor argument is always null here.
     */
    @Override
    public final AdSubcomponent createSubcomponent(RequestModule requestModule, EventModule eventModule,
            ComponentModule componentModule) {
        return new AppOpenAdSubcomponent(this, requestModule, eventModule, componentModule, null);
    }

    /**
     * Event dispatching is owned entirely by adModule.
     */
    @Override
    public final EventDispatcher getEventDispatcher() {
        return this.configModule.getEventDispatcher();
    }

    /**
     * Reads the context from the injector on every call and fails the null check rather than
     * return null.
     */
    public final Context getContext() {
        Context context = ComponentBuilder.getAppContextSource(this.injector).getContext();
        Checks.checkNotNull(context);
        return context;
    }

    /**
     * Reads through the SDK settings provider on every call; buildAdResponse calls this twice, for
     * the content vertical handler and for the request parcel.
     */
    public final MobileSettings getMobileSettings() {
        return ((com.google.android.gms.internal.ads.ug) ComponentBuilder.getSdkSettingsProvider(this.injector).get()).l();
    }

    /**
     * Taken from the cached application context and checked non-null; buildAdResponse uses it for
     * the request parcel and the package signal source.
     */
    public final ApplicationInfo getApplicationInfo() {
        ApplicationInfo applicationInfo = this.applicationContextProvider.get().getApplicationInfo();
        Checks.checkNotNull(applicationInfo);
        return applicationInfo;
    }

    /**
     * Rebuilt from the AppModule on each call, the same way buildAdResponse obtains its
     * identities.
     */
    @Override
    public final AdIdentity getAdIdentity() {
        return AdIdentityFactory.provide(this.clock);
    }

    /**
     * The static accessors below return fields without copying or wrapping them, so callers share
     * this component's providers and their cached values.
     */
    public static AdModule getConfigModule(AppOpenAdComponent component) {
        return component.configModule;
    }

    public static Provider getApplicationContextProvider(AppOpenAdComponent component) {
        return component.applicationContextProvider;
    }

    public static Provider getContextProvider(AppOpenAdComponent component) {
        return component.contextProvider;
    }

    /**
     * Impression handlers have two sources, adModule and the token store, and each is exposed
     * separately.
     */
    public static Provider getImpressionHandlersProvider(AppOpenAdComponent component) {
        return component.impressionHandlersProvider;
    }

    public static Provider getTokenImpressionHandlersProvider(AppOpenAdComponent component) {
        return component.tokenImpressionHandlersProvider;
    }

    public static Provider getResponseParserProvider(AppOpenAdComponent component) {
        return component.responseParserProvider;
    }

    public static Provider getViewCacheProvider(AppOpenAdComponent component) {
        return component.viewCacheProvider;
    }

    public static Provider getAdUnitIdProvider(AppOpenAdComponent component) {
        return component.adUnitIdProvider;
    }

    public static Provider getLifecycleHandlersProvider(AppOpenAdComponent component) {
        return component.lifecycleHandlersProvider;
    }

    /**
     * Open handlers have four sources, exposed by this and the next three accessors: adModule,
     * token store, event bus and ad service.
     */
    public static Provider getOpenHandlersProvider(AppOpenAdComponent component) {
        return component.openHandlersProvider;
    }

    public static Provider getTokenOpenHandlersProvider(AppOpenAdComponent component) {
        return component.tokenOpenHandlersProvider;
    }

    public static Provider getEventBusOpenHandlerProvider(AppOpenAdComponent component) {
        return component.eventBusOpenHandlerProvider;
    }

    public static Provider getServiceOpenHandlerProvider(AppOpenAdComponent component) {
        return component.serviceOpenHandlerProvider;
    }

    public static Provider getConfigProvider(AppOpenAdComponent component) {
        return component.configProvider;
    }

    /**
     * Click handlers have three sources: adModule, token store and ad service.
     */
    public static Provider getClickHandlersProvider(AppOpenAdComponent component) {
        return component.clickHandlersProvider;
    }

    public static Provider getTokenClickHandlersProvider(AppOpenAdComponent component) {
        return component.tokenClickHandlersProvider;
    }

    public static Provider getServiceClickHandlerProvider(AppOpenAdComponent component) {
        return component.serviceClickHandlerProvider;
    }

    /**
     * App event handlers have the same four sources as open handlers.
     */
    public static Provider getAppEventHandlersProvider(AppOpenAdComponent component) {
        return component.appEventHandlersProvider;
    }

    public static Provider getTokenAppEventHandlersProvider(AppOpenAdComponent component) {
        return component.tokenAppEventHandlersProvider;
    }

    public static Provider getEventBusAppEventHandlerProvider(AppOpenAdComponent component) {
        return component.eventBusAppEventHandlerProvider;
    }

    public static Provider getServiceAppEventHandlerProvider(AppOpenAdComponent component) {
        return component.serviceAppEventHandlerProvider;
    }

    public static Provider getVideoHandlersProvider(AppOpenAdComponent component) {
        return component.videoHandlersProvider;
    }

    /**
     * Load handlers come from six providers, exposed by this and the next six accessors, including
     * the ad loader and preload coordinator handlers.
     */
    public static Provider getAdLoaderLoadHandlerProvider(AppOpenAdComponent component) {
        return component.adLoaderLoadHandlerProvider;
    }

    public static Provider getExtraLoadHandlersProvider(AppOpenAdComponent component) {
        return component.extraLoadHandlersProvider;
    }

    public static Provider getLoadHandlersProvider(AppOpenAdComponent component) {
        return component.loadHandlersProvider;
    }

    public static Provider getTokenLoadHandlersProvider(AppOpenAdComponent component) {
        return component.tokenLoadHandlersProvider;
    }

    public static Provider getPreloadLoadHandlerProvider(AppOpenAdComponent component) {
        return component.preloadLoadHandlerProvider;
    }

    public static Provider getEventBusLoadHandlerProvider(AppOpenAdComponent component) {
        return component.eventBusLoadHandlerProvider;
    }

    public static Provider getServiceLoadHandlerProvider(AppOpenAdComponent component) {
        return component.serviceLoadHandlerProvider;
    }

    public static Provider getAdapterHandlersProvider(AppOpenAdComponent component) {
        return component.adapterHandlersProvider;
    }

    public static Provider getAdsListenerHandlersProvider(AppOpenAdComponent component) {
        return component.adsListenerHandlersProvider;
    }

    public static Provider getShowHandlersProvider(AppOpenAdComponent component) {
        return component.showHandlersProvider;
    }

    public static Provider getManualImpressionHandlersProvider(AppOpenAdComponent component) {
        return component.manualImpressionHandlersProvider;
    }

    public static Provider getAdMetadataHandlersProvider(AppOpenAdComponent component) {
        return component.adMetadataHandlersProvider;
    }

    /**
     * Both dispatchers exposed here are cached, so callers reach the same dispatcher the graph
     * built.
     */
    public static Provider getPreloadDispatcherProvider(AppOpenAdComponent component) {
        return component.preloadDispatcherProvider;
    }

    public static Provider getPaidEventDispatcherProvider(AppOpenAdComponent component) {
        return component.paidEventDispatcherProvider;
    }

    /**
     * Exposes the cached load tracker provider, the same one buildAdResponse reads for the ad
     * creator and the final request factory call.
     */
    public static Provider getLoadTrackerProvider(AppOpenAdComponent component) {
        return component.loadTrackerProvider;
    }
}
