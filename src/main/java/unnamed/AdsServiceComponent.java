/*
 * Builds and holds the object graph for an ad service. The constructor turns twelve arguments into
 * providers, each factory fed by providers assigned before it, and gathers them into sets and
 * maps: service, request, response and network listeners, 29 signal sources, two stage trackers
 * and four named renderers. createAdLoader then assembles a loader, rebuilding many of those same
 * parts with direct constructor calls instead of reading the matching providers. Other classes
 * reach the graph through the static getters, and createSession passes this component to a child
 * session component. Every method reads fields that the constructor assigns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.u3;
import com.google.android.gms.internal.ads.w3;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.ads.zzcct;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class AdsServiceComponent extends BaseComponent {
    /**
     * The six plain fields store constructor arguments under names that differ from the parameters
     * that fill them. config gets the AppModule parameter signalsHelper, taskRunner gets the
     * AdSettings parameter requestInfo, requestInfo gets the ConfigSource adConfig, adConfig gets
     * the ap value bridge, and signalsHelper gets the AdModule builder. Inside the constructor a
     * bare name means the parameter, so signalsHelper there is the AppModule; in every method
     * signalsHelper is the AdModule.
     */
    public final ComponentBuilder module;
    public final AppModule config;
    public final AdSettings taskRunner;
    public final ConfigSource requestInfo;
    public final com.google.android.gms.internal.ads.ap adConfig;
    public final AdModule signalsHelper;
    /**
     * Each field from here on holds a provider. The declared type, not the field name, tells what
     * get() yields: bidProvider yields an AdServiceEmitter, getApplicationInfo and
     * renderersProvider yield StageTracker values, and getRequestConfig yields an AdService event
     * handler.
     */
    public final Provider<Context> contextProvider;
    public final Provider<ClientProvider> clientProvider;
    public final Provider<zp> deviceInfoProvider;
    public final Provider<EventHandler<AdService>> rendererProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<AdIdentity> adIdProvider;
    public final Provider<w3> versionProvider;
    public final Provider<String> userAgentProvider;
    public final Provider<u3> adSettingsProvider;
    public final Provider<ConfigSource> requestConfigProvider;
    public final Provider<com.google.android.gms.internal.ads.qk> displayProvider;
    public final Provider<EventHandler<AdService>> rendererSetProvider;
    public final Provider<ViewState> viewProvider;
    public final Provider<EventTracker> eventProvider;
    public final Provider<AdTimer> timerProvider;
    public final Provider<TimingTracker> timingProvider;
    public final Provider<EventHandler<AdService>> rendererTaskProvider;
    public final Provider<com.google.android.gms.internal.ads.sk> sessionProvider;
    public final Provider<Set<EventHandler<AdService>>> rendererListProvider;
    public final Provider<Set<EventHandler<AdService>>> listenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.el> eventHandlerProvider;
    public final Provider<EventHandler<AdService>> getRequestConfig;
    public final Provider<StageTracker> getApplicationInfo;
    public final Provider<StageTracker> renderersProvider;
    /**
     * Map provider keyed by jq.SIGNALS and jq.RENDERER, with each key pointing at its own
     * StageTracker provider. StageTrackerRegistryFactory reads it together with
     * adSettingsProvider.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.jq, StageTracker>> rendererMapProvider;
    public final Provider<StageTrackerRegistry> rendererFactoryProvider;
    public final Provider<Set<EventHandler<RequestStateListener>>> rendererSetFactoryProvider;
    /**
     * Raw Provider produced by SetBuilder.build over the single view rule added in the
     * constructor, and ViewLoaderFactory is its only consumer. loaderSetProvider below follows the
     * same pattern for the timing rule that TimingSchedulerFactory uses.
     */
    public final Provider pluginProvider;
    public final Provider<ViewLoader> loaderProvider;
    public final Provider loaderSetProvider;
    public final Provider<TimingScheduler> schedulerProvider;
    public final Provider<EventHandler<RequestStateListener>> loaderTaskProvider;
    public final Provider<Set<EventHandler<RequestStateListener>>> loaderSetTaskProvider;
    public final Provider<FutureTracker> futureProvider;
    public final Provider<FutureMonitor> futureMapProvider;
    public final Provider<EventHandler<RequestStateListener>> futureTaskProvider;
    public final Provider<Set<EventHandler<RequestStateListener>>> futureSetProvider;
    /**
     * Raw Provider that wraps the request listener set in RequestStateListenersFactory; its only
     * consumer is AdRequestStateFactory.
     */
    public final Provider futureListProvider;
    public final Provider<AdRequestState> adRequestStateProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<ApplicationInfo> appInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<OptionalValue<String>> stringListProvider;
    public final Provider<MobileSettings> localeProvider;
    public final Provider<com.google.android.gms.internal.ads.tg> trackingProvider;
    public final Provider<AdState> adStateProvider;
    public final Provider<String> adUnitProvider;
    public final Provider<RequestStateSignalSource> requestStateProvider;
    public final Provider<NetworkSignalSource> networkProvider;
    public final Provider<CacheSignalSource> cacheProvider;
    public final Provider<String> userIdProvider;
    public final Provider<Set<String>> userIdSetProvider;
    public final Provider<com.google.android.gms.internal.ads.lo> loaderInfoProvider;
    public final Provider<com.google.android.gms.internal.ads.ao> adInfoProvider;
    public final Provider<BundleSignalSource> bundleProvider;
    /**
     * Raw Provider over the one-element user id set. It is one of the 29 members of the signal
     * source set, and createAdLoader rebuilds it as the first array entry.
     */
    public final Provider bundleMapProvider;
    public final Provider<Bundle> bundleSourceProvider;
    public final Provider<com.google.android.gms.internal.ads.mo> rendererBundleProvider;
    public final Provider<com.google.android.gms.internal.ads.go> rendererInfoProvider;
    public final Provider<DeviceSignalSource> deviceProvider;
    public final Provider<SdkSignalSource> sdkProvider;
    public final Provider<bo> adFormatProvider;
    public final Provider<co> adTypeProvider;
    public final Provider<OptionalValue<String>> stringListProvider2;
    public final Provider<TokenSignalSource> tokenProvider;
    public final Provider<com.google.android.gms.internal.ads.po> policyProvider;
    public final Provider<com.google.android.gms.internal.ads.to> settingsProvider;
    public final Provider<ClockSignalSource> clockProvider;
    public final Provider<com.google.android.gms.internal.ads.oo> eventLogProvider;
    public final Provider<GateSignalSource> gateProvider;
    public final Provider<com.google.android.gms.internal.ads.jo> sharedPrefsProvider;
    public final Provider<SharedPrefsEditorSignalSource> sharedPrefsEditorProvider;
    public final Provider<com.google.android.gms.internal.ads.on> viewabilityProvider;
    public final Provider<com.google.android.gms.internal.ads.no> networkFactoryProvider;
    public final Provider<com.google.android.gms.internal.ads.qo> networkSetProvider;
    public final Provider<com.google.android.gms.internal.ads.ap> networkSetProvider2;
    public final Provider<NetworkSetSignalSource> networkSetProvider3;
    public final Provider<String> networkHelperProvider;
    public final Provider<KeySignalSource> keyProvider;
    public final Provider<com.google.android.gms.internal.ads.eo> keyStoreProvider;
    public final Provider<com.google.android.gms.internal.ads.io> deviceIdProvider;
    /**
     * Set of 29 signal source providers. SignalCollectorFactory wraps it and RequestInfoFactory
     * receives the collector, so adding a source here also means adding it to the hand-built list
     * in createAdLoader.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> bidderSetProvider;
    public final Provider<SignalCollector<Bundle>> bidderSetProvider2;
    public final Provider<com.google.android.gms.internal.ads.xi> bidderSetProvider3;
    public final Provider<BidderState> bidderSetProvider4;
    public final Provider<BidderConfig> bidderFactoryProvider;
    public final Provider<BidderTask> bidderTaskProvider;
    public final Provider<AdLoaderMonitor> adLoaderProvider;
    public final Provider<EventHandler<AdService>> bridgeProvider;
    public final Provider<Set<EventHandler<AdService>>> bridgeFactoryProvider;
    public final Provider<AdServiceEmitter> bidProvider;
    public final Provider<ContentUrlOptOutState> bidProvider2;
    public final Provider<ym> pageLoaderProvider;
    public final Provider<BidTracker> bidSetProvider;
    public final Provider<AdLoadCoordinator> bidSetProvider2;
    public final Provider<ResponseParser> bidSetProvider3;
    public final Provider<AdRequester> adRequestProvider;
    /**
     * Provider of this component itself, created with InstanceFactory.of(this), so that
     * renderer-side factories can reach back into the graph.
     */
    public final Provider<BaseComponent> adRequestSetProvider;
    public final Provider<com.google.android.gms.internal.ads.hn> listenerProvider;
    public final Provider<com.google.android.gms.internal.ads.jn<com.google.android.gms.internal.ads.kk, com.google.android.gms.internal.ads.wp, mm>> bidAdapterProvider;
    public final Provider<an> bidAdapterSetProvider;
    public final Provider<com.google.android.gms.internal.ads.jn<com.google.android.gms.internal.ads.kk, com.google.android.gms.internal.ads.wp, lm>> responseProvider;
    public final Provider<Renderer<com.google.android.gms.internal.ads.kk>> bidAdapterSetProvider2;
    public final Provider<cn> bidAdapterSetProvider3;
    public final Provider<com.google.android.gms.internal.ads.in_2> bidAdapterSetProvider4;
    public final Provider<Renderer<com.google.android.gms.internal.ads.kk>> signalsProvider;
    public final Provider<TokenGenerator> tokenSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.bj> tokenSignalProvider2;
    public final Provider<com.google.android.gms.internal.ads.lk> tokenSignalSetProvider;
    public final Provider<com.google.android.gms.internal.ads.fn> tokenSignalSetProvider2;
    public final Provider<AppConfig> tokenSignalSetProvider3;
    public final Provider<AdModule> tokenSignalSetProvider4;
    public final Provider<RecursiveRenderer> tokenSignalProvider3;
    /**
     * Renderer providers keyed by the strings ThirdPartyRenderer, RtbRendererRewarded,
     * FirstPartyRenderer and RecursiveRenderer; any lookup must use these exact spellings.
     */
    public final Provider<Map<String, Renderer<com.google.android.gms.internal.ads.kk>>> rendererSessionProvider;
    public final Provider<AdRendererRegistry<com.google.android.gms.internal.ads.kk>> rendererSessionMapProvider;
    public final Provider<EventHandler<ResponseListener>> eventSetProvider;
    public final Provider<EventHandler<ResponseListener>> eventSetProvider2;
    public final Provider<Set<EventHandler<ResponseListener>>> eventSetProvider3;
    public final Provider<ResponseListenerEmitter> eventProvider2;
    public final Provider<com.google.android.gms.internal.ads.vl> testSetProvider;
    public final Provider<ConnectivityState> adSizeSetProvider;
    public final Provider<com.google.android.gms.internal.ads.nl> adSetProvider;
    public final Provider<com.google.android.gms.internal.ads.ql> listenerSetProvider2;
    public final Provider<EventHandler<NetworkEventListener>> listenerSetProvider3;
    public final Provider<AdListenerSettings> listenerProvider2;
    public final Provider<EventHandler<NetworkEventListener>> timerFactoryProvider;
    public final Provider<EventHandler<NetworkEventListener>> clockFactoryProvider;
    /**
     * Raw Provider from InstallInfoFactory, used only as the input of the install-info network
     * listener factory.
     */
    public final Provider recursiveRendererProvider;
    public final Provider<EventHandler<NetworkEventListener>> firstPartyRendererProvider;
    public final Provider<Set<EventHandler<AdClickListener>>> recursiveProvider;
    public final Provider<Set<EventHandler<AdClickListener>>> ruleSetProvider;
    public final Provider<EventHandler<AdOpenListener>> ruleSetProvider2;
    public final Provider<Set<EventHandler<AdOpenListener>>> rendererNamesProvider;
    public final Provider<Set<EventHandler<AdOpenListener>>> rendererLookupProvider;
    public final Provider<OpenListenerSource> rendererEventProvider;
    public final Provider<EventHandler<AdOpenListener>> rendererEventProvider2;
    public final Provider<EventHandler<AdCloseListener>> rendererEventSetProvider;
    public final Provider<EventHandler<AdCloseListener>> rendererEventTaskProvider;
    public final Provider<Set<EventHandler<AdCloseListener>>> adRendererFactoryProvider;
    public final Provider<Set<EventHandler<AdCloseListener>>> adRendererHelperProvider;
    public final Provider<Set<EventHandler<com.google.android.gms.internal.ads.aj>>> adRendererSessionProvider;
    public final Provider<EventHandler<AdLeaveListener>> rendererEventSetProvider2;
    public final Provider<EventHandler<AdLeaveListener>> rendererEventSetProvider3;
    public final Provider<Set<EventHandler<AdLeaveListener>>> rendererEventSetProvider4;
    public final Provider<Set<EventHandler<AdLeaveListener>>> rendererEventTaskProvider2;
    public final Provider<Set<EventHandler<AdImpressionListener>>> rtbRendererProvider;
    public final Provider<EventHandler<AdLoadListener>> rtbRendererSetProvider;
    public final Provider<EventHandler<AdLoadListener>> testSetProvider2;
    public final Provider<EventHandler<AdLoadListener>> firstPartyProvider;
    public final Provider<Set<EventHandler<AdLoadListener>>> firstPartyFactoryProvider;
    public final Provider<Set<EventHandler<AdLoadListener>>> recursiveRendererProvider2;
    public final Provider<Set<EventHandler<AdLoadListener>>> listenerSetProvider4;
    public final Provider<EventHandler<AdLoadListener>> adSizeSetProvider2;
    public final Provider<Set<EventHandler<AppEventListener>>> tokenProvider2;
    public final Provider<Set<EventHandler<AppEventListener>>> tokenProvider3;
    public final Provider<Set<EventHandler<AppEventListener>>> tokenProvider4;
    public final Provider<AppEventEmitter> adIdProvider2;
    public final Provider<Set<EventHandler<AdMetadataListener>>> adSettingsProvider2;
    public final Provider<Set<EventHandler<com.google.android.gms.ads.g.a>>> sdkProvider2;
    public final Provider<Set<EventHandler<AdFailListener>>> adFormatProvider2;
    public final Provider<Set<EventHandler<VideoListener>>> adTypeProvider2;
    public final Provider<Set<EventHandler<VideoListener>>> stringListProvider3;
    public final Provider<VideoEmitter> policyProvider2;
    public final Provider<Set<EventHandler<RewardListener>>> settingsProvider2;
    public final Provider<Set<EventHandler<ReceivedListener>>> clockProvider2;

    /**
     * Parameters arrive in a different order from the fields, and several share names with
     * unrelated fields, so call sites must match arguments by type. Each factory line must stay
     * below every line that assigns a provider it takes. Java's definite-assignment rule rejects
     * reading a blank final field by simple name before it is assigned, so a bad reordering fails
     * to compile rather than passing null.
     */
    public AdsServiceComponent(
            ComponentBuilder module,
            AdStateModule taskRunner,
            DeviceInfoModule em,
            ListenerModule config,
            SessionListenerModule rendererPlugin,
            AdModule builder,
            AppModule signalsHelper,
            ContextModule contextModule,
            AdSettings requestInfo,
            ConfigSource adConfig,
            com.google.android.gms.internal.ads.ap bridge,
            ServiceModule renderer) {
        // Only six arguments are stored. em, config, rendererPlugin and contextModule reach the
        // graph only as factory arguments below. config here is the ListenerModule parameter, not
        // the field of the same name.
        this.module = module;
        this.config = signalsHelper;
        this.taskRunner = requestInfo;
        this.requestInfo = adConfig;
        this.adConfig = bridge;
        this.signalsHelper = builder;
        // contextProvider and clientProvider are bare factories over the ContextModule.
        // deviceInfoProvider combines the two and is wrapped with ProviderUtil.provider.
        // contextProvider alone feeds seventeen factories in this constructor.
        contextProvider = new ContextModuleContextFactory(contextModule, ComponentBuilder.contextSourceProvider(module));
        clientProvider = new ContextModuleClientFactory(contextModule, ComponentBuilder.settingsSourceProvider(module));
        deviceInfoProvider = ProviderUtil.provider(new DeviceInfoFactory(contextProvider, clientProvider));
        rendererProvider = new DeviceInfoListenerFactory(em, deviceInfoProvider);
        packageNameProvider = new PackageNameFactory(contextProvider);
        // adIdProvider is a bare factory built from the AppModule parameter. It feeds
        // versionProvider, the event handler, tracking and many signal sources. The methods get
        // the same kind of value directly through
        // AdIdentityFactory.provideAdIdentity(this.config).
        adIdProvider = new AdIdentityFactory(signalsHelper);
        versionProvider = new VersionFactory(adIdProvider);
        // UserAgentFactory.create takes no inputs. The resulting provider feeds ad settings, the
        // timer and the key signal source, and createAdLoader reads it directly for the request
        // info.
        userAgentProvider = ProviderUtil.provider(UserAgentFactory.create());
        // Ad settings combine the module's context source and SDK info with the package name, the
        // version derived from adIdProvider, and the user agent. displayProvider, the stage
        // tracker registry and the first-party loader all read it.
        adSettingsProvider = ProviderUtil.provider(new AdSettingsSourceFactory(ComponentBuilder.contextSourceProvider(module), packageNameProvider, ComponentBuilder.sdkInfoProvider(module), versionProvider, userAgentProvider));
        // InstanceFactory.create turns the ConfigSource argument into a provider, so factories can
        // take it like any other input. The same object is kept in the requestInfo field, which
        // createAdLoader hands straight to SdkSignalSourceFactory.
        requestConfigProvider = InstanceFactory.create(adConfig);
        displayProvider = ProviderUtil.provider(new DisplayFactory(adSettingsProvider, requestConfigProvider));
        // The display handler here and the event-tracker handler a few lines down are single
        // AdService handlers that later join the service listener set. The event-tracker handler
        // also takes the timing tracker, which in turn needs the timer, the module clock and
        // clientProvider.
        rendererSetProvider = ProviderUtil.provider(new DisplayServiceListenerFactory(displayProvider, EmptyProvider.instance()));
        viewProvider = ProviderUtil.provider(new ViewStateFactory(ComponentBuilder.viewSourceProvider(module), clientProvider));
        eventProvider = ProviderUtil.provider(new EventTrackerFactory(viewProvider, ComponentBuilder.viewSourceProvider(module)));
        timerProvider = ProviderUtil.provider(new AdTimerFactory(userAgentProvider));
        timingProvider = ProviderUtil.provider(new TimingTrackerFactory(timerProvider, ComponentBuilder.clockSourceProvider(module), clientProvider));
        rendererTaskProvider = ProviderUtil.provider(new EventTrackerServiceListenerFactory(eventProvider, EmptyProvider.instance(), timingProvider));
        sessionProvider = ProviderUtil.provider(new SessionFactory(ComponentBuilder.sessionSourceProvider(module), ComponentBuilder.sessionConfigProvider(module)));
        // Session and AdModule factories yield whole Sets of handlers, so they are later added
        // with addCollectionProvider. Providers of a single EventHandler are added with
        // addProvider, and the declared types decide which call each one gets.
        rendererListProvider = new SessionServiceListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        listenerSetProvider = new AdModuleServiceListenersFactory(builder);
        // eventHandlerProvider backs three uses. getRequestConfig turns it into an AdService
        // handler here, createEventHandler pairs its value with the background executor, and
        // createAdLoader repeats that pairing for its network listener list.
        eventHandlerProvider = ProviderUtil.provider(new AdEventHandlerFactory(ComponentBuilder.flagsProvider(module), adIdProvider));
        getRequestConfig = new AdEventHandlerServiceListenerFactory(eventHandlerProvider, EmptyProvider.instance());
        getApplicationInfo = ProviderUtil.provider(SignalsStageTrackerFactory.create());
        renderersProvider = ProviderUtil.provider(RendererStageTrackerFactory.create());

        // The builder argument 2 matches the two puts that follow. The four-renderer map further
        // down passes 4 for its four puts in the same way.
        MapBuilder stageTrackers = MapFactory.builder(2);
        stageTrackers.put(com.google.android.gms.internal.ads.jq.SIGNALS, getApplicationInfo);
        stageTrackers.put(com.google.android.gms.internal.ads.jq.RENDERER, renderersProvider);
        rendererMapProvider = stageTrackers.build();

        rendererFactoryProvider = new StageTrackerRegistryFactory(adSettingsProvider, rendererMapProvider);
        // Stage request listeners come as a Set and are wrapped with ProviderUtil.provider, then
        // joined into the request listener set as a collection.
        rendererSetFactoryProvider = ProviderUtil.provider(new StageRequestListenersFactory(EmptyProvider.instance(), rendererFactoryProvider));

        // In every SetFactory.builder call in this constructor, the first argument equals the
        // number of addProvider calls that follow and the second equals the number of
        // addCollectionProvider calls. Examples are (29, 0) for the signal sources and (5, 2) for
        // the service listeners. Keep both numbers in step when adding a member.
        SetBuilder viewRules = SetFactory.builder(1, 0);
        viewRules.addProvider(ViewRuleFactory.create());
        pluginProvider = viewRules.build();

        loaderProvider = ProviderUtil.provider(new ViewLoaderFactory(viewProvider, pluginProvider, ComponentBuilder.storageProvider(module)));

        SetBuilder timingRules = SetFactory.builder(1, 0);
        timingRules.addProvider(TimingRuleFactory.create());
        loaderSetProvider = timingRules.build();

        schedulerProvider = ProviderUtil.provider(new TimingSchedulerFactory(loaderSetProvider, timerProvider));
        // The view loader request handler combines three parts. The first is the view loader,
        // which takes viewProvider, the view rule set and module storage. The second is the timing
        // scheduler, built from the timing rule set and the timer.
        loaderTaskProvider = ProviderUtil.provider(new ViewLoaderRequestListenerFactory(loaderProvider, EmptyProvider.instance(), schedulerProvider));
        loaderSetTaskProvider = new SessionRequestListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        // futureProvider has several consumers. FutureMonitorFactory wraps it for a request
        // handler here, and BidderTaskFactory and NetworkStatusFactory take it directly later on.
        futureProvider = ProviderUtil.provider(FutureTrackerFactory.create());
        futureMapProvider = new FutureMonitorFactory(futureProvider);
        futureTaskProvider = ProviderUtil.provider(new FutureMonitorRequestListenerFactory(futureMapProvider, EmptyProvider.instance()));
        // Request listener set with two single handlers, the view loader one and the future
        // monitor one, and two handler sets, the stage one and the session one. It reaches
        // AdRequestStateFactory through futureListProvider.
        SetBuilder requestListeners = SetFactory.builder(2, 2);
        requestListeners.addCollectionProvider(rendererSetFactoryProvider);
        requestListeners.addProvider(loaderTaskProvider);
        requestListeners.addCollectionProvider(loaderSetTaskProvider);
        requestListeners.addProvider(futureTaskProvider);
        futureSetProvider = requestListeners.build();

        futureListProvider = new RequestStateListenersFactory(futureSetProvider);
        // adRequestStateProvider is wrapped with ProviderUtil.provider. The optional string, the
        // request info, both adapter factories and the RTB renderer read it. createAdLoader calls
        // get() on it three times, so whether those calls return one object depends on that
        // wrapper.
        adRequestStateProvider = ProviderUtil.provider(new AdRequestStateFactory(EmptyProvider.instance(), ComponentBuilder.scheduledExecutorProvider(module), futureListProvider));
        // appContextProvider resolves the context through the AppModule and contextProvider.
        // Application info, package info, bundle, network state and several renderer factories
        // start from it. The context() method uses the environment module instead.
        appContextProvider = ProviderUtil.provider(new AppModuleContextFactory(signalsHelper, contextProvider));
        appInfoProvider = new ApplicationInfoFactory(appContextProvider);
        // Package info needs both the app context and its application info, so appInfoProvider
        // must be assigned first.
        packageInfoProvider = ProviderUtil.provider(new PackageInfoFactory(appContextProvider, appInfoProvider));
        stringListProvider = ProviderUtil.provider(new OptionalStringFactory(adRequestStateProvider, appContextProvider));
        localeProvider = new ContextModuleSettingsFactory(contextModule, ComponentBuilder.settingsSourceProvider(module));
        trackingProvider = ProviderUtil.provider(new TrackingFactory(ComponentBuilder.storageProvider(module), clientProvider, adIdProvider));
        adStateProvider = ProviderUtil.provider(new AdStateFactory(ComponentBuilder.storageProvider(module), trackingProvider));
        // adUnitProvider comes from the AppModule and the ad state, and the ad state depends on
        // tracking and storage. The request state source then combines adUnitProvider with the
        // module ad unit id, the ad state, device info and the ad identity.
        adUnitProvider = new AppModuleAdUnitFactory(signalsHelper, adStateProvider);
        requestStateProvider = new RequestStateSignalSourceFactory(adUnitProvider, ComponentBuilder.adUnitIdProvider(module), adStateProvider, deviceInfoProvider, adIdProvider);
        // The module's network signal source provider is used twice: as input to
        // NetworkSignalSourceFactory here, and as a member of the signal source set on its own.
        // createAdLoader likewise casts its value once to NetworkInfoSource and once to
        // SignalSource.
        networkProvider = new NetworkSignalSourceFactory(ComponentBuilder.networkSignalSourceProvider(module), adIdProvider, contextProvider, ComponentBuilder.settingsSourceProvider(module));
        cacheProvider = new CacheSignalSourceFactory(ComponentBuilder.storageProvider(module), adIdProvider);
        userIdProvider = new UserIdFactory(adIdProvider);

        // One-element set holding the user id. The loader info and bundle map sources take the
        // whole set, and createAdLoader mirrors it with et.n(userId()).
        SetBuilder userIds = SetFactory.builder(1, 0);
        userIds.addProvider(userIdProvider);
        userIdSetProvider = userIds.build();

        loaderInfoProvider = new LoaderInfoSignalSourceFactory(ComponentBuilder.taskExecutorProvider(module), contextProvider, userIdSetProvider);
        adInfoProvider = new AdInfoSignalSourceFactory(ComponentBuilder.taskExecutorProvider(module), ComponentBuilder.deviceStateProvider(module), ComponentBuilder.appStateProvider(module), ComponentBuilder.memoryInfoProvider(module));
        bundleProvider = new BundleSignalSourceFactory(appContextProvider, EmptyProvider.instance());
        bundleMapProvider = new BundleMapSignalSourceFactory(userIdSetProvider);
        bundleSourceProvider = new AppModuleBundleFactory(signalsHelper);
        rendererBundleProvider = new RendererBundleSignalSourceFactory(EmptyProvider.instance(), bundleSourceProvider);
        rendererInfoProvider = new RendererInfoSignalSourceFactory(contextProvider, EmptyProvider.instance());
        deviceProvider = new DeviceSignalSourceFactory(appInfoProvider, packageInfoProvider);
        sdkProvider = new SdkSignalSourceFactory(requestConfigProvider);
        adFormatProvider = new AdFormatSignalSourceFactory(EmptyProvider.instance(), adIdProvider, ComponentBuilder.sdkInfoProvider(module), clientProvider);
        adTypeProvider = new AdTypeSignalSourceFactory(EmptyProvider.instance(), contextProvider);
        // stringListProvider2 is wrapped with ProviderUtil.provider and feeds only the token
        // signal source. createAdLoader reads its value once, for the token source.
        stringListProvider2 = ProviderUtil.provider(new SecondaryOptionalStringFactory(ComponentBuilder.packageSourceProvider(module), contextProvider, EmptyProvider.instance()));
        tokenProvider = new TokenSignalSourceFactory(stringListProvider2, EmptyProvider.instance());
        policyProvider = new PolicySignalSourceFactory(EmptyProvider.instance(), contextProvider, ComponentBuilder.sdkInfoProvider(module));
        settingsProvider = new SettingsSignalSourceFactory(EmptyProvider.instance(), contextProvider);
        clockProvider = new ClockSignalSourceFactory(EmptyProvider.instance());
        eventLogProvider = new EventLogSignalSourceFactory(ComponentBuilder.installInfoProvider(module), EmptyProvider.instance(), contextProvider);
        gateProvider = new GateSignalSourceFactory(EmptyProvider.instance());
        sharedPrefsProvider = new SharedPrefsSignalSourceFactory(EmptyProvider.instance(), ComponentBuilder.browserSettingsProvider(module));
        sharedPrefsEditorProvider = new SharedPrefsEditorSignalSourceFactory(EmptyProvider.instance(), ComponentBuilder.settingsSourceProvider(module));
        // Viewability is wrapped and has two consumers in this constructor, the network state
        // source and the RTB adapter factory. createAdLoader also reads it once.
        viewabilityProvider = ProviderUtil.provider(new ViewabilityFactory(ComponentBuilder.deviceStateProvider(module)));
        // The network state source has the most inputs of any signal source, seven in all. They
        // are the scheduled executor, userIdProvider, the network monitor, the app context, the ad
        // identity, viewability, and one EmptyProvider slot.
        networkFactoryProvider = new NetworkStateSignalSourceFactory(EmptyProvider.instance(), ComponentBuilder.scheduledExecutorProvider(module), userIdProvider, ComponentBuilder.networkMonitorProvider(module), appContextProvider, adIdProvider, viewabilityProvider);
        networkSetProvider = new NetworkListSignalSourceFactory(EmptyProvider.instance(), contextProvider);
        // networkSetProvider2 wraps the ap argument. That is the same object stored in the
        // adConfig field, which createAdLoader passes to NetworkSetSignalSourceFactory.
        networkSetProvider2 = InstanceFactory.create(bridge);
        networkSetProvider3 = new NetworkSetSignalSourceFactory(networkSetProvider2);
        networkHelperProvider = ProviderUtil.provider(NetworkHelperFactory.create());
        keyProvider = new KeySignalSourceFactory(userAgentProvider, networkHelperProvider);
        keyStoreProvider = new KeyStoreSignalSourceFactory(EmptyProvider.instance(), ComponentBuilder.keyStoreSourceProvider(module), adIdProvider, userIdProvider);
        deviceIdProvider = new DeviceIdSignalSourceFactory(ComponentBuilder.taskExecutorProvider(module), ComponentBuilder.flagsProvider(module));

        // The 29 members are in a fixed order: the six named sources first, then bundle map
        // through device id. createAdLoader builds the same sources in the same order, as six
        // locals followed by a 23-element array, so a source added here needs its counterpart
        // there. Two members come straight from the module: the network and extra signal source
        // providers.
        SetBuilder signalSources = SetFactory.builder(29, 0);
        signalSources.addProvider(requestStateProvider);
        signalSources.addProvider(networkProvider);
        signalSources.addProvider(cacheProvider);
        signalSources.addProvider(loaderInfoProvider);
        signalSources.addProvider(adInfoProvider);
        signalSources.addProvider(bundleProvider);
        signalSources.addProvider(bundleMapProvider);
        signalSources.addProvider(rendererBundleProvider);
        signalSources.addProvider(rendererInfoProvider);
        signalSources.addProvider(deviceProvider);
        signalSources.addProvider(sdkProvider);
        signalSources.addProvider(adFormatProvider);
        signalSources.addProvider(adTypeProvider);
        signalSources.addProvider(tokenProvider);
        signalSources.addProvider(policyProvider);
        signalSources.addProvider(ComponentBuilder.networkSignalSourceProvider(module));
        signalSources.addProvider(settingsProvider);
        signalSources.addProvider(ComponentBuilder.extraSignalSourceProvider(module));
        signalSources.addProvider(clockProvider);
        signalSources.addProvider(eventLogProvider);
        signalSources.addProvider(gateProvider);
        signalSources.addProvider(sharedPrefsProvider);
        signalSources.addProvider(sharedPrefsEditorProvider);
        signalSources.addProvider(networkFactoryProvider);
        signalSources.addProvider(networkSetProvider);
        signalSources.addProvider(networkSetProvider3);
        signalSources.addProvider(keyProvider);
        signalSources.addProvider(keyStoreProvider);
        signalSources.addProvider(deviceIdProvider);
        bidderSetProvider = signalSources.build();

        // The collector wraps the source set, and RequestInfoFactory takes ten inputs ending with
        // that collector. createAdLoader builds the same xi with ten positional arguments. There,
        // the environment version info, ExperimentIds.current() and mobileSettings() sit in the
        // positions of sdkInfoProvider, SdkVersionFactory.create() and localeProvider.
        bidderSetProvider2 = new SignalCollectorFactory<>(EmptyProvider.instance(), bidderSetProvider);
        bidderSetProvider3 = new RequestInfoFactory(adRequestStateProvider, ComponentBuilder.sdkInfoProvider(module), appInfoProvider, packageNameProvider, SdkVersionFactory.create(), packageInfoProvider, stringListProvider, localeProvider, userAgentProvider, bidderSetProvider2);
        // Bidder chain, step by step: the state comes from the context, and the config from that
        // state plus the module bidder config. The task takes the context, request info, futures,
        // config and localeProvider. An AdLoaderMonitor wrapped with ProviderUtil.provider sits on
        // top, and it feeds both an AdService handler and a load handler.
        bidderSetProvider4 = new BidderStateFactory(contextProvider);
        bidderFactoryProvider = new BidderConfigFactory(bidderSetProvider4, ComponentBuilder.bidderConfigProvider(module));
        bidderTaskProvider = new BidderTaskFactory(contextProvider, bidderSetProvider3, futureProvider, bidderFactoryProvider, localeProvider);
        adLoaderProvider = ProviderUtil.provider(new AdLoaderMonitorFactory(bidderTaskProvider, localeProvider));

        bridgeProvider = ProviderUtil.provider(new AdLoaderServiceListenerFactory(adLoaderProvider, EmptyProvider.instance()));

        // Service listener set with five single handlers (device info, display, event tracker, ad
        // event, ad loader) and two sets (session and AdModule). AdServiceEmitterFactory combines
        // it with the AdModule argument to make bidProvider.
        SetBuilder serviceListeners = SetFactory.builder(5, 2);
        serviceListeners.addProvider(rendererProvider);
        serviceListeners.addProvider(rendererSetProvider);
        serviceListeners.addProvider(rendererTaskProvider);
        serviceListeners.addCollectionProvider(rendererListProvider);
        serviceListeners.addCollectionProvider(listenerSetProvider);
        serviceListeners.addProvider(getRequestConfig);
        serviceListeners.addProvider(bridgeProvider);
        bridgeFactoryProvider = serviceListeners.build();

        bidProvider = ProviderUtil.provider(new AdServiceEmitterFactory(builder, bridgeFactoryProvider));

        // The content URL opt-out state is built from localeProvider. createAdLoader casts its
        // value to ContentUrlOptOutSetting, so the object this factory yields must also be of that
        // type.
        bidProvider2 = ProviderUtil.provider(new ContentUrlOptOutStateFactory(localeProvider));

        // Page loader, bid tracker and load coordinator form a chain. The coordinator takes the
        // AdModule, storage, the page loader and the bid tracker, and AdRequesterFactory builds on
        // the coordinator with eight inputs.
        pageLoaderProvider = new PageLoaderFactory(ComponentBuilder.pageLoaderConfigProvider(module), ComponentBuilder.pageLoaderCacheProvider(module), ComponentBuilder.pageLoaderClientProvider(module), ComponentBuilder.clockSourceProvider(module));
        bidSetProvider = ProviderUtil.provider(BidTrackerFactory.create());
        bidSetProvider2 = ProviderUtil.provider(new AdLoadCoordinatorFactory(builder, ComponentBuilder.storageProvider(module), pageLoaderProvider, bidSetProvider));
        bidSetProvider3 = new ResponseParserFactory(signalsHelper);
        adRequestProvider = ProviderUtil.provider(new AdRequesterFactory(bidSetProvider2, ComponentBuilder.sdkInfoProvider(module), adUnitProvider, ComponentBuilder.adUnitIdProvider(module), appContextProvider, bidSetProvider3, ComponentBuilder.storageProvider(module), ComponentBuilder.packageSourceProvider(module)));
        // The component passes itself while still inside its constructor. Every field assigned
        // below this line stays null until the constructor returns, so the four factories that
        // take adRequestSetProvider must not read through it before construction ends.
        adRequestSetProvider = InstanceFactory.of(this);
        listenerProvider = new ThirdPartyListenerFactory(appContextProvider, ComponentBuilder.rendererContextProvider(module), adRequestSetProvider);
        // Two AdapterFactory instances share the request state and the task executor. They differ
        // in the module adapter provider and in their listener: the third-party one uses
        // ThirdPartyListenerFactory and the rewarded one uses RewardedListenerFactory.
        // ThirdPartyRendererFactory then takes both, along with adIdProvider.
        bidAdapterProvider = new AdapterFactory<>(adRequestStateProvider, ComponentBuilder.taskExecutorProvider(module), ComponentBuilder.thirdPartyAdapterProvider(module), listenerProvider);
        bidAdapterSetProvider = new RewardedListenerFactory(appContextProvider, ComponentBuilder.rendererContextProvider(module), adRequestSetProvider);
        responseProvider = new AdapterFactory<>(adRequestStateProvider, ComponentBuilder.taskExecutorProvider(module), ComponentBuilder.rewardedAdapterProvider(module), bidAdapterSetProvider);
        bidAdapterSetProvider2 = new ThirdPartyRendererFactory(bidAdapterProvider, responseProvider, adIdProvider);
        bidAdapterSetProvider3 = new RtbListenerFactory(appContextProvider, adRequestSetProvider);
        bidAdapterSetProvider4 = new RtbAdapterFactory(viewabilityProvider);
        // The rewarded RTB renderer combines the request state, the task executor, an RTB listener
        // that holds this component, and an RTB adapter built on viewability.
        signalsProvider = new RtbRewardedRendererFactory(adRequestStateProvider, ComponentBuilder.taskExecutorProvider(module), bidAdapterSetProvider3, bidAdapterSetProvider4);
        tokenSignalProvider = ProviderUtil.provider(new TokenGeneratorFactory(contextProvider, ComponentBuilder.scheduledExecutorProvider(module), ComponentBuilder.tokenConfigProvider(module)));
        tokenSignalProvider2 = new BridgeFactory(ComponentBuilder.bridgeSourceProvider(module));
        // The first-party loader has eight inputs, including TimeSources.instance(), the token
        // generator, ad settings and the bridge. The first-party renderer builds on it with this
        // component and RenderingScheduleFactory.create().
        tokenSignalSetProvider = ProviderUtil.provider(new FirstPartyLoaderFactory(TimeSources.instance(), appContextProvider, ComponentBuilder.packageSourceProvider(module), tokenSignalProvider, ComponentBuilder.sdkInfoProvider(module), ComponentBuilder.webViewSourceProvider(module), adSettingsProvider, tokenSignalProvider2));
        tokenSignalSetProvider2 = new FirstPartyRendererFactory(appContextProvider, ComponentBuilder.sdkInfoProvider(module), adIdProvider, ComponentBuilder.rendererContextProvider(module), adRequestSetProvider, tokenSignalSetProvider, RenderingScheduleFactory.create());
        tokenSignalSetProvider3 = new AppConfigFactory(signalsHelper);
        tokenSignalSetProvider4 = new AdModuleInstanceFactory(builder);
        // The recursive renderer takes the module session config, the AppModule and the AdModule,
        // each wrapped as a provider.
        tokenSignalProvider3 = new RecursiveRendererFactory(ComponentBuilder.sessionConfigProvider(module), tokenSignalSetProvider3, tokenSignalSetProvider4);
        MapBuilder renderers = MapFactory.builder(4);
        renderers.put("ThirdPartyRenderer", bidAdapterSetProvider2);
        renderers.put("RtbRendererRewarded", signalsProvider);
        renderers.put("FirstPartyRenderer", tokenSignalSetProvider2);
        renderers.put("RecursiveRenderer", tokenSignalProvider3);
        rendererSessionProvider = renderers.build();
        // The registry is wrapped with ProviderUtil.provider. createAdLoader reads its value as
        // the RendererRegistry that it passes to the zm loader.
        rendererSessionMapProvider = ProviderUtil.provider(new AdRendererRegistryFactory<>(rendererSessionProvider));
        // Response listener set of two single handlers. One comes from the AdStateModule parameter
        // taskRunner with the ad state, the other from the display. The set feeds
        // ResponseListenerEmitterFactory, whose emitter createAdLoader reads.
        eventSetProvider = new AdStateResponseListenerFactory(taskRunner, adStateProvider);
        eventSetProvider2 = ProviderUtil.provider(new DisplayResponseListenerFactory(displayProvider, EmptyProvider.instance()));
        SetBuilder responseListeners = SetFactory.builder(2, 0);
        responseListeners.addProvider(eventSetProvider);
        responseListeners.addProvider(eventSetProvider2);
        eventSetProvider3 = responseListeners.build();
        eventProvider2 = ProviderUtil.provider(new ResponseListenerEmitterFactory(eventSetProvider3));
        // Test settings take seven inputs. The network check receives them along with a main
        // executor and the connectivity state. NetworkStatusFactory then combines that check with
        // the ad identity, the scheduled executor and futureProvider.
        testSetProvider = new TestSettingsFactory(ComponentBuilder.contextSourceProvider(module), ComponentBuilder.rendererContextProvider(module), DeviceTestSources.instance(), ComponentBuilder.testConfigProvider(module), ComponentBuilder.testModeProvider(module), ComponentBuilder.testDeviceProvider(module), AdTestSources.instance());
        adSizeSetProvider = new ConnectivityStateFactory(appContextProvider);
        adSetProvider = new NetworkCheckFactory(MainExecutorFactory.create(), EmptyProvider.instance(), adSizeSetProvider, testSetProvider);
        listenerSetProvider2 = new NetworkStatusFactory(adIdProvider, adSetProvider, EmptyProvider.instance(), ComponentBuilder.scheduledExecutorProvider(module), futureProvider);
        // These four wrapped network handlers come from the display, from the ListenerModule with
        // listener settings, from the event tracker, and from install info. createAdLoader reads
        // each one and adds it to its network listener list.
        listenerSetProvider3 = ProviderUtil.provider(new DisplayNetworkListenerFactory(displayProvider, EmptyProvider.instance()));
        listenerProvider2 = ProviderUtil.provider(new AdListenerSettingsFactory(contextProvider, adIdProvider, ComponentBuilder.sdkInfoProvider(module), localeProvider, ComponentBuilder.appStateProvider(module)));
        timerFactoryProvider = ProviderUtil.provider(new ListenerModuleNetworkListenerFactory(config, listenerProvider2));
        clockFactoryProvider = ProviderUtil.provider(new EventTrackerNetworkListenerFactory(eventProvider, EmptyProvider.instance(), timingProvider));
        recursiveRendererProvider = new InstallInfoFactory(contextProvider, ComponentBuilder.installInfoProvider(module));
        firstPartyRendererProvider = ProviderUtil.provider(new InstallInfoNetworkListenerFactory(recursiveRendererProvider, EmptyProvider.instance()));
        // Listener providers for each ad event kind follow. Most use a single handler from the
        // AdStateModule parameter with the ad state, a display handler, a session handler Set and
        // an AdModule handler Set. Only the app event and video sets are combined in this class;
        // the static getters below hand out the rest.
        recursiveProvider = new SessionClickListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        ruleSetProvider = new AdModuleClickListenersFactory(builder);
        ruleSetProvider2 = new AdStateOpenListenerFactory(taskRunner, adStateProvider);
        rendererNamesProvider = new SessionOpenListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        rendererLookupProvider = new AdModuleOpenListenersFactory(builder);
        // The open listener source is wrapped and then wrapped again as a single open handler.
        // Only that handler has a static getter.
        rendererEventProvider = ProviderUtil.provider(OpenListenerSourceFactory.create());
        rendererEventProvider2 = new OpenListenerSourceListenerFactory(rendererEventProvider);
        rendererEventSetProvider = new AdStateCloseListenerFactory(taskRunner, adStateProvider);
        rendererEventTaskProvider = ProviderUtil.provider(new DisplayCloseListenerFactory(displayProvider, EmptyProvider.instance()));
        adRendererFactoryProvider = new SessionCloseListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        adRendererHelperProvider = new AdModuleCloseListenersFactory(builder);
        adRendererSessionProvider = new AdModuleAdListenersFactory(builder);
        rendererEventSetProvider2 = new AdStateLeaveListenerFactory(taskRunner, adStateProvider);
        rendererEventSetProvider3 = ProviderUtil.provider(new DisplayLeaveListenerFactory(displayProvider, EmptyProvider.instance()));
        rendererEventSetProvider4 = new SessionLeaveListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        rendererEventTaskProvider2 = new AdModuleLeaveListenersFactory(builder);
        rtbRendererProvider = new AdModuleImpressionListenersFactory(builder);
        // Load listeners have the most providers. There are four single handlers, from the ad
        // state, the display, the event tracker with timing, and the ad loader monitor, plus a
        // session Set and two AdModule Sets.
        rtbRendererSetProvider = ProviderUtil.provider(new AdStateLoadListenerFactory(taskRunner, adStateProvider));
        testSetProvider2 = ProviderUtil.provider(new DisplayLoadListenerFactory(displayProvider, EmptyProvider.instance()));
        firstPartyProvider = ProviderUtil.provider(new EventTrackerLoadListenerFactory(eventProvider, EmptyProvider.instance(), timingProvider));
        firstPartyFactoryProvider = new SessionLoadListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        recursiveRendererProvider2 = new AdModuleLoadListenersFactory(builder);
        listenerSetProvider4 = new AdModuleExtraLoadListenersFactory(builder);
        adSizeSetProvider2 = ProviderUtil.provider(new AdLoaderLoadListenerFactory(adLoaderProvider, EmptyProvider.instance()));
        tokenProvider2 = new SessionAppEventListenersFactory(rendererPlugin, sessionProvider, EmptyProvider.instance());
        tokenProvider3 = new AdModuleAppEventListenersFactory(builder);
        // The app event set takes two handler Sets and no single handlers, hence builder(0, 2).
        // AppEventEmitterFactory reads it, and getAdIdProvider2 exposes the result.
        SetBuilder appEventListeners = SetFactory.builder(0, 2);
        appEventListeners.addCollectionProvider(tokenProvider2);
        appEventListeners.addCollectionProvider(tokenProvider3);
        tokenProvider4 = appEventListeners.build();

        adIdProvider2 = ProviderUtil.provider(new AppEventEmitterFactory(tokenProvider4));
        adSettingsProvider2 = new AdModuleMetadataListenersFactory(builder);
        sdkProvider2 = new AdModulePublisherListenersFactory(builder);
        adFormatProvider2 = new AdModuleFailListenersFactory(builder);
        adTypeProvider2 = new AdModuleVideoListenersFactory(builder);

        // The video set holds only the AdModule video handler Set, hence builder(0, 1), and it
        // feeds the wrapped VideoEmitter.
        SetBuilder videoListeners = SetFactory.builder(0, 1);
        videoListeners.addCollectionProvider(adTypeProvider2);
        stringListProvider3 = videoListeners.build();
        policyProvider2 = ProviderUtil.provider(new VideoEmitterFactory(stringListProvider3));
        settingsProvider2 = new AdModuleRewardListenersFactory(builder);
        clockProvider2 = new AdModuleReceivedListenersFactory(builder);
    }

    /**
     * Resolves the el handler and pairs it with TaskExecutors.background, after passing the
     * executor through Checks.notNull. createAdLoader builds the same pairing inline for its
     * network list. The return type is a raw EventHandler, so callers get no type argument.
     */
    public static EventHandler createEventHandler(AdsServiceComponent o) {
        com.google.android.gms.internal.ads.el eventHandler = o.eventHandlerProvider.get();
        TaskExecutor executor = TaskExecutors.background;
        Checks.notNull(executor);
        return new EventHandler<>(eventHandler, executor);
    }

    /**
     * Reads the module settings source on every call, casts it to ug and returns l().
     * localeProvider yields the same MobileSettings type from that settings source through the
     * ContextModule. createAdLoader calls this method twice.
     */
    public final MobileSettings mobileSettings() {
        return ((com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSourceProvider(module).get()).l();
    }

    /**
     * Unlike context(), this reads the context from appContextProvider. The ApplicationInfo passes
     * through Checks.notNull before it reaches the request info or DeviceSignalSourceFactory.
     */
    public final ApplicationInfo applicationInfo() {
        ApplicationInfo applicationInfo = appContextProvider.get().getApplicationInfo();
        Checks.notNull(applicationInfo);
        return applicationInfo;
    }

    /**
     * Returns the AdServiceEmitter that combines the AdModule argument with the service listener
     * set.
     */
    @Override
    public final AdServiceEmitter getSignalsProvider() {
        return bidProvider.get();
    }

    /**
     * Assembles six parts in order: the rl loader config, the settings handlers, the zm loader,
     * the sl network checks, the xi request info with its signal sources, and a network event
     * dispatcher. It passes them, with the executor and the bid tracker, to
     * AdLoaderFactory.create. Many parts rebuild with new what a constructor provider also makes,
     * so changing a factory's inputs there needs the matching change here.
     */
    @Override
    public final com.google.android.gms.internal.ads.ui<com.google.android.gms.internal.ads.kk> createAdLoader() {
        ComponentBuilder builder = this.module;
        Context context = context();
        zzcct versionInfo = ComponentBuilder.environmentModule(this.module).provideVersionInfo();
        Checks.notNull(versionInfo);
        AdIdentity adIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        // This one background TaskExecutor fills every executor slot in the method except the
        // module task executor and scheduled executor slots. The repeated Checks.notNull(executor)
        // calls test this same local.
        TaskExecutor executor = TaskExecutors.background;
        Checks.notNull(executor);
        String userId = userId();
        // rl receives the module itself, along with the environment context, version info, ad
        // identity, executor and user id.
        com.google.android.gms.internal.ads.rl loaderConfig = new com.google.android.gms.internal.ads.rl(builder, context, versionInfo, adIdentity, executor, userId);
        AdIdentity loaderIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        AdRequestState requestState = adRequestStateProvider.get();
        // The NPA setting goes through at.b, separate from the eight-entry map built next;
        // SettingsHandlers.create takes both.
        com.google.android.gms.internal.ads.at npaSetting = com.google.android.gms.internal.ads.at.b("setAppMeasurementNPA", MeasurementNpaSetting.create(ComponentBuilder.npaSettingSource(this.module)));
        // at.c(8) matches the eight puts that follow. The three flag-based settings each read
        // flagsProvider again rather than sharing one value.
        SettingsMapBuilder settings = com.google.android.gms.internal.ads.at.c(8);
        Context appContext = appContextProvider.get();
        settings.put("setCookie", new CookieSetting(appContext));
        com.google.android.gms.internal.ads.pp browserSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.browserSettingsProvider(this.module).get();
        settings.put("setRenderInBrowser", new RenderInBrowserSetting(browserSettings));
        // bidProvider2 is declared as a ContentUrlOptOutState provider, so this cast depends on
        // the concrete object also being a ContentUrlOptOutSetting.
        settings.put("contentUrlOptedOutSetting", (ContentUrlOptOutSetting) bidProvider2.get());
        MobileSettings mobileSettings = mobileSettings();
        settings.put("contentVerticalOptedOutSetting", new ContentVerticalOptOutSetting(mobileSettings));
        Context consentContext = context();
        settings.put("setAppMeasurementConsentConfig", new MeasurementConsentSetting(consentContext));
        settings.put("setInspectorGesture", InspectorGestureSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.flagsProvider(this.module).get()));
        settings.put("setTestMode", TestModeSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.flagsProvider(this.module).get()));
        settings.put("setPolicyViolations", PolicyViolationsSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.flagsProvider(this.module).get()));
        com.google.android.gms.internal.ads.hi settingsHandlers = SettingsHandlers.create(npaSetting, settings.build());
        // adRequestStateProvider is read here, once above and once below. The three results go to
        // different consumers: the final factory call, this zm loader, and the request info.
        AdRequestState loaderRequestState = adRequestStateProvider.get();
        AdLoadCoordinator coordinator = bidSetProvider2.get();
        AdServiceEmitter serviceEmitter = bidProvider.get();
        AdRequester adRequester = adRequestProvider.get();
        AdResponseCache responseCache = (AdResponseCache) ComponentBuilder.responseCacheProvider(this.module).get();
        RendererRegistry rendererRegistry = rendererSessionMapProvider.get();
        Checks.notNull(executor);
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) ComponentBuilder.scheduledExecutorProvider(this.module).get();
        BidTracker bidTracker = bidSetProvider.get();
        // The zm loader takes the request state, the load coordinator, the service emitter, the
        // requester, the module response cache, the renderer registry, both executors and the bid
        // tracker. The bid tracker is read again for AdLoaderFactory.create at the end.
        zm loader = new zm<>(loaderRequestState, coordinator, serviceEmitter, adRequester, responseCache, rendererRegistry, executor, scheduledExecutor, bidTracker);
        ResponseListenerEmitter responseEmitter = eventProvider2.get();
        AdSettings adSettings = this.taskRunner;
        Checks.notNull(executor);
        Context environmentContext = ComponentBuilder.environmentModule(this.module).provideContext();
        Checks.notNull(environmentContext);
        // Network checks pair the executor with a new ConnectivityChecker on the environment
        // context. testSetProvider is wrapped as a LazyValue through ProviderUtil.lazy instead of
        // having get() called here.
        ConnectivityChecker connectivityChecker = new ConnectivityChecker(environmentContext);
        LazyValue testSettings = ProviderUtil.lazy(testSetProvider);
        com.google.android.gms.internal.ads.sl networkChecks = new com.google.android.gms.internal.ads.sl(executor, connectivityChecker, testSettings);
        // From here to the xi call, the code gathers the request info inputs.
        // ExperimentIds.current() takes the position that SdkVersionFactory.create() fills in
        // RequestInfoFactory, and the stringListProvider value is also passed as a LazyValue.
        AdRequestState infoRequestState = adRequestStateProvider.get();
        zzcct infoVersion = ComponentBuilder.environmentModule(this.module).provideVersionInfo();
        Checks.notNull(infoVersion);
        ApplicationInfo applicationInfo = applicationInfo();
        String packageName = context().getPackageName();
        Checks.notNull(packageName);
        List<String> experimentIds = ExperimentIds.current();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue optionalString = ProviderUtil.lazy(stringListProvider);
        MobileSettings infoSettings = mobileSettings();
        String userAgent = userAgentProvider.get();
        Checks.notNull(executor);
        // The request state source gets the same five inputs, in the same positions, as
        // RequestStateSignalSourceFactory. The difference is that the identifier is read straight
        // from the ad state rather than through adUnitProvider.
        String identifier = adStateProvider.get().getIdentifier();
        Checks.notNull(identifier);
        String adUnitId = (String) ComponentBuilder.adUnitIdProvider(this.module).get();
        AdState adState = adStateProvider.get();
        zp deviceInfo = deviceInfoProvider.get();
        AdIdentity stateIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        RequestStateSignalSource requestStateSource = new RequestStateSignalSource(identifier, adUnitId, adState, deviceInfo, stateIdentity);
        // The module network provider's value is cast to NetworkInfoSource here and to
        // SignalSource for array index 9, so the object must pass both casts.
        NetworkInfoSource networkInfo = (NetworkInfoSource) ComponentBuilder.networkSignalSourceProvider(this.module).get();
        AdIdentity networkIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        Context networkContext = context();
        com.google.android.gms.internal.ads.ug settingsSource = (com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSourceProvider(this.module).get();
        NetworkSignalSource networkSource = new NetworkSignalSource(networkInfo, networkIdentity, networkContext, settingsSource);
        CacheSignalSource cacheSource = CacheSignalSourceFactory.newInstance((AdStorage) ComponentBuilder.storageProvider(this.module).get(), AdIdentityFactory.provideAdIdentity(this.config));
        TaskExecutor loaderExecutor = (TaskExecutor) ComponentBuilder.taskExecutorProvider(this.module).get();
        Context loaderContext = context();
        // et.n(userId()) gives the one-element user id list that userIdSetProvider supplies in the
        // constructor. The bundle map source at index 0 gets its own, separately built list.
        com.google.android.gms.internal.ads.et userIds = com.google.android.gms.internal.ads.et.n(userId());
        com.google.android.gms.internal.ads.lo loaderInfoSource = new com.google.android.gms.internal.ads.lo(loaderExecutor, loaderContext, userIds);
        TaskExecutor adInfoExecutor = (TaskExecutor) ComponentBuilder.taskExecutorProvider(this.module).get();
        com.google.android.gms.internal.ads.ok deviceState = (com.google.android.gms.internal.ads.ok) ComponentBuilder.deviceStateProvider(this.module).get();
        com.google.android.gms.internal.ads.al appState = (com.google.android.gms.internal.ads.al) ComponentBuilder.appStateProvider(this.module).get();
        MemoryInfo memoryInfo = (MemoryInfo) ComponentBuilder.memoryInfoProvider(this.module).get();
        com.google.android.gms.internal.ads.ao adInfoSource = new com.google.android.gms.internal.ads.ao(adInfoExecutor, deviceState, appState, memoryInfo);
        Context bundleContext = appContextProvider.get();
        Checks.notNull(executor);
        BundleSignalSource bundleSource = new BundleSignalSource(bundleContext, executor);
        // The remaining signal sources, in collection order
        SignalSource[] signalSources = new SignalSource[23];
        // Indices 0 to 22 follow the constructor set order, from bundle map to device id.
        // Inserting a source means shifting the later indices and raising the array size to match.
        signalSources[0] = BundleMapSignalSourceFactory.newInstance(com.google.android.gms.internal.ads.et.n(userId()));
        Checks.notNull(executor);
        Bundle bundle = AppModuleBundleFactory.provideBundle(this.config);
        signalSources[1] = new com.google.android.gms.internal.ads.mo(executor, bundle);
        Context rendererContext = context();
        Checks.notNull(executor);
        signalSources[2] = RendererInfoSignalSourceFactory.newInstance(rendererContext, executor);
        signalSources[3] = DeviceSignalSourceFactory.newInstance(applicationInfo(), packageInfoProvider.get());
        // requestInfo is the field holding the ConfigSource argument, the same object that
        // requestConfigProvider wraps.
        signalSources[4] = SdkSignalSourceFactory.newInstance(requestInfo);
        Checks.notNull(executor);
        AdIdentity formatIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        zzcct formatVersion = ComponentBuilder.environmentModule(this.module).provideVersionInfo();
        Checks.notNull(formatVersion);
        // Here the client comes from the settings source's o(), whereas
        // AdFormatSignalSourceFactory takes clientProvider in the constructor.
        ClientProvider client = ((com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSourceProvider(this.module).get()).o();
        signalSources[5] = new bo(executor, formatIdentity, formatVersion, client);
        Checks.notNull(executor);
        Context typeContext = context();
        signalSources[6] = new co(executor, typeContext);
        OptionalValue<String> tokenValue = stringListProvider2.get();
        Checks.notNull(executor);
        signalSources[7] = new TokenSignalSource(tokenValue, executor);
        Checks.notNull(executor);
        Context policyContext = context();
        zzcct policyVersion = ComponentBuilder.environmentModule(this.module).provideVersionInfo();
        Checks.notNull(policyVersion);
        signalSources[8] = new com.google.android.gms.internal.ads.po(executor, policyContext, policyVersion);
        // Indices 9 and 11 take the module provider values as they are, cast to SignalSource. They
        // match the two module members of the constructor set.
        signalSources[9] = (SignalSource) ComponentBuilder.networkSignalSourceProvider(this.module).get();
        Checks.notNull(executor);
        Context settingsContext = context();
        signalSources[10] = new com.google.android.gms.internal.ads.to(executor, settingsContext);
        signalSources[11] = (SignalSource) ComponentBuilder.extraSignalSourceProvider(this.module).get();
        Checks.notNull(executor);
        signalSources[12] = new ClockSignalSource(executor);
        com.google.android.gms.internal.ads.ig installInfo = (com.google.android.gms.internal.ads.ig) ComponentBuilder.installInfoProvider(this.module).get();
        Checks.notNull(executor);
        Context eventLogContext = context();
        signalSources[13] = new com.google.android.gms.internal.ads.oo(installInfo, executor, eventLogContext);
        Checks.notNull(executor);
        signalSources[14] = new GateSignalSource(executor);
        Checks.notNull(executor);
        com.google.android.gms.internal.ads.pp prefsBrowserSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.browserSettingsProvider(this.module).get();
        signalSources[15] = new com.google.android.gms.internal.ads.jo(executor, prefsBrowserSettings);
        Checks.notNull(executor);
        signalSources[16] = SharedPrefsEditorSignalSourceFactory.newInstance(executor, (com.google.android.gms.internal.ads.ug) ComponentBuilder.settingsSourceProvider(this.module).get());
        Checks.notNull(executor);
        ScheduledExecutorService networkExecutor = (ScheduledExecutorService) ComponentBuilder.scheduledExecutorProvider(this.module).get();
        String networkUserId = userId();
        NetworkMonitor networkMonitor = (NetworkMonitor) ComponentBuilder.networkMonitorProvider(this.module).get();
        Context networkStateContext = appContextProvider.get();
        AdIdentity networkStateIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        com.google.android.gms.internal.ads.on viewability = viewabilityProvider.get();
        // Arguments follow NetworkStateSignalSourceFactory's order. By position, the background
        // executor sits where that factory takes EmptyProvider.instance(), and most sources in
        // this array share that pattern.
        signalSources[17] = new com.google.android.gms.internal.ads.no(executor, networkExecutor, networkUserId, networkMonitor, networkStateContext, networkStateIdentity, viewability);
        Checks.notNull(executor);
        signalSources[18] = NetworkListSignalSourceFactory.newInstance(executor, context());
        // adConfig is the field holding the ap argument, the same object that networkSetProvider2
        // wraps.
        signalSources[19] = NetworkSetSignalSourceFactory.newInstance(adConfig);
        signalSources[20] = KeySignalSourceFactory.newInstance(userAgentProvider.get(), networkHelperProvider.get());
        Checks.notNull(executor);
        com.google.android.gms.internal.ads.pk keyStore = (com.google.android.gms.internal.ads.pk) ComponentBuilder.keyStoreSourceProvider(this.module).get();
        AdIdentity keyStoreIdentity = AdIdentityFactory.provideAdIdentity(this.config);
        String keyStoreUserId = userId();
        signalSources[21] = new com.google.android.gms.internal.ads.eo(executor, keyStore, keyStoreIdentity, keyStoreUserId);
        signalSources[22] = DeviceIdSignalSourceFactory.newInstance((TaskExecutor) ComponentBuilder.taskExecutorProvider(this.module).get(), (com.google.android.gms.internal.ads.ll) ComponentBuilder.flagsProvider(this.module).get());
        // et.o takes the six named sources and then the array, 29 sources in total. That is the
        // count the constructor's builder(29, 0) declares.
        com.google.android.gms.internal.ads.et allSources = com.google.android.gms.internal.ads.et.o(requestStateSource, networkSource, cacheSource, loaderInfoSource, adInfoSource, bundleSource, signalSources);
        SignalCollector signalCollector = new SignalCollector<>(executor, allSources);
        // xi gets its ten arguments in RequestInfoFactory's order, ending with the collector that
        // wraps the sources above.
        com.google.android.gms.internal.ads.xi adRequestInfo = new com.google.android.gms.internal.ads.xi(infoRequestState, infoVersion, applicationInfo, packageName, experimentIds, packageInfo, optionalString, infoSettings, userAgent, signalCollector);

        Checks.notNull(executor);

        // at.b receives the network status provider itself rather than its value, paired with the
        // string Network. This is the same call shape used for the NPA setting.
        com.google.android.gms.internal.ads.at network = com.google.android.gms.internal.ads.at.b("Network", listenerSetProvider2);
        Checks.notNull(executor);

        // s(8) matches the eight calls that follow: six calls to f, which takes a single
        // EventHandler, and two calls to g, which takes a Set of them. h then produces the list
        // handed to NetworkEventEmitter.
        com.google.android.gms.internal.ads.dt networkListeners = com.google.android.gms.internal.ads.et.s(8);

        // Listener order is: ad state, display, ListenerModule, event tracker, the session and
        // AdModule sets, the background ad event handler, and install info.
        networkListeners.f(AdStateModule.provideNetworkListener(adStateProvider.get()));
        networkListeners.f(listenerSetProvider3.get());
        networkListeners.f(timerFactoryProvider.get());
        networkListeners.f(clockFactoryProvider.get());
        com.google.android.gms.internal.ads.sk session = sessionProvider.get();
        Checks.notNull(executor);
        // Session network handlers are created on each call with the background executor, and pass
        // through Checks.notNull before being added as a set.
        Set<EventHandler<NetworkEventListener>> sessionListeners = SessionListenerModule.provideNetworkListeners(session, executor);
        Checks.notNull(sessionListeners);
        networkListeners.g(sessionListeners);
        networkListeners.g(signalsHelper.provideNetworkListeners());
        com.google.android.gms.internal.ads.el eventHandler = eventHandlerProvider.get();
        Checks.notNull(executor);
        networkListeners.f(new EventHandler<>(eventHandler, executor));
        networkListeners.f(firstPartyRendererProvider.get());
        com.google.android.gms.internal.ads.et networkListenerList = networkListeners.h();
        NetworkEventEmitter networkEmitter = new NetworkEventEmitter(networkListenerList);
        // The dispatcher pairs the Network entry and the executor with the emitter over that list.
        // bidSetProvider.get() is read a second time for the final argument.
        return AdLoaderFactory.create(loaderConfig, loaderIdentity, requestState, settingsHandlers, loader, responseEmitter, adSettings, networkChecks, adRequestInfo, executor, new NetworkEventDispatcher(network, executor, networkEmitter), bidSetProvider.get());
    }

    /**
     * Each call hands this component, the two request-scoped modules and a null fourth argument to
     * a new AdsServiceSessionComponent.
     */
    @Override
    public final SessionComponent createSession(RequestModule requestModule, RequestOptionsModule requestOptions) {
        return new AdsServiceSessionComponent(this, requestModule, requestOptions, null);
    }

    /**
     * Delegates to the AdModule kept in the signalsHelper field, not the AppModule that this name
     * meant inside the constructor.
     */
    @Override
    public final AdMetadata getAdMetadata() {
        return signalsHelper.provideAdMetadata();
    }

    /**
     * Takes the context from the module's environment module, not from contextProvider or
     * appContextProvider, and passes it through Checks.notNull. createAdLoader uses this for most
     * of its context arguments.
     */
    public final Context context() {
        Context context = ComponentBuilder.environmentModule(module).provideContext();
        Checks.notNull(context);
        return context;
    }

    /**
     * Derives an AdIdentity from the AppModule in config on each call and turns it into the user
     * id. This is the same chain userIdProvider follows through adIdProvider.
     */
    public final String userId() {
        return UserIdFactory.provideUserId(AdIdentityFactory.provideAdIdentity(this.config));
    }

    /**
     * Uses the same AdIdentity derivation as userId, but returns the identity itself.
     */
    @Override
    public final AdIdentity getAdIdentity() {
        return AdIdentityFactory.provideAdIdentity(this.config);
    }

    /**
     * The static getters return the provider fields themselves, not their values, so the caller
     * decides when to call get(). Each getter's name matches the field it returns.
     */
    public static Provider getBidSetProvider(AdsServiceComponent o) {
        return o.bidSetProvider;
    }

    public static AdModule getSignalsHelper(AdsServiceComponent o) {
        return o.signalsHelper;
    }

    public static Provider getAppContextProvider(AdsServiceComponent o) {
        return o.appContextProvider;
    }

    public static Provider getUserIdProvider(AdsServiceComponent o) {
        return o.userIdProvider;
    }

    public static Provider getContextProvider(AdsServiceComponent o) {
        return o.contextProvider;
    }

    public static Provider getRuleSetProvider(AdsServiceComponent o) {
        return o.ruleSetProvider;
    }

    public static Provider getRecursiveProvider(AdsServiceComponent o) {
        return o.recursiveProvider;
    }

    /**
     * adRequestProvider is wrapped with ProviderUtil.provider and yields the AdRequester built on
     * the load coordinator.
     */
    public static Provider getAdRequestProvider(AdsServiceComponent o) {
        return o.adRequestProvider;
    }

    public static Provider getTokenSignalProvider(AdsServiceComponent o) {
        return o.tokenSignalProvider;
    }

    public static Provider getUserAgentProvider(AdsServiceComponent o) {
        return o.userAgentProvider;
    }

    /**
     * adRendererSessionProvider yields the AdModule's Set of handlers typed with aj, and no
     * display or session counterpart exists for it.
     */
    public static Provider getAdRendererSessionProvider(AdsServiceComponent o) {
        return o.adRendererSessionProvider;
    }

    public static Provider getAdRendererHelperProvider(AdsServiceComponent o) {
        return o.adRendererHelperProvider;
    }

    public static Provider getAdRendererFactoryProvider(AdsServiceComponent o) {
        return o.adRendererFactoryProvider;
    }

    /**
     * rendererEventTaskProvider is the wrapped display close handler. rendererEventSetProvider
     * below is the bare ad state close handler.
     */
    public static Provider getRendererEventTaskProvider(AdsServiceComponent o) {
        return o.rendererEventTaskProvider;
    }

    public static Provider getRendererEventSetProvider(AdsServiceComponent o) {
        return o.rendererEventSetProvider;
    }

    /**
     * adIdProvider is a bare factory over the AppModule. Callers that need only one value can use
     * getAdIdentity instead.
     */
    public static Provider getAdIdProvider(AdsServiceComponent o) {
        return o.adIdProvider;
    }

    public static Provider getVersionProvider(AdsServiceComponent o) {
        return o.versionProvider;
    }

    /**
     * rendererEventProvider2 wraps the open listener source; the source itself has no getter.
     */
    public static Provider getRendererEventProvider2(AdsServiceComponent o) {
        return o.rendererEventProvider2;
    }

    public static Provider getRendererLookupProvider(AdsServiceComponent o) {
        return o.rendererLookupProvider;
    }

    public static Provider getRendererNamesProvider(AdsServiceComponent o) {
        return o.rendererNamesProvider;
    }

    public static Provider getRuleSetProvider2(AdsServiceComponent o) {
        return o.ruleSetProvider2;
    }

    public static Provider getRendererEventTaskProvider2(AdsServiceComponent o) {
        return o.rendererEventTaskProvider2;
    }

    public static Provider getRendererEventSetProvider4(AdsServiceComponent o) {
        return o.rendererEventSetProvider4;
    }

    public static Provider getRendererEventSetProvider3(AdsServiceComponent o) {
        return o.rendererEventSetProvider3;
    }

    public static Provider getRendererEventSetProvider2(AdsServiceComponent o) {
        return o.rendererEventSetProvider2;
    }

    public static Provider getRtbRendererProvider(AdsServiceComponent o) {
        return o.rtbRendererProvider;
    }

    /**
     * adSizeSetProvider2 is the load handler backed by the AdLoaderMonitor, the same monitor that
     * feeds the ad loader service handler.
     */
    public static Provider getAdSizeSetProvider2(AdsServiceComponent o) {
        return o.adSizeSetProvider2;
    }

    public static Provider getListenerSetProvider4(AdsServiceComponent o) {
        return o.listenerSetProvider4;
    }

    public static Provider getRecursiveRendererProvider2(AdsServiceComponent o) {
        return o.recursiveRendererProvider2;
    }

    public static Provider getFirstPartyFactoryProvider(AdsServiceComponent o) {
        return o.firstPartyFactoryProvider;
    }

    public static Provider getFirstPartyProvider(AdsServiceComponent o) {
        return o.firstPartyProvider;
    }

    public static Provider getTestSetProvider2(AdsServiceComponent o) {
        return o.testSetProvider2;
    }

    public static Provider getRtbRendererSetProvider(AdsServiceComponent o) {
        return o.rtbRendererSetProvider;
    }

    /**
     * adSettingsProvider2, sdkProvider2 and adFormatProvider2 are bare AdModule factories for the
     * metadata, publisher and fail handler Sets, with no display or session counterparts.
     */
    public static Provider getAdSettingsProvider2(AdsServiceComponent o) {
        return o.adSettingsProvider2;
    }

    public static Provider getSdkProvider2(AdsServiceComponent o) {
        return o.sdkProvider2;
    }

    public static Provider getAdFormatProvider2(AdsServiceComponent o) {
        return o.adFormatProvider2;
    }

    public static Provider getSettingsProvider2(AdsServiceComponent o) {
        return o.settingsProvider2;
    }

    public static Provider getClockProvider2(AdsServiceComponent o) {
        return o.clockProvider2;
    }

    /**
     * policyProvider2 is the wrapped VideoEmitter built over the one-collection video set.
     */
    public static Provider getPolicyProvider2(AdsServiceComponent o) {
        return o.policyProvider2;
    }

    /**
     * adIdProvider2 yields the wrapped AppEventEmitter over the session and AdModule app event
     * Sets.
     */
    public static Provider getAdIdProvider2(AdsServiceComponent o) {
        return o.adIdProvider2;
    }
}
