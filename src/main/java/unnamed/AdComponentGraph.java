/*
 * Builds the object graph for banner ads. The constructor first stores the modules it is given,
 * then creates each Binding in dependency order, so every factory receives bindings that already
 * exist; some bindings are wrapped in Memoizer.memoize. Inputs the graph does not build, such as
 * executors, clock, device state and client info, come from the parent ComponentBuilder through
 * its static lookups. The bindings form listener sets, a 31-entry signal source set, a two-entry
 * phase monitor map and a seven-entry renderer map keyed by name. adLoader() builds a banner
 * loader from them and constructs its own signal list inline.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.u3;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zn;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.ads.zzcct;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dependency graph for banner ads: wires every binding once in the constructor
 * and exposes them to the nested components through static accessors.
 */
public final class AdComponentGraph extends AdComponentBase {
  /**
   * Parent component. Each ComponentBuilder static lookup below takes it to fetch a Binding this
   * graph does not build, such as executors, clock, device state, client info and settings.
   * adLoader repeats these lookups on every call and calls get() on them there.
   */
  public final ComponentBuilder component;

  /**
   * Holds request-level inputs. AdRequestConfigFactory, ExtrasFactory, RequestIdFactory,
   * AdFormatInfoFactory and AdViewConfigFactory read it in the constructor. adLoader calls
   * AdRequestConfigFactory.provide(appModule) afresh at each of its nine call sites and does not
   * reuse one result.
   */
  public final AppModule appModule;

  /**
   * No binding is built from this. adLoader passes it unchanged to BannerLoaderFactory.create as
   * settingsSnapshot.
   */
  public final AdSettings adSettings;

  /**
   * Source of the banner's ViewGroup. The constructor reads it through ViewGroupFactory. adLoader
   * calls viewSource.viewGroup() directly, once for the layout signal and once for the view
   * signal.
   */
  public final ViewSource viewSource;

  /**
   * Kept as a field and also wrapped by InstanceBinding.of into configSourceProvider.
   * RequestContextFactory and ConfigSignalFactory use that binding, while adLoader passes this
   * field straight to ConfigSignalFactory.create for signal slot 6.
   */
  public final ConfigSource configSource;

  /**
   * adLoader passes this to AdSizeSignalFactory.create. The constructor wraps the same reference
   * in adSizeProvider, so the field and the binding refer to one object.
   */
  public final com.google.android.gms.internal.ads.ap adSize;

  /**
   * Supplies the app-side listener sets: open, close, clicked, left-app, loaded, failed, consent,
   * impression, revenue and others. AdEventEmitterFactory and RenderSchedulerFactory also read it.
   * adLoader adds adModule.requestListeners() to its request listener set.
   */
  public final AdModule adModule;

  /**
   * Read by LifecycleObserverFactory and LifecycleTrackerFactory, and by RecursiveRendererFactory
   * through lifecycleModuleProvider.
   */
  public final LifecycleModule lifecycleModule;

  /**
   * Context built by SdkContextFactory from sdkModule and the parent's application context. Most
   * signal factories take this binding, as do the timing, report and cache bindings.
   * appContextProvider is a separate binding derived from it. For each signal source the
   * constructor builds with this binding, adLoader uses appContext() instead.
   */
  public final Binding<Context> contextProvider;

  public final Binding<VersionInfo> versionInfoProvider;

  public final Binding<zp> signalConfigProvider;

  /**
   * Built by LoaderListenerFactory from loaderModule and the memoized signal config. It is the
   * first of the five single entries in adListenersProvider.
   */
  public final Binding<EventHandler<AdService>> loaderListenerProvider;

  /**
   * Built by AppIdFactory over contextProvider. It feeds AdUnitStateFactory, and
   * RequestInfoFactory receives it through the appId local.
   */
  public final Binding<String> appIdProvider;

  /**
   * Memoized result of RequestNonceFactory. AdUnitStateFactory, RequestTimerFactory,
   * AppIdSignalFactory and RequestInfoFactory read it. adLoader calls get() on it twice: once for
   * the request info and once for signal slot 22.
   */
  public final Binding<String> requestNonceProvider;

  /**
   * Memoized ad unit state built from the application context, appIdProvider, client info, a
   * DefaultFlagFactory and requestNonceProvider. RequestContextFactory, PhaseMonitorsFactory and
   * AdapterManagerFactory read it.
   */
  public final Binding<u3> adUnitStateProvider;

  public final Binding<ConfigSource> configSourceProvider;

  /**
   * Memoized over the ad unit state and configSourceProvider. Each request-side listener is built
   * over it together with its own executor: ad service, tap, network, clicked, left-app and
   * loaded.
   */
  public final Binding<com.google.android.gms.internal.ads.qk> requestContextProvider;

  public final Binding<EventHandler<AdService>> requestListenerProvider;

  /**
   * Memoized over the first lightweightExecutor lookup and versionInfoProvider.
   * signalPipelineProvider and TaskStatsCollectorFactory both read it.
   */
  public final Binding<SignalLoader> signalLoaderProvider;

  /**
   * Memoized over signalLoaderProvider and a second lightweightExecutor lookup. The signal ad,
   * signal request and signal loaded listeners are each built with this pipeline and
   * sessionTrackerProvider.
   */
  public final Binding<SignalPipeline> signalPipelineProvider;

  /**
   * Memoized over requestNonceProvider. SessionTrackerFactory and TimingRecorderFactory both read
   * it.
   */
  public final Binding<RequestTimer> timerProvider;

  public final Binding<SessionTracker> sessionTrackerProvider;

  public final Binding<EventHandler<AdService>> signalAdListenerProvider;

  /**
   * Memoized from the parent's task queue and render settings. Each Scheduled*ListenersFactory
   * takes it along with listenerModule and its own executor factory. So do the static
   * scheduledLoadedListeners method and adLoader's scheduled request listeners.
   */
  public final Binding<com.google.android.gms.internal.ads.sk> scheduledTaskProvider;

  /**
   * Set built by ScheduledAdListenersFactory from listenerModule and scheduledTaskProvider; it is
   * not a set of renderers. It is added as a whole to adListenersProvider.
   */
  public final Binding<Set<EventHandler<AdService>>> rendererSetsProvider;

  /**
   * Ad listener set that AdListenersFactory reads from adModule. It is the second whole-set
   * contribution to adListenersProvider.
   */
  public final Binding<Set<EventHandler<AdService>>> fallbackSetsProvider;

  /**
   * Not wrapped in Memoizer.memoize. More than a dozen factories take it, among them the event
   * logger, several signals, the adapter cache, the first-party loader and renderer, the renderer
   * flag, the network handler and the report sender.
   */
  public final Binding<AdRequestConfig> adRequestConfigProvider;

  /**
   * Memoized over the parent's debug settings and adRequestConfigProvider. It backs
   * rendererProvider, eventLoggerFailedListenerProvider, the static eventLoggerListener and the
   * event logger handler that adLoader adds to its request listeners.
   */
  public final Binding<com.google.android.gms.internal.ads.el> eventLoggerProvider;

  /**
   * Event logger listener from EventLoggerListenerFactory, with its own executor; it is not a
   * renderer. It joins adListenersProvider through the eventLoggerListener local.
   */
  public final Binding<EventHandler<AdService>> rendererProvider;

  public final Binding<PhaseMonitor> signalsMonitorProvider;

  public final Binding<PhaseMonitor> rendererMonitorProvider;

  /**
   * Two-entry map keyed by jq.SIGNALS and jq.RENDERER, each mapped to its own memoized
   * PhaseMonitor. PhaseMonitorsFactory reads it together with the ad unit state.
   */
  public final Binding<Map<com.google.android.gms.internal.ads.jq, PhaseMonitor>> supplierMapProvider;

  /**
   * Not memoized. PhaseTaskListenerFactory is its only consumer.
   */
  public final Binding<PhaseMonitors> supplierFactory;

  /**
   * Memoized set that is the first whole-set contribution to taskListenersProvider.
   */
  public final Binding<Set<EventHandler<TaskEvent>>> phaseTaskListenersProvider;

  /**
   * Single-entry set holding SignalTaskFilterFactory's result, declared as a raw Binding. Only
   * TaskStatsCollectorFactory reads it.
   */
  public final Binding signalTaskFiltersProvider;

  public final Binding<TaskStatsCollector> taskStatsProvider;

  /**
   * Single-entry set from TimingTaskFilterFactory, also a raw Binding. Only TimingRecorderFactory
   * reads it.
   */
  public final Binding timingTaskFiltersProvider;

  public final Binding<TimingRecorder> timingRecorderProvider;

  /**
   * Memoized over the task stats collector, its own executor and the timing recorder. It is one of
   * the two single entries in taskListenersProvider.
   */
  public final Binding<EventHandler<TaskEvent>> taskStatsListenerProvider;

  public final Binding<Set<EventHandler<TaskEvent>>> scheduledTaskListenersProvider;

  /**
   * Memoized store read by LatencyReporterFactory. TimingBuilderFactory and NetworkHandlerFactory
   * read it too, through the latencyStore local.
   */
  public final Binding<LatencyStore> latencyStoreProvider;

  public final Binding<LatencyReporter> latencyReporterProvider;

  public final Binding<EventHandler<TaskEvent>> latencyTaskListenerProvider;

  /**
   * Union of four contributions in this order: phase task listeners (a set), task stats listener,
   * scheduled task listeners (a set), latency task listener.
   */
  public final Binding<Set<EventHandler<TaskEvent>>> taskListenersProvider;

  /**
   * Raw Binding from TaskListenerSetFactory over taskListenersProvider. TaskTrackerFactory
   * receives this wrapper, not the set itself.
   */
  public final Binding taskListenerSetProvider;

  /**
   * Memoized task tracker. PackageVersionFactory, RequestInfoFactory and the RTB, third-party and
   * custom renderer factories take it. adLoader calls get() on it three times, for three separate
   * arguments.
   */
  public final Binding<TaskTracker> taskTrackerProvider;

  /**
   * Memoized Context from AppContextFactory over appModule and contextProvider. The application
   * info, package info, view, screen and adapter signals read it, as does each binding wired
   * through the rendererContext local.
   */
  public final Binding<Context> appContextProvider;

  /**
   * Not memoized; built over appContextProvider. The instance method applicationInfo() reads
   * appContextProvider directly and does not use this binding.
   */
  public final Binding<ApplicationInfo> applicationInfoProvider;

  public final Binding<PackageInfo> packageInfoProvider;

  /**
   * Memoized optional string from PackageVersionFactory, which needs the task tracker and the app
   * context. RequestInfoFactory receives it as packageVersion, and adLoader wraps it with
   * Memoizer.lazy.
   */
  public final Binding<OptionalValue<String>> stringOptionalProvider;

  /**
   * Built by MobileSettingsFactory from sdkModule and an sdkEnvironment lookup. The timing,
   * content URL and report bindings use it. adLoader calls mobileSettings() instead, which reads
   * sdkEnvironment itself.
   */
  public final Binding<MobileSettings> mobileSettingsProvider;

  /**
   * Not memoized; built from viewSource. The layout signal, view signal and recursive renderer
   * read it.
   */
  public final Binding<ViewGroup> viewGroupProvider;

  public final Binding<zn> layoutSignalProvider;

  /**
   * Single-entry key set from DefaultKeysFactory, shared by the view, context and keys signals.
   */
  public final Binding<Set<String>> stringSetProvider;

  public final Binding<com.google.android.gms.internal.ads.ho> viewSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.tg> requestSettingsProvider;

  /**
   * Memoized over device state and requestSettingsProvider. The five bidding listener factories,
   * RequestIdFactory and RequestIdSignalFactory read it, and adLoader passes its value to
   * BiddingModule.requestListener.
   */
  public final Binding<AdRequestTracker> requestTrackerProvider;

  /**
   * Built by RequestIdFactory from appModule and requestTrackerProvider. RequestIdSignalFactory
   * and ResponseParserFactory take it as their session id argument.
   */
  public final Binding<String> sessionIdProvider;

  public final Binding<RequestIdSignal> requestIdSignalProvider;

  public final Binding<SettingsSignal> settingsSignalProvider;

  public final Binding<DeviceSignal> deviceSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.lo> contextSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.ao> storageSignalProvider;

  public final Binding<ScreenSignal> screenSignalProvider;

  public final Binding keysSignalProvider;

  /**
   * Extras bundle built by ExtrasFactory over appModule. Only ExtrasSignalFactory reads it;
   * adLoader calls ExtrasFactory.provide(appModule) itself.
   */
  public final Binding<Bundle> bundleProvider;

  public final Binding<com.google.android.gms.internal.ads.mo> extrasSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.go> localeSignalProvider;

  public final Binding<PackageSignal> packageSignalProvider;

  public final Binding<ConfigSignal> configSignalProvider;

  public final Binding<bo> versionSignalProvider;

  public final Binding<co> appContextSignalProvider;

  /**
   * Memoized over the parent's token source, contextProvider and its own executor.
   * TokenSignalFactory wraps it, and adLoader calls get() on it for signal slot 9.
   */
  public final Binding<OptionalValue<String>> tokenOptionalProvider;

  public final Binding<TokenSignal> tokenSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.po> platformSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.to> telephonySignalProvider;

  public final Binding<StaticSignal> staticSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.oo> audioSignalProvider;

  public final Binding<NetworkSignal> networkSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.jo> renderSignalProvider;

  public final Binding<EnvironmentSignal> environmentSignalProvider;

  /**
   * Memoized from the parent's cacheSettings binding. AdapterSignalFactory and
   * ClientAdapterFactory share it, and adLoader reads it for signal slot 19.
   */
  public final Binding<com.google.android.gms.internal.ads.on> clientProvider;

  public final Binding<com.google.android.gms.internal.ads.no> adapterSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.qo> resourceSignalProvider;

  /**
   * InstanceBinding over the adSize field, so the binding and the field refer to one object.
   */
  public final Binding<com.google.android.gms.internal.ads.ap> adSizeProvider;

  public final Binding<AdSizeSignal> adSizeSignalProvider;

  /**
   * Memoized from SdkVersionFactory. AppIdSignalFactory pairs it with requestNonceProvider, and
   * adLoader does the same for slot 22.
   */
  public final Binding<String> sdkVersionProvider;

  public final Binding<AppIdSignal> appIdSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.eo> mediationSignalProvider;

  public final Binding<com.google.android.gms.internal.ads.io> policySignalProvider;

  /**
   * The 31 signal sources gathered in the constructor, in a fixed order. adLoader reproduces that
   * order with six named signals followed by a 25-slot array, so adding a source here needs a
   * matching slot there.
   */
  public final Binding<Set<SignalSource<? extends SignalResult<Bundle>>>> adapterSetProvider;

  /**
   * Built by SignalCollectorFactory over adapterSetProvider, with its own executor. It is the last
   * argument to RequestInfoFactory.
   */
  public final Binding<SignalCollector<Bundle>> bundleFactoryProvider;

  /**
   * Not memoized. Combines the task tracker, client info, application and package info, app id,
   * supported formats, package version, mobile settings, nonce and signal collector. Only
   * TimingBuilderFactory reads it.
   */
  public final Binding<com.google.android.gms.internal.ads.xi> requestInfoProvider;

  public final Binding<TimingCollector> timingCollectorProvider;

  public final Binding<TimingUploader> timingUploaderProvider;

  public final Binding<TimingBuilder> timingBuilderProvider;

  public final Binding<TimingListener> timingListenerProvider;

  public final Binding<EventHandler<AdService>> timingAdListenerProvider;

  /**
   * Seven contributions in this order: the loader, request and signal listeners; the scheduled and
   * adModule sets; the event logger listener; the timing listener. AdEventEmitterFactory reads it.
   */
  public final Binding<Set<EventHandler<AdService>>> adListenersProvider;

  public final Binding<AdEventEmitter> adEventEmitterProvider;

  public final Binding<ContentUrlSetting> contentUrlSettingProvider;

  public final Binding<ym> mediationConfigProvider;

  public final Binding<AdLoadTimer> adLoadTimerProvider;

  public final Binding<RenderScheduler> renderSchedulerProvider;

  public final Binding<AdFormatInfo> adFormatInfoProvider;

  public final Binding<ResponseParser> responseParserProvider;

  /**
   * Binding around this graph itself, created partway through the constructor. The RTB loader,
   * first-party loader, delayed renderer, third-party loader and custom renderer receive it while
   * later fields are still unassigned.
   */
  public final Binding<AdComponentBase> componentProvider;

  public final Binding<com.google.android.gms.internal.ads.im> rtbLoaderProvider;

  public final Binding<com.google.android.gms.internal.ads.in_2> clientAdapterProvider;

  public final Binding<AdRenderer<BannerAd>> rtbRendererProvider;

  public final Binding<WebViewHelper> webViewHelperProvider;

  public final Binding<com.google.android.gms.internal.ads.bj> paramsProvider;

  public final Binding<com.google.android.gms.internal.ads.lk> adapterManagerProvider;

  public final Binding<com.google.android.gms.internal.ads.lr<com.google.android.gms.internal.ads.qp, AdapterWrapper>> adapterCacheProvider;

  public final Binding<com.google.android.gms.internal.ads.fm> firstPartyLoaderProvider;

  public final Binding<com.google.android.gms.internal.ads.km> delayedRendererProvider;

  public final Binding<AdRenderer<BannerAd>> firstPartyRendererProvider;

  /**
   * Flag built by RendererFlagFactory over adRequestConfigProvider. RendererSwitcherFactory reads
   * it together with the recursive and third-party renderers.
   */
  public final Binding<Boolean> booleanProvider;

  public final Binding<AdViewConfig> adViewConfigProvider;

  public final Binding<CustomRendererModule> customRendererModuleProvider;

  public final Binding<AdModule> adModuleProvider;

  public final Binding<LifecycleModule> lifecycleModuleProvider;

  public final Binding<RecursiveRenderer> recursiveRendererProvider;

  public final Binding<com.google.android.gms.internal.ads.gm> thirdPartyLoaderProvider;

  public final Binding<com.google.android.gms.internal.ads.jn<BannerAd, com.google.android.gms.internal.ads.wp, lm>> thirdPartyRendererProvider;

  /**
   * Registered in the renderer map as RecursiveRendererSwitcher. It is built from booleanProvider,
   * recursiveRendererProvider and thirdPartyRendererProvider.
   */
  public final Binding<AdRenderer<BannerAd>> rendererSwitcherProvider;

  public final Binding<com.google.android.gms.internal.ads.d9> customAdapterProvider;

  public final Binding<com.google.android.gms.internal.ads.ln> customRendererProvider;

  /**
   * Seven name-to-renderer entries. recursiveRendererProvider is reachable under
   * RecursiveRendererBanner and also inside the switcher. delayedRendererProvider is reachable
   * under FirstPartyDelayBannerRenderer and also inside the first-party renderer.
   */
  public final Binding<Map<String, AdRenderer<BannerAd>>> rendererMapProvider;

  /**
   * Memoized over the renderer map. rendererSource() returns its value, and adLoader passes it
   * into the render flow.
   */
  public final Binding<RendererSwitch<BannerAd>> rendererSwitchProvider;

  public final Binding<EventHandler<AdTapListener>> biddingTapListenerProvider;

  public final Binding<EventHandler<AdTapListener>> requestTapListenerProvider;

  public final Binding<Set<EventHandler<AdTapListener>>> tapListenersProvider;

  public final Binding<AdTapEmitter> tapEmitterProvider;

  public final Binding<com.google.android.gms.internal.ads.vl> trackingConfigProvider;

  public final Binding<DeviceInfoLoader> deviceInfoLoaderProvider;

  public final Binding<com.google.android.gms.internal.ads.nl> networkFetcherProvider;

  public final Binding<com.google.android.gms.internal.ads.ql> networkHandlerProvider;

  /**
   * Memoized over the shared request context and its own executor. adLoader adds its value to the
   * request listener set, as it does for the report, signal request and cache listeners.
   */
  public final Binding<EventHandler<RequestListener>> requestNetworkListenerProvider;

  public final Binding<ReportSender> reportSenderProvider;

  public final Binding<EventHandler<RequestListener>> reportListenerProvider;

  public final Binding<EventHandler<RequestListener>> signalRequestListenerProvider;

  /**
   * Raw Binding from CacheCleanerFactory over contextProvider (through timingContext) and system
   * services. Only CacheListenerFactory reads it.
   */
  public final Binding cacheCleanerProvider;

  public final Binding<EventHandler<RequestListener>> cacheListenerProvider;

  public final Binding<Set<EventHandler<OpenListener>>> scheduledOpenListenersProvider;

  public final Binding<Set<EventHandler<OpenListener>>> openListenersProvider;

  public final Binding<EventHandler<CloseListener>> biddingCloseListenerProvider;

  public final Binding<Set<EventHandler<CloseListener>>> scheduledCloseListenersProvider;

  public final Binding<Set<EventHandler<CloseListener>>> closeListenersProvider;

  public final Binding<EventHandler<ClickedListener>> biddingClickedListenerProvider;

  public final Binding<EventHandler<ClickedListener>> requestClickedListenerProvider;

  public final Binding<Set<EventHandler<ClickedListener>>> scheduledClickedListenersProvider;

  public final Binding<Set<EventHandler<ClickedListener>>> clickedListenersProvider;

  public final Binding<EventHandler<LeftAppListener>> biddingLeftAppListenerProvider;

  public final Binding<EventHandler<LeftAppListener>> requestLeftAppListenerProvider;

  public final Binding<Set<EventHandler<LeftAppListener>>> scheduledLeftAppListenersProvider;

  public final Binding<Set<EventHandler<LeftAppListener>>> leftAppListenersProvider;

  public final Binding<Set<EventHandler<com.google.android.gms.internal.ads.aj>>> mediaListenersProvider;

  public final Binding<Set<EventHandler<InitListener>>> initListenersProvider;

  public final Binding<EventHandler<LoadedListener>> biddingLoadedListenerProvider;

  public final Binding<EventHandler<LoadedListener>> requestLoadedListenerProvider;

  public final Binding<EventHandler<LoadedListener>> signalLoadedListenerProvider;

  public final Binding<EventHandler<LoadedListener>> timingLoadedListenerProvider;

  public final Binding<Set<EventHandler<ShownListener>>> shownListenersProvider;

  public final Binding<Set<EventHandler<AppEventListener>>> scheduledAppEventListenersProvider;

  public final Binding<Set<EventHandler<AppEventListener>>> appEventListenersProvider;

  /**
   * Union of the scheduled and adModule app event sets. AppEventEmitterFactory reads it.
   */
  public final Binding<Set<EventHandler<AppEventListener>>> allAppEventListenersProvider;

  public final Binding<AppEventEmitter> appEventEmitterProvider;

  public final Binding<Set<EventHandler<MetadataListener>>> metadataListenersProvider;

  /**
   * Set built by AdListenerSetFactory from adModule. The static adListenersBinding returns this
   * field, not adListenersProvider.
   */
  public final Binding<Set<EventHandler<com.google.android.gms.ads.g.a>>> adListenerSetProvider;

  public final Binding<Set<EventHandler<VideoListener>>> videoListenersProvider;

  public final Binding<com.google.android.gms.internal.ads.i6> lifecycleObserverProvider;

  public final Binding<Set<EventHandler<LoadedListener>>> scheduledLoadedListenersProvider;

  public final Binding<Set<EventHandler<LoadedListener>>> loadedListenersProvider;

  public final Binding<Set<EventHandler<LoadedListener>>> lateLoadedListenersProvider;

  public final Binding<FrameworkMetrics> frameworkMetricsProvider;

  public final Binding<Set<EventHandler<FailedListener>>> failedListenersProvider;

  public final Binding<EventHandler<FailedListener>> eventLoggerFailedListenerProvider;

  public final Binding<LifecycleTracker> lifecycleTrackerProvider;

  public final Binding<Set<EventHandler<ConsentListener>>> consentListenersProvider;

  /**
   * Built from a single whole-set contribution, consentListenersProvider. ConsentEmitterFactory
   * reads it.
   */
  public final Binding<Set<EventHandler<ConsentListener>>> allConsentListenersProvider;

  public final Binding<ConsentEmitter> consentEmitterProvider;

  public final Binding<Set<EventHandler<ImpressionListener>>> impressionListenersProvider;

  public final Binding<Set<EventHandler<RevenueListener>>> revenueListenersProvider;

  /**
   * Eight parameters are stored as fields. biddingModule, loaderModule, reportingModule,
   * listenerModule, sdkModule, customRendererModule and paramsModule are read only while wiring
   * and are not kept.
   */
  public AdComponentGraph(
      ComponentBuilder component,
      ViewSource viewSource,
      LifecycleModule lifecycleModule,
      BiddingModule biddingModule,
      LoaderModule loaderModule,
      ReportingModule reportingModule,
      ListenerModule listenerModule,
      AdModule adModule,
      AppModule appModule,
      SdkModule sdkModule,
      CustomRendererModule customRendererModule,
      ParamsModule paramsModule,
      AdSettings adSettings,
      ConfigSource configSource,
      com.google.android.gms.internal.ads.ap adSize,
      ParentModule parentModule) {

    this.component = component;
    this.appModule = appModule;
    this.adSettings = adSettings;
    this.viewSource = viewSource;
    this.configSource = configSource;
    this.adSize = adSize;
    this.adModule = adModule;
    this.lifecycleModule = lifecycleModule;
    // Each binding from here on is created after the bindings it takes. Java rejects reading a
    // final field before it is assigned, so moving a line above one of its inputs fails to
    // compile. The application context is looked up separately at each place that needs it.
    Binding appContextBinding = ComponentBuilder.applicationContext(component);
    this.contextProvider = new SdkContextFactory(sdkModule, appContextBinding);
    Binding environmentBinding = ComponentBuilder.sdkEnvironment(component);
    versionInfoProvider = new VersionInfoFactory(sdkModule, environmentBinding);
    // Memoized signal config from contextProvider and versionInfoProvider. LoaderListenerFactory
    // and RequestIdSignalFactory read it.
    this.signalConfigProvider = Memoizer.memoize(new SignalConfigFactory(this.contextProvider, versionInfoProvider));
    this.loaderListenerProvider = new LoaderListenerFactory(loaderModule, this.signalConfigProvider);
    this.appIdProvider = new AppIdFactory(this.contextProvider);
    this.requestNonceProvider = Memoizer.memoize(RequestNonceFactory.create());
    Binding stateContextBinding = ComponentBuilder.applicationContext(component);
    Binding clientInfoBinding = ComponentBuilder.clientInfo(component);
    // The DefaultFlagFactory instance is passed in directly among the bindings.
    // SignalsMonitorFactory and RendererMonitorFactory are obtained through create() in the same
    // way.
    DefaultFlagFactory defaultFlagFactory = DefaultFlagFactory.create();
    this.adUnitStateProvider = Memoizer.memoize(new AdUnitStateFactory(stateContextBinding, this.appIdProvider, clientInfoBinding, defaultFlagFactory, this.requestNonceProvider));
    // Local aliases like this one hold the same Binding objects as the fields they copy and create
    // nothing new. This one is used later to build adListenersProvider.
    Binding<EventHandler<AdService>> loaderListener = this.loaderListenerProvider;
    this.configSourceProvider = InstanceBinding.of(configSource);
    this.requestContextProvider = Memoizer.memoize(new RequestContextFactory(this.adUnitStateProvider, this.configSourceProvider));
    // Each consumer gets its own BackgroundExecutorFactory.create() result and does not share one.
    // The raw (Binding) cast changes only the static type, not the object.
    BackgroundExecutorFactory requestListenerExecutor = BackgroundExecutorFactory.create();
    this.requestListenerProvider = Memoizer.memoize(new RequestListenerFactory(this.requestContextProvider, (Binding) requestListenerExecutor));
    // The lightweight executor is looked up twice, once here for the signal loader and again for
    // the pipeline.
    Binding signalExecutorBinding = ComponentBuilder.lightweightExecutor(component);
    Binding<com.google.android.gms.internal.ads.qk> requestContext = this.requestContextProvider;
    signalLoaderProvider = Memoizer.memoize(new SignalLoaderFactory(signalExecutorBinding, versionInfoProvider));
    Binding pipelineExecutorBinding = ComponentBuilder.lightweightExecutor(component);
    Binding<EventHandler<AdService>> requestListener = this.requestListenerProvider;
    this.signalPipelineProvider = Memoizer.memoize(new SignalPipelineFactory(signalLoaderProvider, pipelineExecutorBinding));
    this.timerProvider = Memoizer.memoize(new RequestTimerFactory(this.requestNonceProvider));
    Binding<String> appId = this.appIdProvider;
    Binding clockBinding = ComponentBuilder.clock(component);
    Binding<String> requestNonce = this.requestNonceProvider;
    this.sessionTrackerProvider = Memoizer.memoize(new SessionTrackerFactory(this.timerProvider, clockBinding, versionInfoProvider));
    BackgroundExecutorFactory signalAdListenerExecutor = BackgroundExecutorFactory.create();
    Binding<ConfigSource> configSourceBinding = this.configSourceProvider;
    // Memoized over the signal pipeline, its own executor and the session tracker. It is the third
    // single entry in adListenersProvider.
    this.signalAdListenerProvider = Memoizer.memoize(new SignalAdListenerFactory(this.signalPipelineProvider, (Binding) signalAdListenerExecutor, this.sessionTrackerProvider));
    Binding taskQueueBinding = ComponentBuilder.taskQueue(component);
    Binding<SignalPipeline> signalPipeline = this.signalPipelineProvider;
    Binding renderSettingsBinding = ComponentBuilder.renderSettings(component);
    Binding<SessionTracker> sessionTracker = this.sessionTrackerProvider;
    this.scheduledTaskProvider = Memoizer.memoize(new ScheduledTaskFactory(taskQueueBinding, renderSettingsBinding));
    BackgroundExecutorFactory scheduledAdListenerExecutor = BackgroundExecutorFactory.create();
    // Like each Scheduled*ListenersFactory below, this one takes listenerModule,
    // scheduledTaskProvider and a newly created executor factory.
    this.rendererSetsProvider = new ScheduledAdListenersFactory(listenerModule, this.scheduledTaskProvider, (Binding) scheduledAdListenerExecutor);
    this.fallbackSetsProvider = new AdListenersFactory(adModule);
    this.adRequestConfigProvider = new AdRequestConfigFactory(appModule);
    Binding<Set<EventHandler<AdService>>> rendererSets = this.rendererSetsProvider;
    Binding debugSettingsBinding = ComponentBuilder.debugSettings(component);
    Binding<Set<EventHandler<AdService>>> fallbackSets = this.fallbackSetsProvider;
    eventLoggerProvider = Memoizer.memoize(new EventLoggerFactory(debugSettingsBinding, this.adRequestConfigProvider));
    BackgroundExecutorFactory eventLoggerExecutor = BackgroundExecutorFactory.create();
    Binding<EventHandler<AdService>> signalAdListener = this.signalAdListenerProvider;
    rendererProvider = new EventLoggerListenerFactory(eventLoggerProvider, (Binding) eventLoggerExecutor);
    signalsMonitorProvider = Memoizer.memoize(SignalsMonitorFactory.create());
    RendererMonitorFactory rendererMonitorFactory = RendererMonitorFactory.create();
    Binding<com.google.android.gms.internal.ads.el> eventLogger = eventLoggerProvider;
    rendererMonitorProvider = Memoizer.memoize(rendererMonitorFactory);
    Binding<EventHandler<AdService>> eventLoggerListener = rendererProvider;
    Binding<zp> signalConfig = this.signalConfigProvider;
    // The 2 matches the two puts that follow, one for each phase key.
    BindingMapBuilder monitorMapBuilder = BindingMaps.builder(2);
    monitorMapBuilder.put(com.google.android.gms.internal.ads.jq.SIGNALS, signalsMonitorProvider);
    monitorMapBuilder.put(com.google.android.gms.internal.ads.jq.RENDERER, rendererMonitorProvider);
    supplierMapProvider = monitorMapBuilder.build();
    supplierFactory = new PhaseMonitorsFactory(this.adUnitStateProvider, supplierMapProvider);
    BackgroundExecutorFactory phaseTaskExecutor = BackgroundExecutorFactory.create();
    phaseTaskListenersProvider = Memoizer.memoize(new PhaseTaskListenerFactory((Binding) phaseTaskExecutor, supplierFactory));
    // The builder's two counts equal the single add calls and the addAll calls that follow; here
    // that is one add and no addAll. Each set builder in the constructor keeps this pairing. For
    // example, the signal sources use 31 adds and no addAll.
    BindingSetBuilder signalFilterBuilder = BindingSets.builder(1, 0);
    signalFilterBuilder.add(SignalTaskFilterFactory.create());
    signalTaskFiltersProvider = signalFilterBuilder.build();
    Binding statsStateBinding = ComponentBuilder.deviceState(component);
    // Task stats need the signal loader, the signal filter set and the parent's device state, so
    // all three come before this line.
    taskStatsProvider = Memoizer.memoize(new TaskStatsCollectorFactory(signalLoaderProvider, signalTaskFiltersProvider, statsStateBinding));
    BindingSetBuilder timingFilterBuilder = BindingSets.builder(1, 0);
    timingFilterBuilder.add(TimingTaskFilterFactory.create());
    timingTaskFiltersProvider = timingFilterBuilder.build();
    timingRecorderProvider = Memoizer.memoize(new TimingRecorderFactory(timingTaskFiltersProvider, this.timerProvider));
    BackgroundExecutorFactory taskStatsExecutor = BackgroundExecutorFactory.create();
    taskStatsListenerProvider = Memoizer.memoize(new TaskStatsListenerFactory(taskStatsProvider, (Binding) taskStatsExecutor, timingRecorderProvider));
    BackgroundExecutorFactory scheduledTaskExecutor = BackgroundExecutorFactory.create();
    scheduledTaskListenersProvider = new ScheduledTaskListenersFactory(listenerModule, this.scheduledTaskProvider, (Binding) scheduledTaskExecutor);
    latencyStoreProvider = Memoizer.memoize(LatencyStoreFactory.create());
    latencyReporterProvider = new LatencyReporterFactory(latencyStoreProvider);
    BackgroundExecutorFactory latencyTaskExecutor = BackgroundExecutorFactory.create();
    Binding<com.google.android.gms.internal.ads.sk> scheduledTask = this.scheduledTaskProvider;
    latencyTaskListenerProvider = Memoizer.memoize(new LatencyTaskListenerFactory(latencyReporterProvider, (Binding) latencyTaskExecutor));
    // Two single listeners and two whole sets, matching builder(2, 2). The order of the calls
    // below is the order the contributions are added.
    BindingSetBuilder taskListenerBuilder = BindingSets.builder(2, 2);
    taskListenerBuilder.addAll(phaseTaskListenersProvider);
    taskListenerBuilder.add(taskStatsListenerProvider);
    taskListenerBuilder.addAll(scheduledTaskListenersProvider);
    taskListenerBuilder.add(latencyTaskListenerProvider);
    taskListenersProvider = taskListenerBuilder.build();
    taskListenerSetProvider = new TaskListenerSetFactory(taskListenersProvider);
    BackgroundExecutorFactory trackerExecutor = BackgroundExecutorFactory.create();
    Binding trackerSchedulerBinding = ComponentBuilder.scheduledExecutor(component);
    // Built from an executor factory, the parent's scheduled executor and the raw listener-set
    // wrapper, then memoized.
    taskTrackerProvider = Memoizer.memoize(new TaskTrackerFactory(trackerExecutor, trackerSchedulerBinding, taskListenerSetProvider));
    // appContextProvider needs contextProvider. applicationInfoProvider, packageInfoProvider and
    // stringOptionalProvider then follow in that order, because each reads the one before it.
    appContextProvider = Memoizer.memoize(new AppContextFactory(appModule, this.contextProvider));
    applicationInfoProvider = new ApplicationInfoFactory(appContextProvider);
    packageInfoProvider = Memoizer.memoize(new PackageInfoFactory(appContextProvider, applicationInfoProvider));
    stringOptionalProvider = Memoizer.memoize(new PackageVersionFactory(taskTrackerProvider, appContextProvider));
    Binding settingsEnvironmentBinding = ComponentBuilder.sdkEnvironment(component);
    mobileSettingsProvider = new MobileSettingsFactory(sdkModule, settingsEnvironmentBinding);
    viewGroupProvider = new ViewGroupFactory(viewSource);
    Binding layoutExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    // Layout signal inputs are a background executor, contextProvider, the request config and the
    // view group. adLoader's layoutSignal takes matching values fetched with get().
    layoutSignalProvider = new LayoutSignalFactory(layoutExecutorBinding, this.contextProvider, this.adRequestConfigProvider, viewGroupProvider);
    Binding<LatencyStore> latencyStore = latencyStoreProvider;
    Binding<u3> adUnitState = this.adUnitStateProvider;
    BindingSetBuilder keyBuilder = BindingSets.builder(1, 0);
    keyBuilder.add(DefaultKeysFactory.create());
    stringSetProvider = keyBuilder.build();
    Binding viewExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    viewSignalProvider = new ViewSignalFactory(viewExecutorBinding, viewGroupProvider, appContextProvider, stringSetProvider);
    Binding settingsStateBinding = ComponentBuilder.deviceState(component);
    Binding<ViewGroup> viewGroup = viewGroupProvider;
    // Request settings come first, then the request tracker built on them, then the id binding and
    // the request id signal built on the tracker.
    requestSettingsProvider = Memoizer.memoize(new RequestSettingsFactory(settingsStateBinding, versionInfoProvider, this.adRequestConfigProvider));
    Binding trackerStateBinding = ComponentBuilder.deviceState(component);
    Binding<MobileSettings> mobileSettings = mobileSettingsProvider;
    this.requestTrackerProvider = Memoizer.memoize(new AdRequestTrackerFactory(trackerStateBinding, requestSettingsProvider));
    this.sessionIdProvider = new RequestIdFactory(appModule, this.requestTrackerProvider);
    Binding sessionBinding = ComponentBuilder.appSessionId(component);
    // The request id signal takes the session id binding, the parent's app session id, the
    // tracker, the signal config and the request config. adLoader's RequestIdSignal takes these in
    // the same positions but reads requestTrackerProvider.get().requestId() for the first.
    this.requestIdSignalProvider = new RequestIdSignalFactory(this.sessionIdProvider, sessionBinding, this.requestTrackerProvider, signalConfig, this.adRequestConfigProvider);
    Binding<AdRequestTracker> requestTracker = this.requestTrackerProvider;
    Binding settingsSourceBinding = ComponentBuilder.settingsSource(component);
    Binding<String> sessionId = this.sessionIdProvider;
    Binding signalsEnvironmentBinding = ComponentBuilder.sdkEnvironment(component);
    Binding<OptionalValue<String>> packageVersion = stringOptionalProvider;
    // SettingsSignalFactory reads the parent's settings source here. The same source is also added
    // on its own to the signal source set further down.
    this.settingsSignalProvider = new SettingsSignalFactory(settingsSourceBinding, this.adRequestConfigProvider, this.contextProvider, signalsEnvironmentBinding);
    Binding deviceStateBinding = ComponentBuilder.deviceState(component);
    this.deviceSignalProvider = new DeviceSignalFactory(deviceStateBinding, this.adRequestConfigProvider);
    Binding contextExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    Binding<TaskTracker> taskTracker = taskTrackerProvider;
    this.contextSignalProvider = new ContextSignalFactory(contextExecutorBinding, this.contextProvider, stringSetProvider);
    Binding storageExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    Binding<com.google.android.gms.internal.ads.lo> contextSignal = this.contextSignalProvider;
    Binding cacheSettingsBinding = ComponentBuilder.cacheSettings(component);
    Binding<DeviceSignal> deviceSignal = this.deviceSignalProvider;
    Binding storageAccessBinding = ComponentBuilder.storageAccess(component);
    Binding<SettingsSignal> settingsSignal = this.settingsSignalProvider;
    Binding storageConfigBinding = ComponentBuilder.storageConfig(component);
    Binding<RequestIdSignal> requestIdSignal = this.requestIdSignalProvider;
    // StorageSignalFactory takes four parent lookups. adLoader builds signal slot 0 from the same
    // four lookups, fetched with get().
    storageSignalProvider = new StorageSignalFactory(storageExecutorBinding, cacheSettingsBinding, storageAccessBinding, storageConfigBinding);
    BackgroundExecutorFactory screenSignalExecutor = BackgroundExecutorFactory.create();
    // This binding gets a dedicated executor factory. adLoader's slot 1 passes
    // SharedExecutors.background instead.
    screenSignalProvider = new ScreenSignalFactory(appContextProvider, screenSignalExecutor);
    keysSignalProvider = new KeysSignalFactory(stringSetProvider);
    bundleProvider = new ExtrasFactory(appModule);
    BackgroundExecutorFactory extrasSignalExecutor = BackgroundExecutorFactory.create();
    extrasSignalProvider = new ExtrasSignalFactory(extrasSignalExecutor, bundleProvider);
    BackgroundExecutorFactory localeSignalExecutor = BackgroundExecutorFactory.create();
    localeSignalProvider = new DeviceLocaleSignalFactory(this.contextProvider, localeSignalExecutor);
    packageSignalProvider = new PackageSignalFactory(applicationInfoProvider, packageInfoProvider);
    Binding<PackageInfo> packageInfo = packageInfoProvider;
    // Reads configSourceBinding, the local alias of configSourceProvider.
    this.configSignalProvider = new ConfigSignalFactory(configSourceBinding);
    BackgroundExecutorFactory versionSignalExecutor = BackgroundExecutorFactory.create();
    Binding<ApplicationInfo> applicationInfo = applicationInfoProvider;
    Binding versionClientInfoBinding = ComponentBuilder.clientInfo(component);
    Binding<ConfigSignal> configSignal = this.configSignalProvider;
    versionSignalProvider = new VersionSignalFactory(versionSignalExecutor, this.adRequestConfigProvider, versionClientInfoBinding, versionInfoProvider);
    BackgroundExecutorFactory appContextSignalExecutor = BackgroundExecutorFactory.create();
    this.appContextSignalProvider = new AppContextSignalFactory(appContextSignalExecutor, this.contextProvider);
    Binding tokenSourceBinding = ComponentBuilder.tokenSource(component);
    BackgroundExecutorFactory tokenExecutor = BackgroundExecutorFactory.create();
    Binding<co> appContextSignal = this.appContextSignalProvider;
    tokenOptionalProvider = Memoizer.memoize(new TokenFactory(tokenSourceBinding, this.contextProvider, tokenExecutor));
    BackgroundExecutorFactory tokenSignalExecutor = BackgroundExecutorFactory.create();
    this.tokenSignalProvider = new TokenSignalFactory(tokenOptionalProvider, (Binding) tokenSignalExecutor);
    BackgroundExecutorFactory platformSignalExecutor = BackgroundExecutorFactory.create();
    Binding platformClientInfoBinding = ComponentBuilder.clientInfo(component);
    Binding<TokenSignal> tokenSignal = this.tokenSignalProvider;
    this.platformSignalProvider = new PlatformSignalFactory(platformSignalExecutor, this.contextProvider, platformClientInfoBinding);
    BackgroundExecutorFactory telephonySignalExecutor = BackgroundExecutorFactory.create();
    this.telephonySignalProvider = new TelephonySignalFactory(telephonySignalExecutor, this.contextProvider);
    BackgroundExecutorFactory staticSignalExecutor = BackgroundExecutorFactory.create();
    Binding<com.google.android.gms.internal.ads.to> telephonySignal = this.telephonySignalProvider;
    this.staticSignalProvider = new StaticSignalFactory(staticSignalExecutor);
    Binding systemServicesBinding = ComponentBuilder.systemServices(component);
    Binding<StaticSignal> staticSignal = this.staticSignalProvider;
    BackgroundExecutorFactory audioSignalExecutor = BackgroundExecutorFactory.create();
    Binding<com.google.android.gms.internal.ads.po> platformSignal = this.platformSignalProvider;
    this.audioSignalProvider = new AudioSignalFactory(systemServicesBinding, audioSignalExecutor, this.contextProvider);
    BackgroundExecutorFactory networkSignalExecutor = BackgroundExecutorFactory.create();
    this.networkSignalProvider = new NetworkSignalFactory(networkSignalExecutor);
    BackgroundExecutorFactory renderSignalExecutor = BackgroundExecutorFactory.create();
    Binding<NetworkSignal> networkSignal = this.networkSignalProvider;
    Binding renderPreferencesBinding = ComponentBuilder.renderPreferences(component);
    Binding<com.google.android.gms.internal.ads.oo> audioSignal = this.audioSignalProvider;
    renderSignalProvider = new RenderSignalFactory(renderSignalExecutor, renderPreferencesBinding);
    BackgroundExecutorFactory environmentSignalExecutor = BackgroundExecutorFactory.create();
    Binding signalEnvironmentBinding = ComponentBuilder.sdkEnvironment(component);
    Binding<com.google.android.gms.internal.ads.jo> renderSignal = renderSignalProvider;
    environmentSignalProvider = new EnvironmentSignalFactory((Binding) environmentSignalExecutor, signalEnvironmentBinding);
    Binding clientStorageBinding = ComponentBuilder.cacheSettings(component);
    // The client is memoized so AdapterSignalFactory and, later, ClientAdapterFactory take one
    // shared binding.
    clientProvider = Memoizer.memoize(new ClientFactory(clientStorageBinding));
    BackgroundExecutorFactory adapterSignalExecutor = BackgroundExecutorFactory.create();
    Binding adapterSchedulerBinding = ComponentBuilder.scheduledExecutor(component);
    DefaultKeysFactory adapterKeysFactory = DefaultKeysFactory.create();
    Binding adapterRegistryBinding = ComponentBuilder.adapterRegistry(component);
    // Seven inputs: executor, scheduled executor, a DefaultKeysFactory, adapter registry, app
    // context, request config and client. adLoader's slot 19 passes the string "banner" in the
    // position where this passes the keys factory.
    adapterSignalProvider = new AdapterSignalFactory(adapterSignalExecutor, adapterSchedulerBinding, adapterKeysFactory, adapterRegistryBinding, appContextProvider, this.adRequestConfigProvider, clientProvider);
    Binding<com.google.android.gms.internal.ads.on> client = clientProvider;
    BackgroundExecutorFactory resourceSignalExecutor = BackgroundExecutorFactory.create();
    Binding<Context> appContext = appContextProvider;
    resourceSignalProvider = new ResourceSignalFactory(resourceSignalExecutor, this.contextProvider);
    // adSize is wrapped so AdSizeSignalFactory can take it like any other binding.
    adSizeProvider = InstanceBinding.of(adSize);
    Binding<Context> context = this.contextProvider;
    adSizeSignalProvider = new AdSizeSignalFactory(adSizeProvider);
    sdkVersionProvider = Memoizer.memoize(SdkVersionFactory.create());
    Binding<AdSizeSignal> adSizeSignal = adSizeSignalProvider;
    Binding<com.google.android.gms.internal.ads.qo> resourceSignal = resourceSignalProvider;
    appIdSignalProvider = new AppIdSignalFactory(requestNonce, sdkVersionProvider);
    BackgroundExecutorFactory mediationSignalExecutor = BackgroundExecutorFactory.create();
    Binding mediationOptionsBinding = ComponentBuilder.mediationOptions(component);
    Binding<AppIdSignal> appIdSignal = appIdSignalProvider;
    DefaultKeysFactory mediationKeysFactory = DefaultKeysFactory.create();
    Binding<com.google.android.gms.internal.ads.no> adapterSignal = adapterSignalProvider;
    // adLoader's slot 23 passes "banner" in the position where this passes mediationKeysFactory.
    mediationSignalProvider = new MediationSignalFactory(mediationSignalExecutor, mediationOptionsBinding, this.adRequestConfigProvider, mediationKeysFactory);
    Binding policyExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    Binding policyDebugBinding = ComponentBuilder.debugSettings(component);
    policySignalProvider = new PolicySignalFactory(policyExecutorBinding, policyDebugBinding);
    // 31 single adds and no addAll. The order below is the order the signal set receives its
    // sources.
    BindingSetBuilder signalSourceBuilder = BindingSets.builder(31, 0);
    signalSourceBuilder.add(layoutSignalProvider);
    signalSourceBuilder.add(viewSignalProvider);
    signalSourceBuilder.add(requestIdSignal);
    signalSourceBuilder.add(settingsSignal);
    signalSourceBuilder.add(deviceSignal);
    signalSourceBuilder.add(contextSignal);
    signalSourceBuilder.add(storageSignalProvider);
    signalSourceBuilder.add(screenSignalProvider);
    signalSourceBuilder.add(keysSignalProvider);
    signalSourceBuilder.add(extrasSignalProvider);
    signalSourceBuilder.add(localeSignalProvider);
    signalSourceBuilder.add(packageSignalProvider);
    signalSourceBuilder.add(configSignal);
    signalSourceBuilder.add(versionSignalProvider);
    signalSourceBuilder.add(appContextSignal);
    signalSourceBuilder.add(tokenSignal);
    signalSourceBuilder.add(platformSignal);
    // The settingsSource and extraSignalSource entries come straight from parent lookups and are
    // not built by a factory in this graph.
    signalSourceBuilder.add(ComponentBuilder.settingsSource(component));
    signalSourceBuilder.add(telephonySignal);
    signalSourceBuilder.add(ComponentBuilder.extraSignalSource(component));
    signalSourceBuilder.add(staticSignal);
    signalSourceBuilder.add(audioSignal);
    signalSourceBuilder.add(networkSignal);
    signalSourceBuilder.add(renderSignal);
    signalSourceBuilder.add(environmentSignalProvider);
    signalSourceBuilder.add(adapterSignal);
    signalSourceBuilder.add(resourceSignal);
    signalSourceBuilder.add(adSizeSignal);
    signalSourceBuilder.add(appIdSignal);
    signalSourceBuilder.add(mediationSignalProvider);
    signalSourceBuilder.add(policySignalProvider);
    adapterSetProvider = signalSourceBuilder.build();
    BackgroundExecutorFactory signalCollectorExecutor = BackgroundExecutorFactory.create();
    bundleFactoryProvider = new SignalCollectorFactory<>((Binding) signalCollectorExecutor, adapterSetProvider);
    Binding requestInfoClientBinding = ComponentBuilder.clientInfo(component);
    SupportedFormatsFactory supportedFormatsFactory = SupportedFormatsFactory.create();
    // adLoader builds its request info with arguments in these same positions. It uses version
    // info, package name and ExperimentIds.list() where this passes client info, app id and
    // supported formats.
    requestInfoProvider = new RequestInfoFactory(taskTracker, requestInfoClientBinding, applicationInfo, appId, supportedFormatsFactory, packageInfo, packageVersion, mobileSettings, requestNonce, bundleFactoryProvider);
    Binding<Context> timingContext;
    // timingContext is the contextProvider binding, through the context alias. The web view
    // helper, report sender and cache cleaner also take it.
    timingCollectorProvider = new TimingCollectorFactory(timingContext = context);
    Binding timingEndpointBinding = ComponentBuilder.timingEndpoint(component);
    timingUploaderProvider = new TimingUploaderFactory(timingCollectorProvider, timingEndpointBinding);
    timingBuilderProvider = new TimingBuilderFactory(timingContext, requestInfoProvider, latencyStore, timingUploaderProvider, mobileSettings);
    Binding<MobileSettings> timingSettings;
    // timingSettings is mobileSettingsProvider. ContentUrlSettingFactory reads it next.
    timingListenerProvider = Memoizer.memoize(new TimingListenerFactory(timingBuilderProvider, timingSettings = mobileSettings));
    BackgroundExecutorFactory timingAdListenerExecutor = BackgroundExecutorFactory.create();
    timingAdListenerProvider = Memoizer.memoize(new TimingAdListenerFactory(timingListenerProvider, (Binding) timingAdListenerExecutor));
    // Five single listeners and two whole sets, matching builder(5, 2).
    BindingSetBuilder adListenerBuilder = BindingSets.builder(5, 2);
    adListenerBuilder.add(loaderListener);
    adListenerBuilder.add(requestListener);
    adListenerBuilder.add(signalAdListener);
    adListenerBuilder.addAll(rendererSets);
    adListenerBuilder.addAll(fallbackSets);
    adListenerBuilder.add(eventLoggerListener);
    adListenerBuilder.add(timingAdListenerProvider);
    adListenersProvider = adListenerBuilder.build();
    Binding<AdRequestConfig> adRequestConfig = this.adRequestConfigProvider;
    // Memoized over adModule and adListenersProvider. adEventEmitter() returns it, and the delayed
    // renderer and adLoader's render flow receive it.
    adEventEmitterProvider = Memoizer.memoize(new AdEventEmitterFactory(adModule, adListenersProvider));
    contentUrlSettingProvider = Memoizer.memoize(new ContentUrlSettingFactory(timingSettings));
    Binding adapterConfigBinding = ComponentBuilder.adapterConfig(component);
    Binding adapterVersionsBinding = ComponentBuilder.adapterVersions(component);
    Binding adapterFlagsBinding = ComponentBuilder.adapterFlags(component);
    Binding mediationClockBinding = ComponentBuilder.clock(component);
    // Built from four parent lookups and not memoized. RenderSchedulerFactory reads it together
    // with adModule, device state and the load timer.
    mediationConfigProvider = new MediationConfigFactory(adapterConfigBinding, adapterVersionsBinding, adapterFlagsBinding, mediationClockBinding);
    // Memoized timer shared by the render scheduler, adLoader's render flow and its last argument,
    // and adLoadTimerBinding.
    adLoadTimerProvider = Memoizer.memoize(AdLoadTimerFactory.create());
    Binding scheduleStateBinding = ComponentBuilder.deviceState(component);
    renderSchedulerProvider = Memoizer.memoize(new RenderSchedulerFactory(adModule, scheduleStateBinding, mediationConfigProvider, adLoadTimerProvider));
    adFormatInfoProvider = new AdFormatInfoFactory(appModule);
    Binding parserClientInfoBinding = ComponentBuilder.clientInfo(component);
    Binding parserSessionBinding = ComponentBuilder.appSessionId(component);
    Binding parserStateBinding = ComponentBuilder.deviceState(component);
    Binding parserTokenBinding = ComponentBuilder.tokenSource(component);
    // The response parser needs the render scheduler, session id and appContext
    // (appContextProvider), plus parent lookups for client info, session, device state and token
    // source.
    this.responseParserProvider = Memoizer.memoize(new ResponseParserFactory(renderSchedulerProvider, parserClientInfoBinding, sessionId, parserSessionBinding, appContext, adFormatInfoProvider, parserStateBinding, parserTokenBinding));
    // Hands out this graph before the constructor finishes. The factories that receive it must not
    // read the graph's later fields before construction ends.
    this.componentProvider = InstanceBinding.forComponent(this);
    Binding<Context> rendererContext;
    // rendererContext is appContextProvider, not contextProvider. Each renderer, loader and
    // adapter binding below that takes rendererContext reads the app context.
    this.rtbLoaderProvider = new RtbLoaderFactory(rendererContext = appContext, this.componentProvider);
    clientAdapterProvider = new ClientAdapterFactory(client);
    Binding rtbExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    Binding<TaskTracker> rendererTaskTracker;
    // rendererTaskTracker is taskTrackerProvider. The RTB, third-party and custom renderers share
    // it.
    this.rtbRendererProvider = new RtbRendererFactory(rendererTaskTracker = taskTracker, rtbExecutorBinding, this.rtbLoaderProvider, clientAdapterProvider);
    Binding webViewSchedulerBinding = ComponentBuilder.scheduledExecutor(component);
    Binding webViewFactoryBinding = ComponentBuilder.webViewFactory(component);
    webViewHelperProvider = Memoizer.memoize(new WebViewHelperFactory(timingContext, webViewSchedulerBinding, webViewFactoryBinding));
    paramsProvider = new ParamsFactory(paramsModule);
    AdapterRegistryFactory adapterRegistryFactory = AdapterRegistryFactories.create();
    Binding adapterTokenBinding = ComponentBuilder.tokenSource(component);
    Binding adapterClientInfoBinding = ComponentBuilder.clientInfo(component);
    Binding adapterCreatorBinding = ComponentBuilder.adapterCreator(component);
    // The adapter manager combines the adapter registry factory, app context, token source, web
    // view helper, client info, adapter creator, ad unit state and params.
    adapterManagerProvider = Memoizer.memoize(new AdapterManagerFactory(adapterRegistryFactory, rendererContext, adapterTokenBinding, webViewHelperProvider, adapterClientInfoBinding, adapterCreatorBinding, adUnitState, paramsProvider));
    Binding cacheClientInfoBinding = ComponentBuilder.clientInfo(component);
    adapterCacheProvider = Memoizer.memoize(new AdapterCacheFactory(rendererContext, cacheClientInfoBinding, adRequestConfig));
    Binding firstPartyUiBinding = ComponentBuilder.uiHandler(component);
    // The first-party loader takes the graph binding, app context, UI handler, adapter manager,
    // request config and adapter cache. The delayed and first-party renderers both read it.
    this.firstPartyLoaderProvider = new FirstPartyLoaderFactory(this.componentProvider, rendererContext, firstPartyUiBinding, adapterManagerProvider, adRequestConfig, adapterCacheProvider);
    Binding delayedSchedulerBinding = ComponentBuilder.scheduledExecutor(component);
    BackgroundExecutorFactory delayedRendererExecutor = BackgroundExecutorFactory.create();
    Binding<TimingListener> timingListener = timingListenerProvider;
    Binding<AdRenderer<BannerAd>> rtbRenderer = this.rtbRendererProvider;
    Binding<com.google.android.gms.internal.ads.fm> firstPartyLoader;
    // firstPartyLoader is assigned inline. The delayed renderer uses it with the ad event emitter,
    // a scheduled executor and an executor factory.
    this.delayedRendererProvider = new DelayedRendererFactory(this.componentProvider, firstPartyLoader = this.firstPartyLoaderProvider, adEventEmitterProvider, delayedSchedulerBinding, delayedRendererExecutor);
    firstPartyRendererProvider = new FirstPartyRendererFactory(adRequestConfig, this.delayedRendererProvider, firstPartyLoader);
    booleanProvider = new RendererFlagFactory(adRequestConfig);
    adViewConfigProvider = new AdViewConfigFactory(appModule);
    customRendererModuleProvider = new CustomRendererModuleFactory(customRendererModule);
    adModuleProvider = new AdModuleFactory(adModule);
    lifecycleModuleProvider = new LifecycleModuleFactory(lifecycleModule);
    Binding recursiveSettingsBinding = ComponentBuilder.renderSettings(component);
    // The recursive renderer reads render settings, view config, the custom renderer module,
    // adModule, lifecycleModule, params and the view group.
    recursiveRendererProvider = new RecursiveRendererFactory(recursiveSettingsBinding, adViewConfigProvider, customRendererModuleProvider, adModuleProvider, lifecycleModuleProvider, paramsProvider, viewGroup);
    Binding thirdPartyUiBinding = ComponentBuilder.uiHandler(component);
    thirdPartyLoaderProvider = new ThirdPartyLoaderFactory(rendererContext, this.componentProvider, thirdPartyUiBinding);
    Binding thirdPartyExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    Binding thirdPartyAdaptersBinding = ComponentBuilder.thirdPartyAdapters(component);
    thirdPartyRendererProvider = new ThirdPartyRendererFactory<>(rendererTaskTracker, thirdPartyExecutorBinding, thirdPartyAdaptersBinding, thirdPartyLoaderProvider);
    rendererSwitcherProvider = new RendererSwitcherFactory(booleanProvider, recursiveRendererProvider, thirdPartyRendererProvider);
    customAdapterProvider = new CustomAdapterFactory(customRendererModule);
    Binding customExecutorBinding = ComponentBuilder.backgroundExecutor(component);
    // The custom renderer reuses rendererContext, the graph binding and rendererTaskTracker, and
    // adds an executor and the custom adapter.
    customRendererProvider = new CustomRendererFactory(rendererContext, this.componentProvider, rendererTaskTracker, customExecutorBinding, customAdapterProvider);
    // Renderers looked up by the name the ad response asks for.
    BindingMapBuilder rendererMapBuilder = BindingMaps.builder(7);
    rendererMapBuilder.put("RtbRendererBanner", rtbRenderer);
    rendererMapBuilder.put("FirstPartyRendererBanner", firstPartyRendererProvider);
    // The switcher and the two renderers it is built over are each registered, so three keys here
    // lead to the recursive or third-party renderer.
    rendererMapBuilder.put("RecursiveRendererSwitcher", rendererSwitcherProvider);
    rendererMapBuilder.put("ThirdPartyRendererBanner", thirdPartyRendererProvider);
    rendererMapBuilder.put("FirstPartyDelayBannerRenderer", this.delayedRendererProvider);
    rendererMapBuilder.put("CustomRenderer", customRendererProvider);
    rendererMapBuilder.put("RecursiveRendererBanner", recursiveRendererProvider);
    rendererMapProvider = rendererMapBuilder.build();
    // Memoized, so rendererSource() and adLoader both fetch from one wrapped binding over the map.
    rendererSwitchProvider = Memoizer.memoize(new RendererSwitchFactory<>(rendererMapProvider));
    Binding<AdRequestTracker> biddingRequestTracker;
    // biddingRequestTracker is requestTrackerProvider. The tap, close, clicked, left-app and
    // loaded bidding listeners all take it.
    biddingTapListenerProvider = new BiddingTapListenerFactory(biddingModule, biddingRequestTracker = requestTracker);
    BackgroundExecutorFactory requestTapExecutor = BackgroundExecutorFactory.create();
    Binding<com.google.android.gms.internal.ads.qk> listenerRequestContext;
    // listenerRequestContext is requestContextProvider. It is reused for the network, clicked,
    // left-app and loaded request listeners.
    requestTapListenerProvider = Memoizer.memoize(new RequestTapListenerFactory(listenerRequestContext = requestContext, (Binding) requestTapExecutor));
    BindingSetBuilder tapListenerBuilder = BindingSets.builder(2, 0);
    tapListenerBuilder.add(biddingTapListenerProvider);
    tapListenerBuilder.add(requestTapListenerProvider);
    tapListenersProvider = tapListenerBuilder.build();
    tapEmitterProvider = Memoizer.memoize(new AdTapEmitterFactory(tapListenersProvider));
    Binding trackingContextBinding = ComponentBuilder.applicationContext(component);
    Binding trackingUiBinding = ComponentBuilder.uiHandler(component);
    TimeSource timeSource = TimeSources.create();
    Binding trackingUrlsBinding = ComponentBuilder.trackingUrls(component);
    Binding trackingConfigBinding = ComponentBuilder.trackingConfig(component);
    Binding trackingClientBinding = ComponentBuilder.trackingClient(component);
    RandomSource randomSource = RandomSources.create();
    // The tracking config takes the application context, UI handler, a new TimeSource, tracking
    // URLs, config and client, and a new RandomSource.
    trackingConfigProvider = new TrackingConfigFactory(trackingContextBinding, trackingUiBinding, timeSource, trackingUrlsBinding, trackingConfigBinding, trackingClientBinding, randomSource);
    deviceInfoLoaderProvider = new DeviceInfoLoaderFactory(rendererContext);
    UiExecutorFactory uiExecutorFactory = UiExecutorFactory.create();
    BackgroundExecutorFactory networkFetcherExecutor = BackgroundExecutorFactory.create();
    networkFetcherProvider = new NetworkFetcherFactory(uiExecutorFactory, networkFetcherExecutor, deviceInfoLoaderProvider, trackingConfigProvider);
    BackgroundExecutorFactory networkHandlerExecutor = BackgroundExecutorFactory.create();
    Binding networkSchedulerBinding = ComponentBuilder.scheduledExecutor(component);
    // The network handler needs the fetcher, an executor, the parent scheduler and the latency
    // store. adLoader registers this binding under the name "Network".
    networkHandlerProvider = new NetworkHandlerFactory(adRequestConfig, networkFetcherProvider, networkHandlerExecutor, networkSchedulerBinding, latencyStore);
    BackgroundExecutorFactory requestNetworkExecutor = BackgroundExecutorFactory.create();
    requestNetworkListenerProvider = Memoizer.memoize(new RequestNetworkListenerFactory(listenerRequestContext, (Binding) requestNetworkExecutor));
    Binding reportClientInfoBinding = ComponentBuilder.clientInfo(component);
    Binding reportStorageBinding = ComponentBuilder.storageAccess(component);
    reportSenderProvider = Memoizer.memoize(new ReportSenderFactory(timingContext, adRequestConfig, reportClientInfoBinding, mobileSettings, reportStorageBinding));
    // The report listener pairs reportingModule with the memoized report sender. adLoader adds it
    // to its request listeners.
    reportListenerProvider = Memoizer.memoize(new ReportListenerFactory(reportingModule, reportSenderProvider));
    BackgroundExecutorFactory signalRequestExecutor = BackgroundExecutorFactory.create();
    Binding<SignalPipeline> listenerSignalPipeline;
    Binding<SessionTracker> listenerSessionTracker;
    // listenerSignalPipeline and listenerSessionTracker alias the pipeline and session tracker.
    // The signal loaded listener reuses both.
    signalRequestListenerProvider = Memoizer.memoize(new SignalRequestListenerFactory(listenerSignalPipeline = signalPipeline, (Binding) signalRequestExecutor, listenerSessionTracker = sessionTracker));
    Binding cacheServicesBinding = ComponentBuilder.systemServices(component);
    cacheCleanerProvider = new CacheCleanerFactory(timingContext, cacheServicesBinding);
    BackgroundExecutorFactory cacheListenerExecutor = BackgroundExecutorFactory.create();
    cacheListenerProvider = Memoizer.memoize(new CacheListenerFactory(cacheCleanerProvider, (Binding) cacheListenerExecutor));
    BackgroundExecutorFactory scheduledOpenExecutor = BackgroundExecutorFactory.create();
    Binding<com.google.android.gms.internal.ads.sk> listenerScheduledTask;
    // listenerScheduledTask is scheduledTaskProvider. The close, clicked, left-app, app event and
    // loaded scheduled sets reuse it.
    scheduledOpenListenersProvider = new ScheduledOpenListenersFactory(listenerModule, listenerScheduledTask = scheduledTask, (Binding) scheduledOpenExecutor);
    openListenersProvider = new OpenListenersFactory(adModule);
    biddingCloseListenerProvider = new BiddingCloseListenerFactory(biddingModule, biddingRequestTracker);
    BackgroundExecutorFactory scheduledCloseExecutor = BackgroundExecutorFactory.create();
    scheduledCloseListenersProvider = new ScheduledCloseListenersFactory(listenerModule, listenerScheduledTask, (Binding) scheduledCloseExecutor);
    closeListenersProvider = new CloseListenersFactory(adModule);
    biddingClickedListenerProvider = new BiddingClickedListenerFactory(biddingModule, biddingRequestTracker);
    BackgroundExecutorFactory requestClickedExecutor = BackgroundExecutorFactory.create();
    requestClickedListenerProvider = Memoizer.memoize(new RequestClickedListenerFactory(listenerRequestContext, (Binding) requestClickedExecutor));
    BackgroundExecutorFactory scheduledClickedExecutor = BackgroundExecutorFactory.create();
    scheduledClickedListenersProvider = new ScheduledClickedListenersFactory(listenerModule, listenerScheduledTask, (Binding) scheduledClickedExecutor);
    clickedListenersProvider = new ClickedListenersFactory(adModule);
    biddingLeftAppListenerProvider = new BiddingLeftAppListenerFactory(biddingModule, biddingRequestTracker);
    BackgroundExecutorFactory requestLeftAppExecutor = BackgroundExecutorFactory.create();
    requestLeftAppListenerProvider = Memoizer.memoize(new RequestLeftAppListenerFactory(listenerRequestContext, (Binding) requestLeftAppExecutor));
    BackgroundExecutorFactory scheduledLeftAppExecutor = BackgroundExecutorFactory.create();
    scheduledLeftAppListenersProvider = new ScheduledLeftAppListenersFactory(listenerModule, listenerScheduledTask, (Binding) scheduledLeftAppExecutor);
    leftAppListenersProvider = new LeftAppListenersFactory(adModule);
    mediaListenersProvider = new MediaListenersFactory(adModule);
    this.initListenersProvider = new InitListenersFactory(adModule);
    this.biddingLoadedListenerProvider = Memoizer.memoize(new BiddingLoadedListenerFactory(biddingModule, biddingRequestTracker));
    BackgroundExecutorFactory requestLoadedExecutor = BackgroundExecutorFactory.create();
    requestLoadedListenerProvider = Memoizer.memoize(new RequestLoadedListenerFactory(listenerRequestContext, (Binding) requestLoadedExecutor));
    BackgroundExecutorFactory signalLoadedExecutor = BackgroundExecutorFactory.create();
    signalLoadedListenerProvider = Memoizer.memoize(new SignalLoadedListenerFactory(listenerSignalPipeline, (Binding) signalLoadedExecutor, listenerSessionTracker));
    BackgroundExecutorFactory timingLoadedExecutor = BackgroundExecutorFactory.create();
    timingLoadedListenerProvider = Memoizer.memoize(new TimingLoadedListenerFactory(timingListener, (Binding) timingLoadedExecutor));
    shownListenersProvider = new ShownListenersFactory(adModule);
    BackgroundExecutorFactory scheduledAppEventExecutor = BackgroundExecutorFactory.create();
    scheduledAppEventListenersProvider = new ScheduledAppEventListenersFactory(listenerModule, listenerScheduledTask, (Binding) scheduledAppEventExecutor);
    appEventListenersProvider = new AppEventListenersFactory(adModule);
    // Two whole sets and no single entries, matching builder(0, 2).
    BindingSetBuilder appEventListenerBuilder = BindingSets.builder(0, 2);
    appEventListenerBuilder.addAll(scheduledAppEventListenersProvider);
    appEventListenerBuilder.addAll(appEventListenersProvider);
    allAppEventListenersProvider = appEventListenerBuilder.build();
    this.appEventEmitterProvider = Memoizer.memoize(new AppEventEmitterFactory(allAppEventListenersProvider));
    metadataListenersProvider = new MetadataListenersFactory(adModule);
    adListenerSetProvider = new AdListenerSetFactory(adModule);
    videoListenersProvider = new VideoListenersFactory(adModule);
    lifecycleObserverProvider = new LifecycleObserverFactory(lifecycleModule);
    BackgroundExecutorFactory scheduledLoadedExecutor = BackgroundExecutorFactory.create();
    scheduledLoadedListenersProvider = new ScheduledLoadedListenersFactory(listenerModule, listenerScheduledTask, (Binding) scheduledLoadedExecutor);
    loadedListenersProvider = new LoadedListenersFactory(adModule);
    lateLoadedListenersProvider = new LateLoadedListenersFactory(adModule);
    frameworkMetricsProvider = new FrameworkMetricsFactory(adModule);
    failedListenersProvider = new FailedListenersFactory(adModule);
    BackgroundExecutorFactory eventLoggerFailedExecutor = BackgroundExecutorFactory.create();
    // Not memoized. It pairs the event logger with its own executor for failure events.
    eventLoggerFailedListenerProvider = new EventLoggerFailedListenerFactory(eventLogger, (Binding) eventLoggerFailedExecutor);
    lifecycleTrackerProvider = new LifecycleTrackerFactory(lifecycleModule);
    consentListenersProvider = new ConsentListenersFactory(adModule);
    // One whole set, matching builder(0, 1). The emitter reads this set and not
    // consentListenersProvider directly.
    BindingSetBuilder consentListenerBuilder = BindingSets.builder(0, 1);
    consentListenerBuilder.addAll(consentListenersProvider);
    allConsentListenersProvider = consentListenerBuilder.build();
    consentEmitterProvider = Memoizer.memoize(new ConsentEmitterFactory(allConsentListenersProvider));
    impressionListenersProvider = new ImpressionListenersFactory(adModule);
    revenueListenersProvider = new RevenueListenersFactory(adModule);
  }

  /**
   * Builds the scheduled loaded listener set on demand from scheduledTaskProvider's value and
   * SharedExecutors.background. Both the executor and the returned set go through
   * Checks.checkNotNull. scheduledLoadedListenersProvider, by contrast, uses its own executor
   * factory.
   */
  public static Set scheduledLoadedListeners(AdComponentGraph graph) {
    com.google.android.gms.internal.ads.sk scheduledTask = graph.scheduledTaskProvider.get();
    TaskExecutor executor = SharedExecutors.background;
    Checks.checkNotNull(executor);
    Set<EventHandler<LoadedListener>> listeners = ListenerModule.scheduledLoadedListeners(scheduledTask, executor);
    Checks.checkNotNull(listeners);
    return listeners;
  }

  /**
   * Creates a new EventHandler on each call that pairs the memoized event logger with
   * SharedExecutors.background. adLoader builds the same pairing inline for its request listeners.
   */
  public static EventHandler eventLoggerListener(AdComponentGraph graph) {
    com.google.android.gms.internal.ads.el eventLogger = graph.eventLoggerProvider.get();
    TaskExecutor executor = SharedExecutors.background;
    Checks.checkNotNull(executor);
    return new EventHandler<>(eventLogger, executor);
  }

  /**
   * Reads the context from the parent's appInfo on every call, not from contextProvider or
   * appContextProvider.
   */
  public final Context appContext() {
    Context context = ComponentBuilder.appInfo(component).context();
    Checks.checkNotNull(context);
    return context;
  }

  /**
   * Reads settings from the parent's sdkEnvironment binding on each call, not from
   * mobileSettingsProvider.
   */
  public final MobileSettings mobileSettings() {
    return ((com.google.android.gms.internal.ads.ug) ComponentBuilder.sdkEnvironment(component).get()).l();
  }

  /**
   * Calls getApplicationInfo() on appContextProvider's Context and does not go through
   * applicationInfoProvider.
   */
  public final ApplicationInfo applicationInfo() {
    ApplicationInfo applicationInfo = appContextProvider.get().getApplicationInfo();
    Checks.checkNotNull(applicationInfo);
    return applicationInfo;
  }

  /**
   * Returns the value of the memoized emitter built over adModule and adListenersProvider.
   */
  @Override
  public final AdEventEmitter adEventEmitter() {
    return adEventEmitterProvider.get();
  }

  /**
   * Builds a banner loader from twelve parts, fetching values from bindings now: request loader,
   * request config, task tracker, settings applier, render flow, tap emitter, ad settings,
   * tracking loader, request info, executor, network request handler and load timer. Objects
   * created with new here are new on each call.
   */
  @Override
  public final com.google.android.gms.internal.ads.ui<BannerAd> adLoader() {
    ComponentBuilder parent = component;
    Context context = appContext();
    zzcct versionInfo = ComponentBuilder.appInfo(component).versionInfo();
    Checks.checkNotNull(versionInfo);
    AdRequestConfig requestConfig = AdRequestConfigFactory.provide(this.appModule);
    // The shared background executor is read once into executor. It is reused for most signals,
    // the render flow, the tracking loader and the network handler. The many
    // checkNotNull(executor) calls below all check this one local.
    TaskExecutor executor = SharedExecutors.background;
    Checks.checkNotNull(executor);
    com.google.android.gms.internal.ads.rl requestLoader = new com.google.android.gms.internal.ads.rl(parent, context, versionInfo, requestConfig,
        executor, "banner");
    AdRequestConfig loaderConfig = AdRequestConfigFactory.provide(this.appModule);
    TaskTracker taskTracker = taskTrackerProvider.get();
    // The NPA setting is built on its own from the parent's measurement settings. It is passed to
    // SettingsApplier.create ahead of the map.
    com.google.android.gms.internal.ads.at npaSetting = com.google.android.gms.internal.ads.at.b("setAppMeasurementNPA",
        MeasurementNpaSetting.create(ComponentBuilder.measurementSettings(component)));
    // The 8 matches the eight puts that follow, each keyed by a setting name string.
    SettingMapBuilder settings = com.google.android.gms.internal.ads.at.c(8);
    Context cookieContext = appContextProvider.get();
    settings.put("setCookie", new CookieSetting(cookieContext));
    com.google.android.gms.internal.ads.pp renderPreferences = (com.google.android.gms.internal.ads.pp) ComponentBuilder.renderPreferences(component).get();
    settings.put("setRenderInBrowser", new RenderInBrowserSetting(renderPreferences));
    // The memoized content URL setting is cast to SettingHandler to go in the map beside the newly
    // constructed handlers.
    settings.put("contentUrlOptedOutSetting", (SettingHandler) contentUrlSettingProvider.get());
    MobileSettings contentSettings = mobileSettings();
    settings.put("contentVerticalOptedOutSetting", new ContentVerticalSetting(contentSettings));
    Context consentContext = appContext();
    settings.put("setAppMeasurementConsentConfig", new ConsentConfigSetting(consentContext));
    // Each of these three settings calls get() on the debug settings lookup separately.
    settings.put("setInspectorGesture", InspectorGestureSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.debugSettings(component).get()));
    settings.put("setTestMode", TestModeSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.debugSettings(component).get()));
    settings.put("setPolicyViolations", PolicyViolationsSetting.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.debugSettings(component).get()));
    com.google.android.gms.internal.ads.hi settingsHandler = SettingsApplier.create(npaSetting, settings.build());
    TaskTracker renderTaskTracker = taskTrackerProvider.get();
    RenderScheduler renderScheduler = renderSchedulerProvider.get();
    AdEventEmitter eventEmitter = adEventEmitterProvider.get();
    ResponseParser responseParser = responseParserProvider.get();
    AdResponseHandler responseHandler = (AdResponseHandler) ComponentBuilder.responseHandler(component).get();
    RendererSource rendererSource = rendererSwitchProvider.get();
    Checks.checkNotNull(executor);
    ScheduledExecutorService scheduler = (ScheduledExecutorService) ComponentBuilder.scheduledExecutor(component).get();
    AdLoadTimer loadTimer = adLoadTimerProvider.get();
    // Render flow arguments: task tracker, render scheduler, event emitter, response parser, the
    // parent's response handler, the renderer switch, executor, scheduler and load timer.
    zm renderFlow = new zm<>(renderTaskTracker, renderScheduler, eventEmitter, responseParser, responseHandler, rendererSource, executor, scheduler, loadTimer);
    AdTapEmitter tapEmitter = tapEmitterProvider.get();
    AdSettings settingsSnapshot = this.adSettings;
    Checks.checkNotNull(executor);
    Context deviceContext = ComponentBuilder.appInfo(component).context();
    Checks.checkNotNull(deviceContext);
    DeviceInfoReader deviceInfoReader = new DeviceInfoReader(deviceContext);
    // The tracking config binding is passed through Memoizer.lazy and not resolved with get(), as
    // is the package version at the packageVersion local.
    LazyValue trackingConfig = Memoizer.lazy(trackingConfigProvider);
    com.google.android.gms.internal.ads.sl trackingLoader = new com.google.android.gms.internal.ads.sl(executor, deviceInfoReader, trackingConfig);
    TaskTracker signalTaskTracker = taskTrackerProvider.get();
    zzcct signalVersionInfo = ComponentBuilder.appInfo(component).versionInfo();
    Checks.checkNotNull(signalVersionInfo);
    ApplicationInfo appInfo = applicationInfo();
    String packageName = appContext().getPackageName();
    Checks.checkNotNull(packageName);
    // ExperimentIds.list() fills the position where the constructor's RequestInfoFactory gets
    // SupportedFormatsFactory.
    List<String> experimentIds = ExperimentIds.list();
    PackageInfo packageInfo = packageInfoProvider.get();
    LazyValue packageVersion = Memoizer.lazy(stringOptionalProvider);
    MobileSettings signalSettings = mobileSettings();
    String requestNonce = requestNonceProvider.get();
    Checks.checkNotNull(executor);
    // These four inputs match layoutSignalProvider's: a background executor, a context, the
    // request config and the view group.
    TaskExecutor layoutExecutor = (TaskExecutor) ComponentBuilder.backgroundExecutor(component).get();
    Context layoutContext = appContext();
    AdRequestConfig layoutConfig = AdRequestConfigFactory.provide(this.appModule);
    ViewGroup layoutView = viewSource.viewGroup();
    zn layoutSignal = new zn(layoutExecutor, layoutContext, layoutConfig, layoutView);
    TaskExecutor viewExecutor = (TaskExecutor) ComponentBuilder.backgroundExecutor(component).get();
    ViewGroup signalView = viewSource.viewGroup();
    Context viewContext = appContextProvider.get();
    // The "banner" key set takes the place of stringSetProvider from the constructor. The context
    // and keys signals get their own "banner" sets.
    com.google.android.gms.internal.ads.et bannerKeys = com.google.android.gms.internal.ads.et.n("banner");
    com.google.android.gms.internal.ads.ho viewSignal = new com.google.android.gms.internal.ads.ho(viewExecutor, signalView, viewContext,
        bannerKeys);
    // The request id is read from the tracker's current value. The app session id comes from the
    // parent lookup.
    String requestId = requestTrackerProvider.get().requestId();
    Checks.checkNotNull(requestId);
    String appSessionId = (String) ComponentBuilder.appSessionId(component).get();
    AdRequestTracker requestTracker = requestTrackerProvider.get();
    zp signalConfig = signalConfigProvider.get();
    AdRequestConfig requestIdConfig = AdRequestConfigFactory.provide(this.appModule);
    RequestIdSignal requestIdSignal = new RequestIdSignal(requestId, appSessionId, requestTracker, signalConfig, requestIdConfig);
    SettingsSignalSource settingsSource = (SettingsSignalSource) ComponentBuilder.settingsSource(component).get();
    AdRequestConfig settingsConfig = AdRequestConfigFactory.provide(this.appModule);
    Context settingsContext = appContext();
    com.google.android.gms.internal.ads.ug environment = (com.google.android.gms.internal.ads.ug) ComponentBuilder.sdkEnvironment(component).get();
    SettingsSignal settingsSignal = new SettingsSignal(settingsSource, settingsConfig, settingsContext, environment);
    DeviceSignal deviceSignal = DeviceSignalFactory.create((DeviceState) ComponentBuilder.deviceState(component).get(), AdRequestConfigFactory.provide(this.appModule));
    TaskExecutor contextExecutor = (TaskExecutor) ComponentBuilder.backgroundExecutor(component).get();
    Context signalContext = appContext();
    com.google.android.gms.internal.ads.et contextKeys = com.google.android.gms.internal.ads.et.n("banner");
    com.google.android.gms.internal.ads.lo contextSignal = new com.google.android.gms.internal.ads.lo(contextExecutor, signalContext, contextKeys);
    // 25 slots follow the six named signals, giving the same 31 sources, in the same order, as
    // adapterSetProvider. Slot k here is the (k + 7)th add in the constructor.
    SignalSource[] signalSources = new SignalSource[25];
    TaskExecutor storageExecutor = (TaskExecutor) ComponentBuilder.backgroundExecutor(component).get();
    com.google.android.gms.internal.ads.ok cacheSettings = (com.google.android.gms.internal.ads.ok) ComponentBuilder.cacheSettings(component).get();
    com.google.android.gms.internal.ads.al storageAccess = (com.google.android.gms.internal.ads.al) ComponentBuilder.storageAccess(component).get();
    StorageSettings storageConfig = (StorageSettings) ComponentBuilder.storageConfig(component).get();
    signalSources[0] = new com.google.android.gms.internal.ads.ao(storageExecutor, cacheSettings, storageAccess, storageConfig);
    Context screenContext = appContextProvider.get();
    Checks.checkNotNull(executor);
    signalSources[1] = new ScreenSignal(screenContext, executor);
    signalSources[2] = KeysSignalFactory.create(com.google.android.gms.internal.ads.et.n("banner"));
    Checks.checkNotNull(executor);
    Bundle extras = ExtrasFactory.provide(this.appModule);
    signalSources[3] = new com.google.android.gms.internal.ads.mo(executor, extras);
    Context localeContext = appContext();
    Checks.checkNotNull(executor);
    signalSources[4] = DeviceLocaleSignalFactory.create(localeContext, executor);
    signalSources[5] = PackageSignalFactory.create(applicationInfo(), packageInfoProvider.get());
    signalSources[6] = ConfigSignalFactory.create(configSource);
    Checks.checkNotNull(executor);
    AdRequestConfig versionConfig = AdRequestConfigFactory.provide(this.appModule);
    zzcct appVersionInfo = ComponentBuilder.appInfo(component).versionInfo();
    Checks.checkNotNull(appVersionInfo);
    VersionInfo sdkVersionInfo = ((com.google.android.gms.internal.ads.ug) ComponentBuilder.sdkEnvironment(component).get()).o();
    signalSources[7] = new bo(executor, versionConfig, appVersionInfo, sdkVersionInfo);
    Checks.checkNotNull(executor);
    Context appSignalContext = appContext();
    signalSources[8] = new co(executor, appSignalContext);
    OptionalValue<String> token = tokenOptionalProvider.get();
    Checks.checkNotNull(executor);
    signalSources[9] = new TokenSignal(token, executor);
    Checks.checkNotNull(executor);
    Context platformContext = appContext();
    zzcct platformVersionInfo = ComponentBuilder.appInfo(component).versionInfo();
    Checks.checkNotNull(platformVersionInfo);
    signalSources[10] = new com.google.android.gms.internal.ads.po(executor, platformContext, platformVersionInfo);
    // Slots 11 and 13 are the parent's settings source and extra signal source, cast to
    // SignalSource, mirroring the two direct parent entries in the constructor.
    signalSources[11] = (SignalSource) ComponentBuilder.settingsSource(component).get();
    Checks.checkNotNull(executor);
    Context telephonyContext = appContext();
    signalSources[12] = new com.google.android.gms.internal.ads.to(executor, telephonyContext);
    signalSources[13] = (SignalSource) ComponentBuilder.extraSignalSource(component).get();
    Checks.checkNotNull(executor);
    signalSources[14] = new StaticSignal(executor);
    com.google.android.gms.internal.ads.ig systemServices = (com.google.android.gms.internal.ads.ig) ComponentBuilder.systemServices(component).get();
    Checks.checkNotNull(executor);
    Context audioContext = appContext();
    signalSources[15] = new com.google.android.gms.internal.ads.oo(systemServices, executor, audioContext);
    Checks.checkNotNull(executor);
    signalSources[16] = new NetworkSignal(executor);
    Checks.checkNotNull(executor);
    com.google.android.gms.internal.ads.pp renderSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.renderPreferences(component).get();
    signalSources[17] = new com.google.android.gms.internal.ads.jo(executor, renderSettings);
    Checks.checkNotNull(executor);
    signalSources[18] = EnvironmentSignalFactory.create(executor, (com.google.android.gms.internal.ads.ug) ComponentBuilder.sdkEnvironment(component).get());
    Checks.checkNotNull(executor);
    ScheduledExecutorService adapterScheduler = (ScheduledExecutorService) ComponentBuilder.scheduledExecutor(component).get();
    AdapterRegistry adapterRegistry = (AdapterRegistry) ComponentBuilder.adapterRegistry(component).get();
    Context adapterContext = appContextProvider.get();
    AdRequestConfig adapterConfig = AdRequestConfigFactory.provide(this.appModule);
    com.google.android.gms.internal.ads.on clientInfo = clientProvider.get();
    // Slot 19 needs the parent's scheduled executor and adapter registry, the app context, request
    // config and client value.
    signalSources[19] = new com.google.android.gms.internal.ads.no(executor, adapterScheduler, "banner", adapterRegistry, adapterContext, adapterConfig, clientInfo);
    Checks.checkNotNull(executor);
    signalSources[20] = ResourceSignalFactory.create(executor, appContext());
    signalSources[21] = AdSizeSignalFactory.create(adSize);
    signalSources[22] = AppIdSignalFactory.create(requestNonceProvider.get(), sdkVersionProvider.get());
    Checks.checkNotNull(executor);
    com.google.android.gms.internal.ads.pk mediationOptions = (com.google.android.gms.internal.ads.pk) ComponentBuilder.mediationOptions(component).get();
    AdRequestConfig mediationConfig = AdRequestConfigFactory.provide(this.appModule);
    signalSources[23] = new com.google.android.gms.internal.ads.eo(executor, mediationOptions, mediationConfig, "banner");
    signalSources[24] = PolicySignalFactory.create((TaskExecutor) ComponentBuilder.backgroundExecutor(component).get(), (com.google.android.gms.internal.ads.ll) ComponentBuilder.debugSettings(component).get());
    // The six leading signals and the 25-slot array are combined in this order to form the signal
    // set that the collector below reads.
    com.google.android.gms.internal.ads.et signalSet = com.google.android.gms.internal.ads.et.o(layoutSignal, viewSignal, requestIdSignal, settingsSignal, deviceSignal, contextSignal,
        signalSources);
    SignalCollector signalCollector = new SignalCollector<>(executor, signalSet);
    // Request info takes the task tracker, version info, application info, package name,
    // experiment ids, package info, lazy package version, settings, nonce and the new signal
    // collector.
    com.google.android.gms.internal.ads.xi requestInfo = new com.google.android.gms.internal.ads.xi(signalTaskTracker, signalVersionInfo, appInfo,
        packageName, experimentIds, packageInfo, packageVersion, signalSettings, requestNonce, signalCollector);
    Checks.checkNotNull(executor);
    // The network handler binding is registered under the name "Network". It is used only by the
    // network request handler passed to the loader.
    com.google.android.gms.internal.ads.at networkHandler = com.google.android.gms.internal.ads.at.b("Network", networkHandlerProvider);
    Checks.checkNotNull(executor);
    // The 8 equals the eight contributions that follow, in this order: bidding, network, report
    // and signal request listeners; the scheduled set; adModule's set; the event logger handler;
    // the cache listener.
    com.google.android.gms.internal.ads.dt requestListeners = com.google.android.gms.internal.ads.et.s(8);
    requestListeners.f(BiddingModule.requestListener(requestTrackerProvider.get()));
    requestListeners.f((EventHandler<RequestListener>) requestNetworkListenerProvider.get());
    requestListeners.f((EventHandler<RequestListener>) reportListenerProvider.get());
    requestListeners.f((EventHandler<RequestListener>) signalRequestListenerProvider.get());
    com.google.android.gms.internal.ads.sk scheduledTask = this.scheduledTaskProvider.get();
    Checks.checkNotNull(executor);
    Set<EventHandler<RequestListener>> scheduledListeners = ListenerModule.scheduledRequestListeners(scheduledTask, executor);
    Checks.checkNotNull(scheduledListeners);
    // The scheduled request listener set is built on demand from scheduledTaskProvider and the
    // shared executor, and is null-checked before it is added.
    requestListeners.g(scheduledListeners);
    requestListeners.g(adModule.requestListeners());
    com.google.android.gms.internal.ads.el eventLogger = eventLoggerProvider.get();
    Checks.checkNotNull(executor);
    requestListeners.f(new EventHandler<>(eventLogger, executor));
    requestListeners.f((EventHandler<RequestListener>) cacheListenerProvider.get());
    com.google.android.gms.internal.ads.et listenerSet = requestListeners.h();
    RequestListenerSet requestListenerSet = new RequestListenerSet(listenerSet);
    // The network request handler pairs the named network handler with the executor and the
    // wrapped request listener set. The load timer is fetched again for the final argument.
    return BannerLoaderFactory.create(requestLoader, loaderConfig, taskTracker, settingsHandler, renderFlow, tapEmitter, settingsSnapshot, trackingLoader, requestInfo, executor, new NetworkRequestHandler(networkHandler, executor, requestListenerSet), adLoadTimerProvider.get());
  }

  @Override
  public final RendererSource<BannerAd> rendererSource() {
    return rendererSwitchProvider.get();
  }

  /**
   * Creates a new nested banner component on each call from this graph, the params and the module.
   * The fourth argument is null.
   */
  @Override
  public final BannerComponent bannerComponent(AdRequestParams params, BannerViewModule module) {
    return new BannerComponentImpl(this, params, module, null);
  }

  /**
   * Creates a new renderer component on each call in the same way as bannerComponent, also with
   * null as the fourth argument.
   */
  @Override
  public final RendererComponent rendererComponent(AdRequestParams params, RendererViewModule module) {
    return new RendererComponentImpl(this, params, module, null);
  }

  /**
   * Like the other static accessors, returns the Binding field itself, so the nested component
   * calls get() when it needs the value. The module accessors return the stored module instead.
   */
  public static Binding lifecycleObserverBinding(AdComponentGraph graph) {
    return graph.lifecycleObserverProvider;
  }

  public static Binding impressionListenersBinding(AdComponentGraph graph) {
    return graph.impressionListenersProvider;
  }

  public static Binding paramsBinding(AdComponentGraph graph) {
    return graph.paramsProvider;
  }

  public static Binding revenueListenersBinding(AdComponentGraph graph) {
    return graph.revenueListenersProvider;
  }

  public static Binding consentEmitterBinding(AdComponentGraph graph) {
    return graph.consentEmitterProvider;
  }

  public static Binding appEventEmitterBinding(AdComponentGraph graph) {
    return graph.appEventEmitterProvider;
  }

  /**
   * Returns appContextProvider. contextBinding returns the separate contextProvider.
   */
  public static Binding appContextBinding(AdComponentGraph graph) {
    return graph.appContextProvider;
  }

  public static AppModule appModule(AdComponentGraph graph) {
    return graph.appModule;
  }

  public static Binding timingLoadedListenerBinding(AdComponentGraph graph) {
    return graph.timingLoadedListenerProvider;
  }

  public static AdModule adModule(AdComponentGraph graph) {
    return graph.adModule;
  }

  public static Binding signalLoadedListenerBinding(AdComponentGraph graph) {
    return graph.signalLoadedListenerProvider;
  }

  public static Binding requestLoadedListenerBinding(AdComponentGraph graph) {
    return graph.requestLoadedListenerProvider;
  }

  public static Binding biddingLoadedListenerBinding(AdComponentGraph graph) {
    return graph.biddingLoadedListenerProvider;
  }

  public static Binding adLoadTimerBinding(AdComponentGraph graph) {
    return graph.adLoadTimerProvider;
  }

  public static LifecycleModule lifecycleModule(AdComponentGraph graph) {
    return graph.lifecycleModule;
  }

  public static Binding contextBinding(AdComponentGraph graph) {
    return graph.contextProvider;
  }

  public static Binding openListenersBinding(AdComponentGraph graph) {
    return graph.openListenersProvider;
  }

  public static Binding scheduledOpenListenersBinding(AdComponentGraph graph) {
    return graph.scheduledOpenListenersProvider;
  }

  public static Binding responseParserBinding(AdComponentGraph graph) {
    return graph.responseParserProvider;
  }

  public static Binding webViewHelperBinding(AdComponentGraph graph) {
    return graph.webViewHelperProvider;
  }

  public static Binding closeListenersBinding(AdComponentGraph graph) {
    return graph.closeListenersProvider;
  }

  public static Binding scheduledCloseListenersBinding(AdComponentGraph graph) {
    return graph.scheduledCloseListenersProvider;
  }

  public static Binding biddingCloseListenerBinding(AdComponentGraph graph) {
    return graph.biddingCloseListenerProvider;
  }

  public static Binding requestNonceBinding(AdComponentGraph graph) {
    return graph.requestNonceProvider;
  }

  public static Binding clickedListenersBinding(AdComponentGraph graph) {
    return graph.clickedListenersProvider;
  }

  public static Binding scheduledClickedListenersBinding(AdComponentGraph graph) {
    return graph.scheduledClickedListenersProvider;
  }

  public static Binding requestClickedListenerBinding(AdComponentGraph graph) {
    return graph.requestClickedListenerProvider;
  }

  public static Binding biddingClickedListenerBinding(AdComponentGraph graph) {
    return graph.biddingClickedListenerProvider;
  }

  public static Binding mediaListenersBinding(AdComponentGraph graph) {
    return graph.mediaListenersProvider;
  }

  public static Binding leftAppListenersBinding(AdComponentGraph graph) {
    return graph.leftAppListenersProvider;
  }

  public static Binding scheduledLeftAppListenersBinding(AdComponentGraph graph) {
    return graph.scheduledLeftAppListenersProvider;
  }

  public static Binding requestLeftAppListenerBinding(AdComponentGraph graph) {
    return graph.requestLeftAppListenerProvider;
  }

  public static Binding biddingLeftAppListenerBinding(AdComponentGraph graph) {
    return graph.biddingLeftAppListenerProvider;
  }

  public static Binding initListenersBinding(AdComponentGraph graph) {
    return graph.initListenersProvider;
  }

  public static Binding shownListenersBinding(AdComponentGraph graph) {
    return graph.shownListenersProvider;
  }

  public static Binding metadataListenersBinding(AdComponentGraph graph) {
    return graph.metadataListenersProvider;
  }

  /**
   * Returns adListenerSetProvider, the set from AdListenerSetFactory, not the seven-part
   * adListenersProvider.
   */
  public static Binding adListenersBinding(AdComponentGraph graph) {
    return graph.adListenerSetProvider;
  }

  public static Binding videoListenersBinding(AdComponentGraph graph) {
    return graph.videoListenersProvider;
  }

  public static Binding adRequestConfigBinding(AdComponentGraph graph) {
    return graph.adRequestConfigProvider;
  }

  public static Binding lateLoadedListenersBinding(AdComponentGraph graph) {
    return graph.lateLoadedListenersProvider;
  }

  public static Binding loadedListenersBinding(AdComponentGraph graph) {
    return graph.loadedListenersProvider;
  }

  /**
   * Returns the binding built in the constructor with its own executor factory. The static
   * scheduledLoadedListeners instead builds a set with SharedExecutors.background.
   */
  public static Binding scheduledLoadedListenersBinding(AdComponentGraph graph) {
    return graph.scheduledLoadedListenersProvider;
  }

  public static Binding eventLoggerFailedListenerBinding(AdComponentGraph graph) {
    return graph.eventLoggerFailedListenerProvider;
  }

  public static Binding failedListenersBinding(AdComponentGraph graph) {
    return graph.failedListenersProvider;
  }

  public static Binding frameworkMetricsBinding(AdComponentGraph graph) {
    return graph.frameworkMetricsProvider;
  }

  public static Binding lifecycleTrackerBinding(AdComponentGraph graph) {
    return graph.lifecycleTrackerProvider;
  }
}
