/*
 * Wires, in its constructor, a large graph of provider objects for loading and rendering
 * interstitial ads. Each provider is built from a constructor module, from a ComponentBuilder
 * source reached through moduleRef, or from providers assigned earlier in the same constructor.
 * getInterstitialAd then assembles the ad object by hand: it reads those providers and sources,
 * builds the request settings, the request flow with its name-keyed renderer map, a 29-entry
 * signal list and a network listener list, and passes everything to InterstitialAds.create.
 * getEventService, newSession and the static getters expose single pieces of the graph to callers
 * that hold a component. Every method reads fields that only the constructor assigns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.pm;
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
 * Component that wires the providers used to load and render interstitial ads.
 */
public final class AdRendererComponent extends ComponentBase {
    /**
     * Parent builder passed to every static ComponentBuilder source lookup, both while the
     * constructor wires providers and again in getInterstitialAd, which reads many of those
     * sources directly instead of through a provider field.
     */
    public final ComponentBuilder moduleRef;
    /**
     * Kept because getInterstitialAd calls AdIdentityFactory.provide and BundleFactory2.provide on
     * it directly; the constructor also gives it to clockProvider, contextProvider2,
     * stringProvider3, bundleProvider2, pipelineProvider and tabsProvider.
     */
    public final AppModule appModule;
    /**
     * Read only in getInterstitialAd, where it is passed unchanged to InterstitialAds.create.
     */
    public final AdSettings adSettings;
    /**
     * Wrapped as configProvider for the provider graph; getInterstitialAd instead passes the field
     * itself to DeviceFactory2.newInstance.
     */
    public final ConfigSource configSource;
    /**
     * Wrapped as executorProvider2 for brokerProvider; getInterstitialAd passes the field itself
     * to BrokerFactory.newInstance.
     */
    public final com.google.android.gms.internal.ads.ap adConfiguration;
    /**
     * Source of the EventService and of many listener-set fields below; getInterstitialAd also
     * reads adModule.networkListeners() directly, and getExecutorModule returns it.
     */
    public final AdModule adModule;
    /**
     * Root of most Context arguments in the graph; contextProvider2 is derived from it together
     * with appModule.
     */
    public final Provider<Context> contextProvider;
    public final Provider<ClientProvider> handlerProvider;
    /**
     * Built from contextProvider and handlerProvider; feeds serviceEntryProvider and idProvider,
     * and getInterstitialAd reads it once for its IdentitySignal.
     */
    public final Provider<zp> schedulerProvider;
    public final Provider<EventHandler<AdService>> serviceEntryProvider;
    public final Provider<String> stringProvider;
    /**
     * Shared by requestProvider, timerProvider, pairProvider and rendererFactory;
     * getInterstitialAd calls get() on it twice, once for the request info and once for the pair
     * signal.
     */
    public final Provider<String> stringProvider2;
    /**
     * Shared request object behind cacheProvider, rendererRegistry and prefetchFactory.
     */
    public final Provider<u3> requestProvider;
    public final Provider<ConfigSource> configProvider;
    /**
     * Feeds six entries: serviceEntryProvider2, listenerEntryProvider, networkProvider,
     * setProvider8, setProvider10 and idProvider4, each built with cacheProvider first and an
     * EmptyProvider second.
     */
    public final Provider<com.google.android.gms.internal.ads.qk> cacheProvider;
    public final Provider<EventHandler<AdService>> serviceEntryProvider2;
    public final Provider<LoadTracker> loaderProvider;
    /**
     * Built from loaderProvider and the task source; serviceEntryProvider3, factoryProvider3 and
     * idSetProvider all take it with the same companions, an EmptyProvider and timerProvider2.
     */
    public final Provider<LoadClock> loaderProvider2;
    public final Provider<RequestTimer> timerProvider;
    public final Provider<TimerClient> timerProvider2;
    public final Provider<EventHandler<AdService>> serviceEntryProvider3;
    /**
     * Paired with setModule in each of the eight SetModuleFactory fields, and read directly in
     * getInterstitialAd to obtain the session's network listeners.
     */
    public final Provider<com.google.android.gms.internal.ads.sk> sessionProvider;
    public final Provider<Set<EventHandler<AdService>>> setProvider;
    public final Provider<Set<EventHandler<AdService>>> setProvider2;
    /**
     * getInterstitialAd does not use this provider; at each site that needs an AdIdentity it calls
     * AdIdentityFactory.provide(appModule) directly.
     */
    public final Provider<AdIdentity> clockProvider;
    /**
     * Read by serviceEntryProvider4, by createSignalsEntry and by the network listener list in
     * getInterstitialAd.
     */
    public final Provider<com.google.android.gms.internal.ads.el> cacheProvider2;
    public final Provider<EventHandler<AdService>> serviceEntryProvider4;
    public final Provider<InterstitialAdSignals> signalsProvider;
    public final Provider<InterstitialAdSignals> rendererProvider;
    /**
     * Two-entry map of the signalsProvider and rendererProvider renderers, keyed by the SIGNALS
     * and RENDERER constants; rendererRegistry combines it with requestProvider.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.jq, InterstitialAdSignals>> rendererMapProvider;
    public final Provider<RendererRegistry> rendererRegistry;
    public final Provider<Set<EventHandler<RequestListener>>> rendererSetProvider;
    public final Provider listenerSetProvider;
    public final Provider<AdRequestState> listenerProvider;
    public final Provider listenerSetProvider2;
    public final Provider<TimerState> timerProvider3;
    public final Provider<EventHandler<RequestListener>> serviceEntryProvider5;
    public final Provider<Set<EventHandler<RequestListener>>> setProvider3;
    /**
     * Shared by fetcherFactory, pageProvider3 and ruleProvider.
     */
    public final Provider<FetcherFactory> fetcherProvider;
    public final Provider<Fetcher> fetcherFactory;
    public final Provider<EventHandler<RequestListener>> serviceEntryProvider6;
    public final Provider<Set<EventHandler<RequestListener>>> setProvider4;
    public final Provider setBuilderProvider;
    /**
     * Central request executor: listProvider, rendererFactory, bridgeProvider3, factoryProvider
     * and cacheProvider3 take it, and getInterstitialAd calls get() on it three times, for the ad,
     * the request flow and the request info.
     */
    public final Provider<RequestExecutor> executorProvider;
    public final Provider<Context> contextProvider2;
    /**
     * Built from contextProvider2, the same context getApplicationInfo3 reads, so deviceProvider
     * and sources[3] in getInterstitialAd start from the same context.
     */
    public final Provider<ApplicationInfo> appInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<OptionalValue<String>> listProvider;
    /**
     * Built from contextModule and the settings source; used by rendererFactory, the page chain,
     * rendererProvider3 and serviceEntryProvider7, while getInterstitialAd reads its settings
     * through getConfig instead.
     */
    public final Provider<MobileSettings> localeProvider;
    public final Provider<com.google.android.gms.internal.ads.tg> tagProvider;
    /**
     * Read by the identity signal, stringProvider3, several listener entries and, in
     * getInterstitialAd, by the identifier lookup and the first network listener.
     */
    public final Provider<AdInfo> adInfoProvider;
    public final Provider<String> stringProvider3;
    /**
     * The providers from here to sinkProvider2 each supply one signal source, and all of them end
     * up in listenerSet together with two builder sources.
     */
    public final Provider<IdentitySignal> idProvider;
    public final Provider<BundleSignal> bundleProvider;
    public final Provider<ValueSignal> valueProvider;
    public final Provider<Set<String>> stringSetProvider;
    public final Provider<com.google.android.gms.internal.ads.lo> loaderProvider3;
    public final Provider<com.google.android.gms.internal.ads.ao> loaderProvider4;
    public final Provider<RequestSignal> requestProvider2;
    public final Provider emptyProvider;
    public final Provider<Bundle> bundleProvider2;
    public final Provider<com.google.android.gms.internal.ads.mo> mediaProvider;
    public final Provider<com.google.android.gms.internal.ads.go> mediaProvider2;
    public final Provider<DeviceSignal> deviceProvider;
    public final Provider<ConfigSignal> deviceProvider2;
    public final Provider<bo> bundleProvider3;
    public final Provider<co> sessionProvider2;
    public final Provider<OptionalValue<String>> listProvider2;
    public final Provider<OptionalSignal> stateProvider;
    public final Provider<com.google.android.gms.internal.ads.po> stateProvider2;
    public final Provider<com.google.android.gms.internal.ads.to> stateProvider3;
    public final Provider<StateSignal> stateProvider4;
    public final Provider<com.google.android.gms.internal.ads.oo> stateProvider5;
    public final Provider<EventSignal> stateProvider6;
    public final Provider<com.google.android.gms.internal.ads.jo> stateProvider7;
    public final Provider<TokenSignal> tokenProvider;
    public final Provider<com.google.android.gms.internal.ads.on> clockProvider2;
    public final Provider<com.google.android.gms.internal.ads.no> readerProvider;
    public final Provider<com.google.android.gms.internal.ads.qo> writerProvider;
    public final Provider<com.google.android.gms.internal.ads.ap> executorProvider2;
    public final Provider<BrokerSignal> brokerProvider;
    public final Provider<String> stringProvider4;
    public final Provider<PairSignal> pairProvider;
    public final Provider<com.google.android.gms.internal.ads.eo> sinkProvider;
    public final Provider<com.google.android.gms.internal.ads.io> sinkProvider2;
    /**
     * The 29-entry signal-source set; getInterstitialAd rebuilds the same list in the same order
     * by hand.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> listenerSet;
    /**
     * Collector over listenerSet; it is the last input of rendererFactory.
     */
    public final Provider<SignalCollector<Bundle>> listenerFactory;
    /**
     * Request-info provider whose ten inputs line up with the ten arguments getInterstitialAd
     * passes when it builds the same type directly.
     */
    public final Provider<com.google.android.gms.internal.ads.xi> rendererFactory;
    /**
     * First link of the page chain pageProvider to pageProvider5; pageProvider4 also feeds
     * idProvider5.
     */
    public final Provider<PageState> pageProvider;
    public final Provider<PageConfig> pageProvider2;
    public final Provider<PageLoaderState> pageProvider3;
    public final Provider<PageHolder> pageProvider4;
    public final Provider<EventHandler<AdService>> pageProvider5;
    /**
     * Seven-part set of AdService handlers behind the EventService.
     */
    public final Provider<Set<EventHandler<AdService>>> rendererSet;
    /**
     * The EventService returned by getEventService and passed into the request flow in
     * getInterstitialAd.
     */
    public final Provider<EventService> rendererProvider2;
    /**
     * Built from localeProvider; getInterstitialAd stores its value under the
     * contentUrlOptedOutSetting key.
     */
    public final Provider<OptOutSetting> rendererProvider3;
    public final Provider<ym> bridgeProvider;
    /**
     * Binding shared by executorProvider3, the request flow, InterstitialAds.create and
     * getSetProvider5.
     */
    public final Provider<Binding> setProvider5;
    public final Provider<RequestClock> executorProvider3;
    public final Provider<Pipeline> pipelineProvider;
    public final Provider<Gate> gateProvider;
    /**
     * The component itself, exposed as a provider.
     */
    public final Provider<ComponentBase> pipelineProvider2;
    public final Provider<com.google.android.gms.internal.ads.rm> selfProvider;
    public final Provider<com.google.android.gms.internal.ads.in_2> bridgeProvider2;
    public final Provider<AdRenderer<com.google.android.gms.internal.ads.lj>> bridgeProvider3;
    public final Provider<pm> loaderProvider5;
    public final Provider<com.google.android.gms.internal.ads.jn<com.google.android.gms.internal.ads.lj, com.google.android.gms.internal.ads.wp, lm>> factoryProvider;
    public final Provider<RendererPipeline> rendererRegistry2;
    public final Provider<com.google.android.gms.internal.ads.bj> prefetchProvider;
    public final Provider<com.google.android.gms.internal.ads.lk> prefetchFactory;
    public final Provider<com.google.android.gms.internal.ads.nm> loaderProvider6;
    public final Provider<com.google.android.gms.internal.ads.d9> rendererProvider4;
    public final Provider<CustomRendererState> cacheFactory;
    public final Provider<com.google.android.gms.internal.ads.mn<com.google.android.gms.internal.ads.lj>> cacheProvider3;
    public final Provider<com.google.android.gms.internal.ads.jm> cacheRegistry;
    public final Provider<TabsState> tabsProvider;
    public final Provider<TimerModule> storeProvider;
    public final Provider<AdModule> storeFactory;
    public final Provider<RendererInflater> inflaterFactory;
    /**
     * Name-keyed renderer map; rendererMap wraps it for the request flow.
     */
    public final Provider<Map<String, AdRenderer<com.google.android.gms.internal.ads.lj>>> recursiveProvider;
    public final Provider<RendererMap<com.google.android.gms.internal.ads.lj>> rendererMap;
    public final Provider<EventHandler<LoadEventListener>> rendererMapProvider2;
    public final Provider<EventHandler<LoadEventListener>> listenerEntryProvider;
    public final Provider<Set<EventHandler<LoadEventListener>>> listenerEntryProvider2;
    /**
     * ListenerHub built from a two-entry set; getInterstitialAd passes its value to
     * InterstitialAds.create.
     */
    public final Provider<ListenerHub> listenerSet2;
    /**
     * Consumed by gateFactory and, wrapped with ProviderUtil.lazy, by the signal loader in
     * getInterstitialAd.
     */
    public final Provider<com.google.android.gms.internal.ads.vl> listenerFactory2;
    public final Provider<BannerState> bannerProvider;
    public final Provider<com.google.android.gms.internal.ads.nl> gateFactory;
    /**
     * Its only consumer here is the Network setting built in getInterstitialAd.
     */
    public final Provider<com.google.android.gms.internal.ads.ql> ruleProvider;
    public final Provider<EventHandler<NetworkListener>> networkProvider;
    public final Provider<NetworkEntry> serviceEntryProvider7;
    public final Provider<EventHandler<NetworkListener>> factoryProvider2;
    public final Provider<EventHandler<NetworkListener>> factoryProvider3;
    public final Provider rawProvider;
    public final Provider<EventHandler<NetworkListener>> factoryProvider4;
    /**
     * Within this class this field and most listener sets below are read only by the static
     * getters at the end.
     */
    public final Provider<Set<EventHandler<ClickListener>>> setProvider6;
    public final Provider<Set<EventHandler<ClickListener>>> setFactory2;
    public final Provider<EventHandler<AdLoadListener>> listenerFactory3;
    public final Provider<Set<EventHandler<AdLoadListener>>> setProvider7;
    public final Provider<Set<EventHandler<AdLoadListener>>> setFactory3;
    public final Provider<ClockRegistry> clockProvider4;
    public final Provider<EventHandler<AdLoadListener>> clockEntry;
    public final Provider<EventHandler<OpenListener>> listenerFactory4;
    public final Provider<EventHandler<OpenListener>> setProvider8;
    public final Provider<Set<EventHandler<OpenListener>>> setFactory4;
    public final Provider<Set<EventHandler<OpenListener>>> setFactory5;
    public final Provider<Set<EventHandler<com.google.android.gms.internal.ads.aj>>> listenerFactory5;
    public final Provider<EventHandler<CloseListener>> setProvider9;
    public final Provider<EventHandler<CloseListener>> setProvider10;
    public final Provider<Set<EventHandler<CloseListener>>> setFactory6;
    public final Provider<Set<EventHandler<CloseListener>>> setFactory7;
    public final Provider<Set<EventHandler<ViewListener>>> idProvider2;
    public final Provider<EventHandler<VisibilityListener>> idProvider3;
    public final Provider<EventHandler<VisibilityListener>> idProvider4;
    public final Provider<EventHandler<VisibilityListener>> idSetProvider;
    public final Provider<Set<EventHandler<VisibilityListener>>> idSetProvider2;
    public final Provider<Set<EventHandler<VisibilityListener>>> idSetProvider3;
    public final Provider<Set<EventHandler<VisibilityListener>>> idSetProvider4;
    public final Provider<EventHandler<VisibilityListener>> idProvider5;
    public final Provider<Set<EventHandler<KeyListener>>> keySetProvider;
    public final Provider<Set<EventHandler<KeyListener>>> keySetProvider2;
    public final Provider<Set<EventHandler<KeyListener>>> keySetProvider3;
    public final Provider<KeyRegistry> keyRegistryProvider;
    public final Provider<Set<EventHandler<AppEventListener>>> listenerSetProvider3;
    public final Provider<Set<EventHandler<com.google.android.gms.ads.g.a>>> adListenerSetProvider;
    public final Provider<Set<EventHandler<AdEventListener>>> listenerSetProvider4;
    public final Provider<Set<EventHandler<VideoListener>>> listenerSetProvider5;
    public final Provider<Set<EventHandler<VideoListener>>> listenerSetProvider6;
    public final Provider<ListenerRegistry> listenerRegistryProvider;
    public final Provider<Set<EventHandler<MetadataListener>>> listenerSetProvider7;
    public final Provider<Set<EventHandler<RewardListener>>> listenerSetProvider8;

    /**
     * Assigns every field in dependency order: a provider is created only after the fields it
     * takes as arguments, and because the fields are final, Java rejects a read of one before its
     * assignment, so moving a line above its inputs fails to compile. signalsModule,
     * networkModule, packageModule, setModule, contextModule and timerModule are only handed to
     * factories, while moduleRef, appModule, adModule and the three value arguments are also
     * stored.
     */
    public AdRendererComponent(ComponentBuilder moduleRef, SignalsModule signalsModule, NetworkModule networkModule,
            PackageModule packageModule, SetModule setModule, AdModule adModule, AppModule appModule,
            ContextModule contextModule, TimerModule timerModule, AdSettings adSettings, ConfigSource configSource,
            com.google.android.gms.internal.ads.ap adConfiguration, PropertiesModule propertiesModule) {
        super();
        this.moduleRef = moduleRef;
        this.appModule = appModule;
        this.adSettings = adSettings;
        this.configSource = configSource;
        this.adConfiguration = adConfiguration;
        this.adModule = adModule;
        // contextModule is paired with the context source here and with the settings source for
        // handlerProvider and localeProvider.
        this.contextProvider = new ContextFactory(contextModule, ComponentBuilder.contextSource(moduleRef));
        this.handlerProvider = new HandlerFactory(contextModule, ComponentBuilder.settingsSource(moduleRef));
        this.schedulerProvider = ProviderUtil.create(new SchedulerFactory(this.contextProvider, handlerProvider));
        this.serviceEntryProvider = new ServiceEntryFactory(networkModule, schedulerProvider);
        this.stringProvider = new StringFactory(this.contextProvider);
        this.stringProvider2 = ProviderUtil.create(EmptyStringSupplier.create());
        // The request object combines the context source, stringProvider, the client-info source,
        // a list from ListFactory and stringProvider2.
        this.requestProvider = ProviderUtil.create(new RequestFactory(ComponentBuilder.contextSource(moduleRef),
                stringProvider, ComponentBuilder.clientInfoSource(moduleRef), ListFactory.create(), stringProvider2));
        // Turns the configSource argument into a provider so deviceProvider2 and cacheProvider can
        // take it like any other dependency.
        this.configProvider = InstanceFactory.create(configSource);
        this.cacheProvider = ProviderUtil.create(new LoaderFactory(requestProvider, configProvider));
        this.serviceEntryProvider2 = ProviderUtil.create(new LoaderFactory2(cacheProvider, EmptyProvider.create()));
        this.loaderProvider = ProviderUtil.create(new PageFactory(ComponentBuilder.taskSource(moduleRef), handlerProvider));
        this.loaderProvider2 = ProviderUtil.create(new ClockFactory(loaderProvider, ComponentBuilder.taskSource(moduleRef)));
        this.timerProvider = ProviderUtil.create(new TimerProviderFactory(stringProvider2));
        this.timerProvider2 = ProviderUtil.create(
                new ClientFactory(timerProvider, ComponentBuilder.eventSource(moduleRef), handlerProvider));
        this.serviceEntryProvider3 = ProviderUtil.create(
                new HolderFactory(loaderProvider2, EmptyProvider.create(), timerProvider2));
        this.sessionProvider = ProviderUtil.create(
                new SetFactory3(ComponentBuilder.sessionSource(moduleRef), ComponentBuilder.clockSource(moduleRef)));
        // First of eight SetModuleFactory fields; each takes setModule, the shared sessionProvider
        // and an EmptyProvider.
        this.setProvider = new SetModuleFactory(setModule, sessionProvider, EmptyProvider.create());
        this.setProvider2 = new ListenerSetFactory(adModule);
        this.clockProvider = new AdIdentityFactory(appModule);
        this.cacheProvider2 = ProviderUtil.create(
                new SignalsFactory(ComponentBuilder.requestFlagsSource(moduleRef), clockProvider));
        this.serviceEntryProvider4 = new RendererFactory(cacheProvider2, EmptyProvider.create());
        this.signalsProvider = ProviderUtil.create(InterstitialAdRenderer.create());
        this.rendererProvider = ProviderUtil.create(RenderingCache.create());
        // Sized for the two entries put next; the second map, built for the renderer names,
        // follows the same rule with six.
        MapBuilder mapBuilder = MapFactory.builder(2);
        mapBuilder.put(com.google.android.gms.internal.ads.jq.SIGNALS, signalsProvider);
        mapBuilder.put(com.google.android.gms.internal.ads.jq.RENDERER, rendererProvider);
        this.rendererMapProvider = mapBuilder.build();
        this.rendererRegistry = new RendererRegistryFactory(requestProvider, rendererMapProvider);
        this.rendererSetProvider = ProviderUtil.create(new RendererSetFactory(EmptyProvider.create(), rendererRegistry));
        // Every SetFactory.builder call here gets two counts that match what follows it: the first
        // equals the addProvider calls, the second the addCollectionProvider calls. Here they are
        // 1 and 0, so a new entry means raising the matching count.
        SetBuilder setBuilder = SetFactory.builder(1, 0);
        setBuilder.addProvider(LiteralListener.create());
        this.listenerSetProvider = setBuilder.build();
        // listenerProvider joins loaderProvider, the one-element listenerSetProvider and the
        // preferences source.
        this.listenerProvider = ProviderUtil.create(
                new ListenerFactory(loaderProvider, listenerSetProvider, ComponentBuilder.preferencesSource(moduleRef)));
        SetBuilder setBuilder2 = SetFactory.builder(1, 0);
        setBuilder2.addProvider(ListenerFactory2.create());
        this.listenerSetProvider2 = setBuilder2.build();
        // timerProvider3 joins the second one-element set with timerProvider, and
        // serviceEntryProvider5 then pairs listenerProvider with timerProvider3.
        this.timerProvider3 = ProviderUtil.create(new TimerFactory(listenerSetProvider2, timerProvider));
        this.serviceEntryProvider5 = ProviderUtil.create(
                new ServiceEntryFactory2(listenerProvider, EmptyProvider.create(), timerProvider3));
        this.setProvider3 = new SetModuleFactory2(setModule, sessionProvider, EmptyProvider.create());
        this.fetcherProvider = ProviderUtil.create(PageFactory2.create());
        this.fetcherFactory = new FetcherFactoryImpl(fetcherProvider);
        this.serviceEntryProvider6 = ProviderUtil.create(new ServiceEntryFactory3(fetcherFactory, EmptyProvider.create()));
        // Counts 2 and 2: rendererSetProvider and setProvider3 are merged in as whole collections
        // and serviceEntryProvider5 and serviceEntryProvider6 as single entries. The set flows
        // through setBuilderProvider into executorProvider.
        SetBuilder setBuilder3 = SetFactory.builder(2, 2);
        setBuilder3.addCollectionProvider(rendererSetProvider);
        setBuilder3.addProvider(serviceEntryProvider5);
        setBuilder3.addCollectionProvider(setProvider3);
        setBuilder3.addProvider(serviceEntryProvider6);
        this.setProvider4 = setBuilder3.build();
        this.setBuilderProvider = new SetBuilderProvider(setProvider4);
        // executorProvider needs setProvider4, so all RequestListener handlers above must exist
        // before it does.
        this.executorProvider = ProviderUtil.create(new ExecutorFactory(EmptyProvider.create(),
                ComponentBuilder.scheduledExecutorSource(moduleRef), setBuilderProvider));
        // contextProvider2 depends on appModule as well as contextProvider; appInfoProvider,
        // packageInfoProvider, listProvider and later bridge and renderer factories read it rather
        // than contextProvider.
        this.contextProvider2 = ProviderUtil.create(new ContextFactory2(appModule, this.contextProvider));
        this.appInfoProvider = new AppInfoFactory(contextProvider2);
        this.packageInfoProvider = ProviderUtil.create(new PackageFactory(contextProvider2, appInfoProvider));
        this.listProvider = ProviderUtil.create(new ListFactory2(executorProvider, contextProvider2));
        this.localeProvider = new LocaleFactory(contextModule, ComponentBuilder.settingsSource(moduleRef));
        this.tagProvider = ProviderUtil.create(
                new TagFactory(ComponentBuilder.preferencesSource(moduleRef), handlerProvider, clockProvider));
        this.adInfoProvider = ProviderUtil.create(new AdInfoFactory(ComponentBuilder.preferencesSource(moduleRef), tagProvider));
        this.stringProvider3 = new StringFactory2(appModule, adInfoProvider);
        this.idProvider = new IdFactory(stringProvider3, ComponentBuilder.appIdSource(moduleRef), adInfoProvider,
                schedulerProvider, clockProvider);
        this.bundleProvider = new BundleFactory(ComponentBuilder.nativeSignalSource(moduleRef), clockProvider,
                this.contextProvider, ComponentBuilder.settingsSource(moduleRef));
        this.valueProvider = new ValueFactory(ComponentBuilder.preferencesSource(moduleRef), clockProvider);
        // Builds the one-element stringSetProvider shared by loaderProvider3 and emptyProvider.
        SetBuilder setBuilder4 = SetFactory.builder(1, 0);
        setBuilder4.addProvider(StringConstantProvider.create());
        this.stringSetProvider = setBuilder4.build();
        this.loaderProvider3 = new LoaderFactory3(ComponentBuilder.executorSource(moduleRef), this.contextProvider,
                stringSetProvider);
        // loaderProvider4 takes four builder sources (executor, storage, analytics, metadata);
        // getInterstitialAd reads the same four for its storage loader.
        this.loaderProvider4 = new LoaderFactory4(ComponentBuilder.executorSource(moduleRef),
                ComponentBuilder.storageSource(moduleRef), ComponentBuilder.analyticsSource(moduleRef),
                ComponentBuilder.metadataSource(moduleRef));
        this.requestProvider2 = new RequestFactory2(contextProvider2, EmptyProvider.create());
        this.emptyProvider = new EmptyFactory(stringSetProvider);
        this.bundleProvider2 = new BundleFactory2(appModule);
        this.mediaProvider = new MediaFactory(EmptyProvider.create(), bundleProvider2);
        this.mediaProvider2 = new MediaFactory2(this.contextProvider, EmptyProvider.create());
        this.deviceProvider = new DeviceFactory(appInfoProvider, packageInfoProvider);
        this.deviceProvider2 = new DeviceFactory2(configProvider);
        this.bundleProvider3 = new BundleFactory3(EmptyProvider.create(), clockProvider,
                ComponentBuilder.clientInfoSource(moduleRef), handlerProvider);
        this.sessionProvider2 = new SessionFactory(EmptyProvider.create(), this.contextProvider);
        this.listProvider2 = ProviderUtil.create(
                new ListFactory3(ComponentBuilder.threadSource(moduleRef), this.contextProvider, EmptyProvider.create()));
        this.stateProvider = new StateFactory(listProvider2, EmptyProvider.create());
        this.stateProvider2 = new StateFactory2(EmptyProvider.create(), this.contextProvider,
                ComponentBuilder.clientInfoSource(moduleRef));
        this.stateProvider3 = new TabStateFactory(EmptyProvider.create(), this.contextProvider);
        this.stateProvider4 = new StateFactory3(EmptyProvider.create());
        this.stateProvider5 = new StateFactory4(ComponentBuilder.installSource(moduleRef), EmptyProvider.create(),
                this.contextProvider);
        this.stateProvider6 = new StateFactory5(EmptyProvider.create());
        this.stateProvider7 = new StateFactory6(EmptyProvider.create(), ComponentBuilder.renderOptionsSource(moduleRef));
        this.tokenProvider = new TokenFactory(EmptyProvider.create(), ComponentBuilder.settingsSource(moduleRef));
        this.clockProvider2 = ProviderUtil.create(new ClockFactory2(ComponentBuilder.storageSource(moduleRef)));
        this.readerProvider = new ReaderFactory(EmptyProvider.create(), ComponentBuilder.scheduledExecutorSource(moduleRef),
                StringConstantProvider.create(), ComponentBuilder.cacheStoreSource(moduleRef), contextProvider2,
                clockProvider, clockProvider2);
        this.writerProvider = new WriterFactory(EmptyProvider.create(), this.contextProvider);
        // Wraps the adConfiguration argument as a provider; only brokerProvider uses it.
        this.executorProvider2 = InstanceFactory.create(adConfiguration);
        this.brokerProvider = new BrokerFactory(executorProvider2);
        this.stringProvider4 = ProviderUtil.create(ActivityTestFactory.create());
        this.pairProvider = new PairFactory(stringProvider2, stringProvider4);
        this.sinkProvider = new SinkFactory(EmptyProvider.create(), ComponentBuilder.sdkSource(moduleRef), clockProvider,
                StringConstantProvider.create());
        this.sinkProvider2 = new SinkFactory2(ComponentBuilder.executorSource(moduleRef),
                ComponentBuilder.requestFlagsSource(moduleRef));
        // Counts 29 and 0. getInterstitialAd passes the same sources in this order, the first six
        // as named signals and the rest as sources[0] to sources[22], so an entry added or moved
        // here needs the same change there.
        SetBuilder setBuilder5 = SetFactory.builder(29, 0);
        setBuilder5.addProvider(idProvider);
        setBuilder5.addProvider(bundleProvider);
        setBuilder5.addProvider(valueProvider);
        setBuilder5.addProvider(loaderProvider3);
        setBuilder5.addProvider(loaderProvider4);
        setBuilder5.addProvider(requestProvider2);
        setBuilder5.addProvider(emptyProvider);
        setBuilder5.addProvider(mediaProvider);
        setBuilder5.addProvider(mediaProvider2);
        setBuilder5.addProvider(deviceProvider);
        setBuilder5.addProvider(deviceProvider2);
        setBuilder5.addProvider(bundleProvider3);
        setBuilder5.addProvider(sessionProvider2);
        setBuilder5.addProvider(stateProvider);
        setBuilder5.addProvider(stateProvider2);
        // The builder's native signal source goes in directly rather than through a field;
        // getInterstitialAd reads it again for sources[9], as it reads the extra signal source
        // below for sources[11].
        setBuilder5.addProvider(ComponentBuilder.nativeSignalSource(moduleRef));
        setBuilder5.addProvider(stateProvider3);
        setBuilder5.addProvider(ComponentBuilder.extraSignalSource(moduleRef));
        setBuilder5.addProvider(stateProvider4);
        setBuilder5.addProvider(stateProvider5);
        setBuilder5.addProvider(stateProvider6);
        setBuilder5.addProvider(stateProvider7);
        setBuilder5.addProvider(tokenProvider);
        setBuilder5.addProvider(readerProvider);
        setBuilder5.addProvider(writerProvider);
        setBuilder5.addProvider(brokerProvider);
        setBuilder5.addProvider(pairProvider);
        setBuilder5.addProvider(sinkProvider);
        setBuilder5.addProvider(sinkProvider2);
        this.listenerSet = setBuilder5.build();
        // Wraps the 29-entry set with an EmptyProvider; getInterstitialAd builds its own collector
        // from the default scheduler and the hand-built list instead.
        this.listenerFactory = new ListenerFactory6<>(EmptyProvider.create(), listenerSet);
        // Ten inputs, in the same order as the request-info constructor in getInterstitialAd,
        // which passes a ProviderUtil.lazy wrapper of listProvider in the slot where this factory
        // gets listProvider itself.
        this.rendererFactory = new RendererFactory2(executorProvider, ComponentBuilder.clientInfoSource(moduleRef),
                appInfoProvider, stringProvider, SignalBuilder.create(), packageInfoProvider, listProvider,
                localeProvider, stringProvider2, listenerFactory);
        this.pageProvider = new PageFactory3(this.contextProvider);
        this.pageProvider2 = new PageFactory4(pageProvider, ComponentBuilder.pageSource(moduleRef));
        // pageProvider3 combines context, rendererFactory, fetcherProvider, pageProvider2 and
        // localeProvider, so the request-info and fetcher providers must be built first.
        this.pageProvider3 = new PageFactory5(this.contextProvider, rendererFactory, fetcherProvider, pageProvider2,
                localeProvider);
        this.pageProvider4 = ProviderUtil.create(new PageFactory6(pageProvider3, localeProvider));
        this.pageProvider5 = ProviderUtil.create(new PageFactory7(pageProvider4, EmptyProvider.create()));
        // Counts 5 and 2: three service entries, then setProvider and setProvider2 as collections,
        // then serviceEntryProvider4 and the page entry, giving the AdService handler set behind
        // the EventService.
        SetBuilder setBuilder6 = SetFactory.builder(5, 2);
        setBuilder6.addProvider(serviceEntryProvider);
        setBuilder6.addProvider(serviceEntryProvider2);
        setBuilder6.addProvider(serviceEntryProvider3);
        setBuilder6.addCollectionProvider(setProvider);
        setBuilder6.addCollectionProvider(setProvider2);
        setBuilder6.addProvider(serviceEntryProvider4);
        setBuilder6.addProvider(pageProvider5);
        this.rendererSet = setBuilder6.build();
        this.rendererProvider2 = ProviderUtil.create(new RendererFactory3(adModule, rendererSet));
        this.rendererProvider3 = ProviderUtil.create(new RendererFactory4(localeProvider));
        // bridgeProvider takes four builder sources, and executorProvider3 joins it with adModule,
        // preferences and the Binding from setProvider5.
        this.bridgeProvider = new ValueFactory2(ComponentBuilder.bridgeContextSource(moduleRef),
                ComponentBuilder.bridgeConfigSource(moduleRef), ComponentBuilder.bridgeStateSource(moduleRef),
                ComponentBuilder.eventSource(moduleRef));
        this.setProvider5 = ProviderUtil.create(BindingFactory.create());
        this.executorProvider3 = ProviderUtil.create(
                new ClockFactory3(adModule, ComponentBuilder.preferencesSource(moduleRef), bridgeProvider, setProvider5));
        this.pipelineProvider = new SetFactory2(appModule);
        // gateProvider depends on executorProvider3, stringProvider3, contextProvider2,
        // pipelineProvider and four builder sources.
        this.gateProvider = ProviderUtil.create(new GateFactory(executorProvider3,
                ComponentBuilder.clientInfoSource(moduleRef), stringProvider3, ComponentBuilder.appIdSource(moduleRef),
                contextProvider2, pipelineProvider, ComponentBuilder.preferencesSource(moduleRef),
                ComponentBuilder.threadSource(moduleRef)));
        // Passes the component itself as a provider; selfProvider, loaderProvider5,
        // loaderProvider6, cacheFactory and cacheRegistry all take it, so those five providers
        // reach back into this component.
        this.pipelineProvider2 = InstanceFactory.of(this);
        this.selfProvider = new ConfigFactory(contextProvider2, pipelineProvider2);
        this.bridgeProvider2 = new ConfigFactory2(clockProvider2);
        // bridgeProvider3 joins executorProvider, the executor source, selfProvider and
        // bridgeProvider2, which in turn depends on clockProvider2.
        this.bridgeProvider3 = new ConfigFactory3(executorProvider, ComponentBuilder.executorSource(moduleRef),
                selfProvider, bridgeProvider2);
        this.loaderProvider5 = new BridgeFactory(contextProvider2, ComponentBuilder.clientInfoSource(moduleRef),
                pipelineProvider2, EmptyProvider.create());
        // factoryProvider uses the adapter source and loaderProvider5 alongside the two executors.
        this.factoryProvider = new ThirdPartyRendererFactory<>(executorProvider, ComponentBuilder.executorSource(moduleRef),
                ComponentBuilder.adapterSource(moduleRef), loaderProvider5);
        this.rendererRegistry2 = ProviderUtil.create(new PipelineFactory(this.contextProvider,
                ComponentBuilder.scheduledExecutorSource(moduleRef), ComponentBuilder.registrySource(moduleRef)));
        this.prefetchProvider = new PrefetchFactory(ComponentBuilder.prefetchSource(moduleRef));
        // prefetchFactory gathers a default time source, contextProvider2, the thread source,
        // rendererRegistry2, three builder sources, requestProvider and prefetchProvider;
        // loaderProvider6 then takes it.
        this.prefetchFactory = ProviderUtil.create(new PrefetchFactory2(TimeSources.defaultSource(), contextProvider2,
                ComponentBuilder.threadSource(moduleRef), rendererRegistry2, ComponentBuilder.clientInfoSource(moduleRef),
                ComponentBuilder.loaderSource(moduleRef), requestProvider, prefetchProvider));
        this.loaderProvider6 = new LoaderFactory5(contextProvider2, ComponentBuilder.clientInfoSource(moduleRef),
                clockProvider, ComponentBuilder.renderSource(moduleRef), pipelineProvider2, prefetchFactory,
                BindingFactory2.create());
        this.rendererProvider4 = new RendererFactory5(timerModule);
        this.cacheFactory = new CacheFactory(contextProvider2, pipelineProvider2);
        // cacheProvider3 uses the same two executors as factoryProvider and bridgeProvider3, plus
        // rendererProvider4 from timerModule and cacheFactory.
        this.cacheProvider3 = new CacheFactory2<>(executorProvider, ComponentBuilder.executorSource(moduleRef),
                rendererProvider4, cacheFactory);
        this.cacheRegistry = new CacheFactory3(contextProvider2, ComponentBuilder.renderSource(moduleRef),
                pipelineProvider2, ComponentBuilder.renderOptionsSource(moduleRef));
        this.tabsProvider = new TabsFactory(appModule);
        this.storeProvider = new StoreFactory(timerModule);
        this.storeFactory = new AdModuleFactory(adModule);
        // inflaterFactory takes the clock source and three providers built from appModule,
        // timerModule and adModule.
        this.inflaterFactory = new InflaterFactory(ComponentBuilder.clockSource(moduleRef), this.tabsProvider,
                storeProvider, storeFactory);
        // Renderers looked up by name when an ad response is rendered.
        MapBuilder mapBuilder2 = MapFactory.builder(6);
        // Six entries match MapFactory.builder(6); each value is one of the renderer providers
        // built above.
        mapBuilder2.put("RtbRendererInterstitial", bridgeProvider3);
        mapBuilder2.put("ThirdPartyRenderer", this.factoryProvider);
        mapBuilder2.put("FirstPartyRenderer", loaderProvider6);
        mapBuilder2.put("CustomRenderer", cacheProvider3);
        mapBuilder2.put("CustomTabsRenderer", cacheRegistry);
        mapBuilder2.put("RecursiveRenderer", inflaterFactory);
        this.recursiveProvider = mapBuilder2.build();
        // rendererMap is the form of this map that getInterstitialAd passes into the request flow.
        this.rendererMap = ProviderUtil.create(new MapFactory2<>(recursiveProvider));
        this.rendererMapProvider2 = new ListenerEntryFactory(signalsModule, adInfoProvider);
        this.listenerEntryProvider = ProviderUtil.create(new ListenerFactory7(cacheProvider, EmptyProvider.create()));
        // Counts 2 and 0: the signalsModule entry and the cache entry form the set behind
        // listenerSet2.
        SetBuilder setBuilder7 = SetFactory.builder(2, 0);
        setBuilder7.addProvider(rendererMapProvider2);
        setBuilder7.addProvider(listenerEntryProvider);
        this.listenerEntryProvider2 = setBuilder7.build();
        this.listenerSet2 = ProviderUtil.create(new ListenerFactory8(listenerEntryProvider2));
        // listenerFactory2 is built from seven inputs, five of them builder sources, plus
        // GateDefaults and GateFallbacks.
        this.listenerFactory2 = new GateFactory3(ComponentBuilder.contextSource(moduleRef),
                ComponentBuilder.renderSource(moduleRef), GateDefaults.create(),
                ComponentBuilder.bannerContextSource(moduleRef), ComponentBuilder.bannerConfigSource(moduleRef),
                ComponentBuilder.bannerStateSource(moduleRef), GateFallbacks.create());
        this.bannerProvider = new BannerFactory(contextProvider2);
        this.gateFactory = new GateFactory4(ImmediateProvider.create(), EmptyProvider.create(), bannerProvider,
                listenerFactory2);
        // ruleProvider is built from clockProvider, gateFactory, the scheduled executor and
        // fetcherProvider.
        this.ruleProvider = new RuleFactory(clockProvider, gateFactory, EmptyProvider.create(),
                ComponentBuilder.scheduledExecutorSource(moduleRef), fetcherProvider);
        // networkProvider, factoryProvider2, factoryProvider3 and factoryProvider4 are read by
        // getInterstitialAd as single entries of its network listener list.
        this.networkProvider = ProviderUtil.create(new NetworkFactory(cacheProvider, EmptyProvider.create()));
        this.serviceEntryProvider7 = ProviderUtil.create(new NetworkEntryFactory(this.contextProvider, clockProvider,
                ComponentBuilder.clientInfoSource(moduleRef), localeProvider, ComponentBuilder.analyticsSource(moduleRef)));
        this.factoryProvider2 = ProviderUtil.create(new PackageEntryFactory(packageModule, serviceEntryProvider7));
        this.factoryProvider3 = ProviderUtil.create(
                new ClockEntryFactory(loaderProvider2, EmptyProvider.create(), timerProvider2));
        this.rawProvider = new RawFactory(this.contextProvider, ComponentBuilder.installSource(moduleRef));
        this.factoryProvider4 = ProviderUtil.create(new RawEntryFactory(rawProvider, EmptyProvider.create()));
        this.setProvider6 = new SetModuleFactory3(setModule, sessionProvider, EmptyProvider.create());
        this.setFactory2 = new SetFactory5(adModule);
        this.listenerFactory3 = new ListenerFactory9(signalsModule, adInfoProvider);
        this.setProvider7 = new SetModuleFactory4(setModule, sessionProvider, EmptyProvider.create());
        this.setFactory3 = new SetFactory7(adModule);
        // clockEntry wraps clockProvider4.
        this.clockProvider4 = ProviderUtil.create(ClockStateFactory.create());
        this.clockEntry = new ClockEntry(clockProvider4);
        this.listenerFactory4 = new ListenerFactory10(signalsModule, adInfoProvider);
        this.setProvider8 = ProviderUtil.create(new SetProvider(cacheProvider, EmptyProvider.create()));
        this.setFactory4 = new SetModuleFactory5(setModule, sessionProvider, EmptyProvider.create());
        this.setFactory5 = new SetFactory8(adModule);
        this.listenerFactory5 = new ListenerFactory11(adModule);
        this.setProvider9 = new SetFactory9(signalsModule, adInfoProvider);
        this.setProvider10 = ProviderUtil.create(new SetFactory10(cacheProvider, EmptyProvider.create()));
        this.setFactory6 = new SetModuleFactory6(setModule, sessionProvider, EmptyProvider.create());
        this.setFactory7 = new SetFactory11(adModule);
        this.idProvider2 = new SetFactory12(adModule);
        this.idProvider3 = ProviderUtil.create(new ListenerFactory12(signalsModule, adInfoProvider));
        this.idProvider4 = ProviderUtil.create(new IdFactory2(cacheProvider, EmptyProvider.create()));
        this.idSetProvider = ProviderUtil.create(new ClockFactory4(loaderProvider2, EmptyProvider.create(), timerProvider2));
        this.idSetProvider2 = new SetModuleFactory7(setModule, sessionProvider, EmptyProvider.create());
        this.idSetProvider3 = new SetFactory13(adModule);
        this.idSetProvider4 = new SetFactory14(adModule);
        this.idProvider5 = ProviderUtil.create(new ClockFactory5(pageProvider4, EmptyProvider.create()));
        this.keySetProvider = new SetModuleFactory8(setModule, sessionProvider, EmptyProvider.create());
        this.keySetProvider2 = new SetFactory15(adModule);
        // Counts 0 and 2: the setModule and adModule key sets are merged, and keyRegistryProvider
        // is built over the result.
        SetBuilder setBuilder8 = SetFactory.builder(0, 2);
        setBuilder8.addCollectionProvider(keySetProvider);
        setBuilder8.addCollectionProvider(keySetProvider2);
        this.keySetProvider3 = setBuilder8.build();
        this.keyRegistryProvider = ProviderUtil.create(new KeyRegistryFactory(keySetProvider3));
        this.listenerSetProvider3 = new SetFactory16(adModule);
        this.adListenerSetProvider = new SetFactory17(adModule);
        this.listenerSetProvider4 = new SetFactory18(adModule);
        this.listenerSetProvider5 = new SetFactory19(adModule);
        // Counts 0 and 1: listenerSetProvider5 is the only collection merged, and
        // listenerRegistryProvider is built over the result.
        SetBuilder setBuilder9 = SetFactory.builder(0, 1);
        setBuilder9.addCollectionProvider(listenerSetProvider5);
        this.listenerSetProvider6 = setBuilder9.build();
        this.listenerRegistryProvider = ProviderUtil.create(new ListenerRegistryFactory(this.listenerSetProvider6));
        this.listenerSetProvider7 = new SetFactory20(adModule);
        this.listenerSetProvider8 = new SetFactory21(adModule);
    }

    /**
     * Pairs the current value of cacheProvider2 with the default scheduler in a new EventHandler
     * on each call; getInterstitialAd builds the same pairing inline for its network listener
     * list.
     */
    public static EventHandler createSignalsEntry(AdRendererComponent component) {
        com.google.android.gms.internal.ads.el cache = component.cacheProvider2.get();
        Scheduler scheduler = Schedulers.defaultScheduler;
        Checks.notNull(scheduler);
        return new EventHandler<>(cache, scheduler);
    }

    /**
     * Returns rendererProvider2's value, the same provider whose value the request flow in
     * getInterstitialAd receives.
     */
    @Override
    public final EventService getEventService() {
        return rendererProvider2.get();
    }

    /**
     * Builds the interstitial ad from fresh parts on each call. It reads
     * Schedulers.defaultScheduler once and passes that one scheduler wherever a scheduler argument
     * appears. In order it builds the ad loader, the settings bundle, the request flow, the signal
     * loader, the request info with its 29 signals, and the network request, then passes all of
     * them to InterstitialAds.create.
     */
    @Override
    public final com.google.android.gms.internal.ads.ui<com.google.android.gms.internal.ads.lj> getInterstitialAd() {
        ComponentBuilder parent = this.moduleRef;
        Context context = getContext();
        zzcct sdkInfo = ComponentBuilder.appContext(this.moduleRef).getSdkInfo();
        Checks.notNull(sdkInfo);
        AdIdentity identity = AdIdentityFactory.provide(this.appModule);
        Scheduler scheduler = Schedulers.defaultScheduler;
        Checks.notNull(scheduler);
        // The ad loader gets the parent builder, app context, SDK info, an AdIdentity, the
        // scheduler and the format string "interstitial".
        com.google.android.gms.internal.ads.rl adLoader = new com.google.android.gms.internal.ads.rl(parent, context,
                sdkInfo, identity, scheduler, "interstitial");
        AdIdentity requestIdentity = AdIdentityFactory.provide(this.appModule);
        RequestExecutor requestExecutor = executorProvider.get();
        // The NPA setting is built apart from the keyed map and joined with it later in
        // SettingsBundle.create.
        com.google.android.gms.internal.ads.at npaSetting = com.google.android.gms.internal.ads.at.b(
                "setAppMeasurementNPA", NpaSetting.create(ComponentBuilder.measurementSource(this.moduleRef)));
        // Sized for the eight keys put below: setCookie, setRenderInBrowser,
        // contentUrlOptedOutSetting, contentVerticalOptedOutSetting,
        // setAppMeasurementConsentConfig, setInspectorGesture, setTestMode and
        // setPolicyViolations.
        SettingsMapBuilder settings = com.google.android.gms.internal.ads.at.c(8);
        Context cookieContext = contextProvider2.get();
        settings.put("setCookie", new CookieSetting(cookieContext));
        com.google.android.gms.internal.ads.pp renderOptions =
                (com.google.android.gms.internal.ads.pp) ComponentBuilder.renderOptionsSource(this.moduleRef).get();
        settings.put("setRenderInBrowser", new RenderInBrowserSetting(renderOptions));
        settings.put("contentUrlOptedOutSetting", (SettingValue) rendererProvider3.get());
        MobileSettings mobileSettings = getConfig();
        settings.put("contentVerticalOptedOutSetting", new ContentVerticalSetting(mobileSettings));
        Context consentContext = getContext();
        settings.put("setAppMeasurementConsentConfig", new ConsentConfigSetting(consentContext));
        // These three settings each call get() on the request-flags source separately; the same
        // source also feeds cacheProvider2 and sources[22].
        settings.put("setInspectorGesture", InspectorGestureSetting.create(
                (com.google.android.gms.internal.ads.ll) ComponentBuilder.requestFlagsSource(this.moduleRef).get()));
        settings.put("setTestMode", TestModeSetting.create(
                (com.google.android.gms.internal.ads.ll) ComponentBuilder.requestFlagsSource(this.moduleRef).get()));
        settings.put("setPolicyViolations", PolicyViolationsSetting.create(
                (com.google.android.gms.internal.ads.ll) ComponentBuilder.requestFlagsSource(this.moduleRef).get()));
        com.google.android.gms.internal.ads.hi settingsBundle = SettingsBundle.create(npaSetting, settings.build());
        RequestExecutor flowExecutor = executorProvider.get();
        RequestClock requestClock = executorProvider3.get();
        EventService eventService = rendererProvider2.get();
        Gate gate = gateProvider.get();
        RequestMonitor monitor = (RequestMonitor) ComponentBuilder.monitorSource(this.moduleRef).get();
        RendererLookup renderers = rendererMap.get();
        Checks.notNull(scheduler);
        ScheduledExecutorService scheduledExecutor =
                (ScheduledExecutorService) ComponentBuilder.scheduledExecutorSource(this.moduleRef).get();
        Binding binding = setProvider5.get();
        // The request flow takes nine parts: executor, request clock, EventService, gate, monitor,
        // the name-keyed renderers, scheduler, scheduled executor and Binding.
        zm requestFlow = new zm<>(flowExecutor, requestClock, eventService, gate, monitor, renderers, scheduler,
                scheduledExecutor, binding);
        ListenerHub listenerHub = listenerSet2.get();
        AdSettings settingsValue = this.adSettings;
        Checks.notNull(scheduler);
        Context appContext = ComponentBuilder.appContext(this.moduleRef).getContext();
        Checks.notNull(appContext);
        ContextInfo contextInfo = new ContextInfo(appContext);
        // listenerFactory2 is wrapped with ProviderUtil.lazy instead of having get() called on it
        // here.
        LazyValue lazyGate = ProviderUtil.lazy(listenerFactory2);
        com.google.android.gms.internal.ads.sl signalLoader = new com.google.android.gms.internal.ads.sl(scheduler,
                contextInfo, lazyGate);
        RequestExecutor signalExecutor = executorProvider.get();
        zzcct requestSdkInfo = ComponentBuilder.appContext(this.moduleRef).getSdkInfo();
        Checks.notNull(requestSdkInfo);
        // Application info comes through contextProvider2, while the package name comes from
        // getContext, the builder's app context.
        ApplicationInfo applicationInfo = getApplicationInfo3();
        String packageName = getContext().getPackageName();
        Checks.notNull(packageName);
        List<String> experimentIds = ExperimentIds.get();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue lazyList = ProviderUtil.lazy(listProvider);
        MobileSettings requestSettings = getConfig();
        String emptyString = stringProvider2.get();
        Checks.notNull(scheduler);
        // adInfoProvider.get() is called twice, once for the identifier and once for the AdInfo
        // passed next to it.
        String identifier = adInfoProvider.get().getIdentifier();
        Checks.notNull(identifier);
        String appId = (String) ComponentBuilder.appIdSource(this.moduleRef).get();
        AdInfo adInfo = adInfoProvider.get();
        zp schedulerState = schedulerProvider.get();
        AdIdentity signalIdentity = AdIdentityFactory.provide(this.appModule);
        // Mirrors idProvider, except that the first argument is the identifier read from AdInfo
        // where idProvider uses stringProvider3.
        IdentitySignal identitySignal = new IdentitySignal(identifier, appId, adInfo, schedulerState, signalIdentity);
        SignalConfig signalConfig = (SignalConfig) ComponentBuilder.nativeSignalSource(this.moduleRef).get();
        AdIdentity bundleIdentity = AdIdentityFactory.provide(this.appModule);
        Context bundleContext = getContext();
        com.google.android.gms.internal.ads.ug sharedSettings =
                (com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSource(this.moduleRef).get();
        // Same four kinds of input as bundleProvider: native signal config, identity, context and
        // settings.
        BundleSignal bundleSignal = new BundleSignal(signalConfig, bundleIdentity, bundleContext, sharedSettings);
        // Matches valueProvider: the preference store plus an AdIdentity.
        ValueSignal valueSignal = ValueFactory.newInstance(
                (PreferenceStore) ComponentBuilder.preferencesSource(this.moduleRef).get(),
                AdIdentityFactory.provide(this.appModule));
        Scheduler loaderScheduler = (Scheduler) ComponentBuilder.executorSource(this.moduleRef).get();
        Context loaderContext = getContext();
        com.google.android.gms.internal.ads.et adFormats = com.google.android.gms.internal.ads.et.n("interstitial");
        // Matches loaderProvider3, with a value built from "interstitial" in the slot where that
        // provider gets stringSetProvider.
        com.google.android.gms.internal.ads.lo contentLoader = new com.google.android.gms.internal.ads.lo(
                loaderScheduler, loaderContext, adFormats);
        Scheduler storageScheduler = (Scheduler) ComponentBuilder.executorSource(this.moduleRef).get();
        com.google.android.gms.internal.ads.ok storage =
                (com.google.android.gms.internal.ads.ok) ComponentBuilder.storageSource(this.moduleRef).get();
        com.google.android.gms.internal.ads.al analytics =
                (com.google.android.gms.internal.ads.al) ComponentBuilder.analyticsSource(this.moduleRef).get();
        SignalMetadata metadata = (SignalMetadata) ComponentBuilder.metadataSource(this.moduleRef).get();
        // Uses the same four builder sources as loaderProvider4.
        com.google.android.gms.internal.ads.ao storageLoader = new com.google.android.gms.internal.ads.ao(
                storageScheduler, storage, analytics, metadata);
        Context requestContext = contextProvider2.get();
        Checks.notNull(scheduler);
        RequestSignal requestSignal = new RequestSignal(requestContext, scheduler);
        // Holds the 23 signals that follow the six named ones; index 0 matches emptyProvider and
        // index 22 matches sinkProvider2, in listenerSet's order.
        SignalSource[] sources = new SignalSource[23];
        // Like emptyProvider, but built from "interstitial" directly rather than from
        // stringSetProvider.
        sources[0] = EmptyFactory.newInstance(com.google.android.gms.internal.ads.et.n("interstitial"));
        Checks.notNull(scheduler);
        // The bundle comes from BundleFactory2.provide(appModule), the same input bundleProvider2
        // wraps for mediaProvider.
        Bundle bundle = BundleFactory2.provide(this.appModule);
        sources[1] = new com.google.android.gms.internal.ads.mo(scheduler, bundle);
        Context mediaContext = getContext();
        Checks.notNull(scheduler);
        sources[2] = MediaFactory2.newInstance(mediaContext, scheduler);
        // Same inputs as deviceProvider: application info through contextProvider2 and the package
        // info provider.
        sources[3] = DeviceFactory.newInstance(getApplicationInfo3(), packageInfoProvider.get());
        sources[4] = DeviceFactory2.newInstance(configSource);
        Checks.notNull(scheduler);
        AdIdentity clientIdentity = AdIdentityFactory.provide(this.appModule);
        zzcct clientSdkInfo = ComponentBuilder.appContext(this.moduleRef).getSdkInfo();
        Checks.notNull(clientSdkInfo);
        // bundleProvider3 takes handlerProvider in this slot; here the value is read from the
        // settings source object instead.
        ClientProvider clientProvider = ((com.google.android.gms.internal.ads.ug) ComponentBuilder
                .settingsSource(this.moduleRef).get()).o();
        sources[5] = new bo(scheduler, clientIdentity, clientSdkInfo, clientProvider);
        Checks.notNull(scheduler);
        Context sessionContext = getContext();
        sources[6] = new co(scheduler, sessionContext);
        OptionalValue<String> optionalValue = listProvider2.get();
        Checks.notNull(scheduler);
        sources[7] = new OptionalSignal(optionalValue, scheduler);
        Checks.notNull(scheduler);
        Context stateContext = getContext();
        zzcct stateSdkInfo = ComponentBuilder.appContext(this.moduleRef).getSdkInfo();
        Checks.notNull(stateSdkInfo);
        sources[8] = new com.google.android.gms.internal.ads.po(scheduler, stateContext, stateSdkInfo);
        sources[9] = (SignalSource) ComponentBuilder.nativeSignalSource(this.moduleRef).get();
        Checks.notNull(scheduler);
        Context tabContext = getContext();
        sources[10] = new com.google.android.gms.internal.ads.to(scheduler, tabContext);
        sources[11] = (SignalSource) ComponentBuilder.extraSignalSource(this.moduleRef).get();
        Checks.notNull(scheduler);
        sources[12] = new StateSignal(scheduler);
        com.google.android.gms.internal.ads.ig install =
                (com.google.android.gms.internal.ads.ig) ComponentBuilder.installSource(this.moduleRef).get();
        Checks.notNull(scheduler);
        Context installContext = getContext();
        sources[13] = new com.google.android.gms.internal.ads.oo(install, scheduler, installContext);
        Checks.notNull(scheduler);
        sources[14] = new EventSignal(scheduler);
        Checks.notNull(scheduler);
        com.google.android.gms.internal.ads.pp signalRenderOptions =
                (com.google.android.gms.internal.ads.pp) ComponentBuilder.renderOptionsSource(this.moduleRef).get();
        sources[15] = new com.google.android.gms.internal.ads.jo(scheduler, signalRenderOptions);
        Checks.notNull(scheduler);
        sources[16] = TokenFactory.newInstance(scheduler,
                (com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSource(this.moduleRef).get());
        Checks.notNull(scheduler);
        ScheduledExecutorService readerExecutor =
                (ScheduledExecutorService) ComponentBuilder.scheduledExecutorSource(this.moduleRef).get();
        CacheStore cacheStore = (CacheStore) ComponentBuilder.cacheStoreSource(this.moduleRef).get();
        Context readerContext = contextProvider2.get();
        AdIdentity readerIdentity = AdIdentityFactory.provide(this.appModule);
        com.google.android.gms.internal.ads.on clock = clockProvider2.get();
        // Passes "interstitial" in the third slot, where readerProvider has
        // StringConstantProvider; the other inputs match readerProvider's.
        sources[17] = new com.google.android.gms.internal.ads.no(scheduler, readerExecutor, "interstitial", cacheStore,
                readerContext, readerIdentity, clock);
        Checks.notNull(scheduler);
        sources[18] = WriterFactory.newInstance(scheduler, getContext());
        // Uses the constructor's adConfiguration directly, where brokerProvider uses the
        // executorProvider2 wrapper.
        sources[19] = BrokerFactory.newInstance(adConfiguration);
        sources[20] = PairFactory.newInstance(stringProvider2.get(), stringProvider4.get());
        Checks.notNull(scheduler);
        com.google.android.gms.internal.ads.pk sdk =
                (com.google.android.gms.internal.ads.pk) ComponentBuilder.sdkSource(this.moduleRef).get();
        AdIdentity sinkIdentity = AdIdentityFactory.provide(this.appModule);
        // The trailing "interstitial" stands where sinkProvider has StringConstantProvider.
        sources[21] = new com.google.android.gms.internal.ads.eo(scheduler, sdk, sinkIdentity, "interstitial");
        sources[22] = SinkFactory2.newInstance((Scheduler) ComponentBuilder.executorSource(this.moduleRef).get(),
                (com.google.android.gms.internal.ads.ll) ComponentBuilder.requestFlagsSource(this.moduleRef).get());
        // Receives the six named signals and the 23-entry array, 29 signals in all, in
        // listenerSet's order.
        com.google.android.gms.internal.ads.et signals = com.google.android.gms.internal.ads.et.o(identitySignal,
                bundleSignal, valueSignal, contentLoader, storageLoader, requestSignal, sources);
        // The scheduler comes first here, in the slot where listenerFactory has an EmptyProvider.
        SignalCollector signalCollector = new SignalCollector<>(scheduler, signals);
        com.google.android.gms.internal.ads.xi requestInfo = new com.google.android.gms.internal.ads.xi(signalExecutor,
                requestSdkInfo, applicationInfo, packageName, experimentIds, packageInfo, lazyList, requestSettings,
                emptyString, signalCollector);
        Checks.notNull(scheduler);
        // The Network setting receives ruleProvider itself, not a value from get().
        com.google.android.gms.internal.ads.at networkSetting = com.google.android.gms.internal.ads.at.b("Network",
                this.ruleProvider);
        Checks.notNull(scheduler);
        // The 8 passed here equals the six single f additions and two set g additions that follow.
        com.google.android.gms.internal.ads.dt listeners = com.google.android.gms.internal.ads.et.s(8);
        // The first listener comes from SignalsModule applied to the current AdInfo.
        listeners.f(SignalsModule.adInfoListener(adInfoProvider.get()));
        listeners.f(networkProvider.get());
        listeners.f(factoryProvider2.get());
        listeners.f(factoryProvider3.get());
        com.google.android.gms.internal.ads.sk session = this.sessionProvider.get();
        Checks.notNull(scheduler);
        // Session listeners come from the shared sessionProvider value through
        // SetModule.networkListeners.
        Set<EventHandler<NetworkListener>> sessionListeners = SetModule.networkListeners(session, scheduler);
        Checks.notNull(sessionListeners);
        listeners.g(sessionListeners);
        // The adModule network listeners are merged in as a whole set, like the session set before
        // them.
        listeners.g(adModule.networkListeners());
        com.google.android.gms.internal.ads.el cache = cacheProvider2.get();
        Checks.notNull(scheduler);
        // Same cacheProvider2 and scheduler pairing that createSignalsEntry returns.
        listeners.f(new EventHandler<>(cache, scheduler));
        listeners.f(factoryProvider4.get());
        com.google.android.gms.internal.ads.et listenerList = listeners.h();
        NetworkListenerSet networkListeners = new NetworkListenerSet(listenerList);
        // setProvider5.get() is the Binding also given to the request flow, and the network
        // request combines the Network setting, the scheduler and the eight-part listener set.
        return InterstitialAds.create(adLoader, requestIdentity, requestExecutor, settingsBundle, requestFlow,
                listenerHub, settingsValue, signalLoader, requestInfo, scheduler,
                new NetworkRequest(networkSetting, scheduler, networkListeners), setProvider5.get());
    }

    /**
     * Each call builds a new ComponentSession around this component, the given info and listener,
     * with null as the fourth argument.
     */
    @Override
    public final AdSession newSession(SessionInfo info, SessionListener listener) {
        return new ComponentSession(this, info, listener, null);
    }

    /**
     * Reads the context from the builder's app context on every call, not from contextProvider or
     * contextProvider2, and passes it through Checks.notNull.
     */
    public final Context getContext() {
        Context context = ComponentBuilder.appContext(moduleRef).getContext();
        Checks.notNull(context);
        return context;
    }

    /**
     * Reads the settings source anew on each call; localeProvider in the provider graph reaches
     * the same type through contextModule instead.
     */
    public final MobileSettings getConfig() {
        return ((com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSource(moduleRef).get()).l();
    }

    /**
     * Goes through contextProvider2, the same context behind appInfoProvider, and passes the
     * result through Checks.notNull.
     */
    public final ApplicationInfo getApplicationInfo3() {
        ApplicationInfo applicationInfo = contextProvider2.get().getApplicationInfo();
        Checks.notNull(applicationInfo);
        return applicationInfo;
    }

    /**
     * These static getters return a field unchanged as a raw Provider, so code that holds a
     * component can pass a single provider on without building its own.
     */
    public static Provider getContextProvider(AdRendererComponent component) {
        return component.contextProvider;
    }

    public static Provider getSetFactory2(AdRendererComponent component) {
        return component.setFactory2;
    }

    public static Provider getSetProvider6(AdRendererComponent component) {
        return component.setProvider6;
    }

    public static Provider getGateProvider(AdRendererComponent component) {
        return component.gateProvider;
    }

    public static Provider getRendererRegistry2(AdRendererComponent component) {
        return component.rendererRegistry2;
    }

    public static Provider getStringProvider2(AdRendererComponent component) {
        return component.stringProvider2;
    }

    public static Provider getListenerFactory5(AdRendererComponent component) {
        return component.listenerFactory5;
    }

    public static Provider getSetFactory5(AdRendererComponent component) {
        return component.setFactory5;
    }

    public static Provider getSetFactory4(AdRendererComponent component) {
        return component.setFactory4;
    }

    public static Provider getSetProvider8(AdRendererComponent component) {
        return component.setProvider8;
    }

    public static Provider getListenerFactory4(AdRendererComponent component) {
        return component.listenerFactory4;
    }

    public static Provider getClockProvider(AdRendererComponent component) {
        return component.clockProvider;
    }

    /**
     * Returns the entry built over clockProvider4, not clockProvider4 itself.
     */
    public static Provider getClockEntry(AdRendererComponent component) {
        return component.clockEntry;
    }

    public static Provider getSetFactory3(AdRendererComponent component) {
        return component.setFactory3;
    }

    public static Provider getSetProvider7(AdRendererComponent component) {
        return component.setProvider7;
    }

    public static Provider getListenerFactory3(AdRendererComponent component) {
        return component.listenerFactory3;
    }

    public static Provider getSetFactory7(AdRendererComponent component) {
        return component.setFactory7;
    }

    public static Provider getSetFactory6(AdRendererComponent component) {
        return component.setFactory6;
    }

    public static Provider getSetProvider10(AdRendererComponent component) {
        return component.setProvider10;
    }

    public static Provider getSetProvider9(AdRendererComponent component) {
        return component.setProvider9;
    }

    public static Provider getIdProvider2(AdRendererComponent component) {
        return component.idProvider2;
    }

    public static Provider getIdProvider5(AdRendererComponent component) {
        return component.idProvider5;
    }

    public static Provider getIdSetProvider4(AdRendererComponent component) {
        return component.idSetProvider4;
    }

    public static Provider getIdSetProvider3(AdRendererComponent component) {
        return component.idSetProvider3;
    }

    public static Provider getIdSetProvider2(AdRendererComponent component) {
        return component.idSetProvider2;
    }

    public static Provider getIdSetProvider(AdRendererComponent component) {
        return component.idSetProvider;
    }

    public static Provider getIdProvider4(AdRendererComponent component) {
        return component.idProvider4;
    }

    public static Provider getIdProvider3(AdRendererComponent component) {
        return component.idProvider3;
    }

    public static Provider getListenerSetProvider3(AdRendererComponent component) {
        return component.listenerSetProvider3;
    }

    public static Provider getAdListenerSetProvider(AdRendererComponent component) {
        return component.adListenerSetProvider;
    }

    public static Provider getListenerSetProvider4(AdRendererComponent component) {
        return component.listenerSetProvider4;
    }

    public static Provider getListenerSetProvider7(AdRendererComponent component) {
        return component.listenerSetProvider7;
    }

    public static Provider getListenerSetProvider8(AdRendererComponent component) {
        return component.listenerSetProvider8;
    }

    /**
     * Returns the registry built over the single-collection set that merges listenerSetProvider5.
     */
    public static Provider getListenerRegistryProvider(AdRendererComponent component) {
        return component.listenerRegistryProvider;
    }

    /**
     * Returns the registry built over the merged setModule and adModule key sets.
     */
    public static Provider getKeyRegistryProvider(AdRendererComponent component) {
        return component.keyRegistryProvider;
    }

    /**
     * Returns the same Binding provider that getInterstitialAd reads for both the request flow and
     * InterstitialAds.create.
     */
    public static Provider getSetProvider5(AdRendererComponent component) {
        return component.setProvider5;
    }

    /**
     * Returns the adModule passed to the constructor, whatever the getter's name says.
     */
    public static AdModule getExecutorModule(AdRendererComponent component) {
        return component.adModule;
    }

    /**
     * Returns contextProvider2, the context that getApplicationInfo3 and several renderer
     * factories use.
     */
    public static Provider getContextProvider2(AdRendererComponent component) {
        return component.contextProvider2;
    }
}
