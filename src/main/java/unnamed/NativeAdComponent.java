/*
 * Builds the object graph for native ads. The constructor creates every dependency as a Provider,
 * drawing on ComponentBuilder, the modules passed in and earlier fields, and joins them into
 * listener sets, signal sets and renderer maps keyed by string. createAdLoader then calls get() on
 * many of those providers, builds the request signals directly, and hands everything to
 * AdLoaderFactory.create. Child request and renderer components receive this instance, and static
 * accessors at the end expose single providers. Each field is read by later constructor lines, so
 * fields must be assigned in dependency order.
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
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.ads.zzcct;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every provider is a public final field, so child components and the static accessors can reach
 * it. Overrides createAdLoader, getAdEventEmitter and the two child-component factories declared
 * by AdComponent.
 */
public final class NativeAdComponent extends AdComponent {
  /**
   * Source of the shared providers, read through ComponentBuilder's static getters such as
   * getContextProvider and getBackgroundExecutorProvider. Most constructor lines and most of
   * createAdLoader draw on it.
   */
  public final ComponentBuilder componentBuilder;
  /**
   * AppModule given to AppContextFactory, AdRequestInfoFactory, AppNameFactory,
   * ExtrasBundleFactory, AdBundleFactory and AppRenderConfigFactory. createAdLoader also calls
   * AdRequestInfoFactory.provide and ExtrasBundleFactory.provide on it directly.
   */
  public final AppModule signalsFactory;
  public final AdSettings adSettings;
  /**
   * Supplies the ViewGroup in two ways: to ViewGroupFactory in the constructor, and through
   * getViewGroup() for the form signal in createAdLoader.
   */
  public final ViewSource viewFactory;
  /**
   * LifecycleModule that yields NativeAdPrefs. It is read by NativeAdPrefsFactory and
   * LifecycleModuleFactory, and getNativeAdPrefs() is called on it directly in getAdFormats.
   */
  public final LifecycleModule configProvider;
  public final ConfigSource adSizeProvider;
  public final com.google.android.gms.internal.ads.ap adFormatProvider;
  /**
   * AdModule from which every Module*ListenersFactory provider and InteractionReporterFactory
   * read. createAdLoader also calls networkListeners() on it directly.
   */
  public final AdModule settingsProvider;
  public final Provider<Context> contextProvider;
  public final Provider<String> appIdProvider;
  public final Provider<String> sessionIdProvider;
  public final Provider<u3> adRequestProvider;
  public final Provider<RequestStage> signalsProvider;
  public final Provider<RequestStage> rendererProvider;
  /**
   * Holds two entries keyed by the SIGNALS and RENDERER constants. StageRegistryFactory receives
   * it together with adRequestProvider.
   */
  public final Provider<Map<com.google.android.gms.internal.ads.jq, RequestStage>> rendererMap;
  public final Provider<StageRegistry> rendererSetProvider;
  public final Provider<Set<ExecutorListener<PipelineListener>>> eventListenerProvider;
  public final Provider<TimeSource> timeProvider;
  public final Provider<RequestMonitor> requestSourceProvider;
  /**
   * Raw-typed set holding the single MonitorEntryFactory entry; TokenTrackerFactory reads it.
   */
  public final Provider outputProvider;
  public final Provider<TokenTracker> tokenProvider;
  /**
   * Raw-typed set holding the single SignalEntryFactory entry, read by SignalCollectorFactory
   * together with tokenStoreProvider.
   */
  public final Provider sizeProvider;
  public final Provider<EventLogger> tokenStoreProvider;
  public final Provider<SignalCollector> loaderProvider;
  public final Provider<ExecutorListener<PipelineListener>> clickListenerProvider;
  public final Provider<com.google.android.gms.internal.ads.sk> appSettingsProvider;
  public final Provider<Set<ExecutorListener<PipelineListener>>> impressionListenerProvider;
  public final Provider<DeviceInfo> deviceInfoProvider;
  public final Provider<NetworkInfo> networkProvider;
  public final Provider<ExecutorListener<PipelineListener>> adViewProvider;
  /**
   * Union of the two listener sets from eventListenerProvider and impressionListenerProvider plus
   * the single clickListenerProvider and adViewProvider. PipelineEventsFactory consumes it.
   */
  public final Provider<Set<ExecutorListener<PipelineListener>>> adViewSetProvider;
  public final Provider viewProvider;
  /**
   * AdPipeline shared by PackageNameResultFactory, AdRequestParamsFactory and both
   * ThirdPartyRendererFactory instances. createAdLoader calls get() on it three times: for the
   * pipeline argument, for the loader and for the request params.
   */
  public final Provider<AdPipeline> uiProvider;
  public final Provider<Context> appContextProvider;
  public final Provider<MobileSettings> videoOptionsProvider;
  public final Provider<ContentUrlSettings> adOptionsProvider;
  public final Provider<ym> sdkProvider;
  public final Provider<RenderTimer> executorProvider;
  public final Provider<RendererRegistry> rendererRegistry;
  public final Provider<zp> apiConfigProvider;
  public final Provider<ExecutorListener<AdEventListener>> adLoaderProvider;
  public final Provider<ConfigSource> adSizeHolder;
  public final Provider<com.google.android.gms.internal.ads.qk> requestHolder;
  public final Provider<ExecutorListener<AdEventListener>> bannerProvider;
  public final Provider<RequestEventLog> nativeRendererProvider;
  public final Provider<HeaderCollector> headerProvider;
  public final Provider<ExecutorListener<AdEventListener>> interstitialProvider;
  public final Provider<Set<ExecutorListener<AdEventListener>>> listenerSetProvider;
  public final Provider<Set<ExecutorListener<AdEventListener>>> webViewSetProvider;
  public final Provider<AdRequestInfo> userAgentProvider;
  public final Provider<com.google.android.gms.internal.ads.el> bundleProvider;
  public final Provider<ExecutorListener<AdEventListener>> nativeListenerProvider;
  public final Provider<ApplicationInfo> applicationInfoProvider;
  public final Provider<PackageInfo> packageInfoProvider;
  public final Provider<ListenableResult<String>> packageNameProvider;
  public final Provider<com.google.android.gms.internal.ads.ko> nativeAdProvider;
  /**
   * Holds the ViewGroup produced from viewFactory, despite the field name; FormSignalFactory reads
   * it.
   */
  public final Provider<ViewGroup> adLoaderProvider2;
  public final Provider<NativeAdPrefs> prefsProvider;
  public final Provider<Set<String>> keywordsProvider;
  /**
   * Keywords from keywordsProvider plus the FormatNameFactory entry. FormSignalFactory,
   * MediaSignalFactory and SessionSignalFactory read it, and getAdFormats rebuilds the same pair
   * of inputs by hand for createAdLoader.
   */
  public final Provider<Set<String>> nativeKeywordsProvider;
  public final Provider<com.google.android.gms.internal.ads.ho> formAdProvider;
  public final Provider<com.google.android.gms.internal.ads.tg> appOpenProvider;
  public final Provider<AppConfigHolder> configHolderProvider;
  public final Provider<String> appNameProvider;
  public final Provider<AppNameSignal> bannerRequestProvider;
  public final Provider<KeyValueSignal> keyValueProvider;
  public final Provider<AspectSignal> aspectProvider;
  public final Provider<com.google.android.gms.internal.ads.lo> mediaProvider;
  public final Provider<com.google.android.gms.internal.ads.ao> adTokenProvider;
  public final Provider<ClientInfoSignal> clientInfoProvider;
  public final Provider sessionProvider;
  public final Provider<Bundle> loggerProvider;
  public final Provider<com.google.android.gms.internal.ads.mo> viewOptionsProvider;
  public final Provider<com.google.android.gms.internal.ads.go> cookieProvider;
  public final Provider<MediationSignal> mediationProvider;
  public final Provider<ConsentSignal> consentProvider;
  public final Provider<bo> bundleSetProvider;
  public final Provider<co> mediaViewProvider;
  public final Provider<ListenableResult<String>> adContentProvider;
  public final Provider<ContentSignal> nativeAdHolder;
  public final Provider<com.google.android.gms.internal.ads.po> gestureProvider;
  public final Provider<com.google.android.gms.internal.ads.to> videoProvider;
  public final Provider<ScrollSignal> scrollProvider;
  public final Provider<com.google.android.gms.internal.ads.oo> dialogProvider;
  public final Provider<ViewportSignal> viewportProvider;
  public final Provider<com.google.android.gms.internal.ads.jo> screenProvider;
  public final Provider<ContentInfoSignal> contentProvider;
  public final Provider<com.google.android.gms.internal.ads.on> connectivityProvider;
  public final Provider<com.google.android.gms.internal.ads.no> loadProvider;
  public final Provider<com.google.android.gms.internal.ads.qo> clickProvider;
  public final Provider<com.google.android.gms.internal.ads.ap> adSizeLoader;
  public final Provider<MediaManagerSignal> mediaManagerProvider;
  public final Provider<String> threadProvider;
  public final Provider<GlobalSignal> globalProvider;
  public final Provider<com.google.android.gms.internal.ads.eo> cacheProvider;
  public final Provider<com.google.android.gms.internal.ads.io> trackerProvider;
  /**
   * The 31 signal sources, in an order that createAdLoader repeats position for position when it
   * builds its signals directly.
   */
  public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> rendererSetHolder;
  public final Provider<SignalAggregator<Bundle>> rendererHolder;
  public final Provider<com.google.android.gms.internal.ads.xi> builderProvider;
  public final Provider<ContextSignal> contextHolder;
  public final Provider<TokenSignal> tokenHolder;
  public final Provider<LoaderSignal> loaderFactory;
  public final Provider<RenderSignal> renderProvider;
  public final Provider<ExecutorListener<AdEventListener>> itemProvider;
  public final Provider<Set<ExecutorListener<AdEventListener>>> listProvider;
  public final Provider<AdEventEmitter> handlerProvider;
  public final Provider<AdBundle> bundleHolder;
  public final Provider<AdEventReporter> adEventProvider;
  public final Provider<LifecycleModule> adEventProvider2;
  public final Provider<AppRenderConfig> adEventSet;
  public final Provider<AdModule> eventSetProvider;
  public final Provider<DataRenderer> dataProvider;
  /**
   * Renderer map with the single key "RecursiveRendererNative", backed by dataProvider.
   */
  public final Provider<Map<String, AdRenderer<NativeAdResult>>> listenerProvider;
  /**
   * Provider that yields this component itself. NetworkRendererFactory, RtbRendererFactory and
   * FirstPartyRendererFactory take it.
   */
  public final Provider<AdComponent> providerHolder;
  public final Provider<com.google.android.gms.internal.ads.um> networkRequestProvider;
  public final Provider<com.google.android.gms.internal.ads.jn<RenderedNativeAd, com.google.android.gms.internal.ads.wp, lm>> signalsHandlerProvider;
  public final Provider<com.google.android.gms.internal.ads.in_2> listenerSource;
  public final Provider<xm> rendererHandler;
  public final Provider<com.google.android.gms.internal.ads.jn<RenderedNativeAd, com.google.android.gms.internal.ads.de_2, lm>> rendererEventProvider;
  /**
   * Renderer map with the keys "ThirdPartyRenderer" and "RtbRendererNative", each backed by its
   * own ThirdPartyRendererFactory.
   */
  public final Provider<Map<String, AdRenderer<RenderedNativeAd>>> fetchProvider;
  public final Provider<com.google.android.gms.ads.internal.util.e> renderListenerProvider;
  public final Provider<ClickHandler> clickEventSet;
  public final Provider<WebViewCache> clickEventProvider;
  public final Provider<com.google.android.gms.internal.ads.bj> videoProvider2;
  public final Provider<com.google.android.gms.internal.ads.lk> videoEventProvider;
  public final Provider<com.google.android.gms.internal.ads.ak> loadEventSet;
  public final Provider<com.google.android.gms.internal.ads.zj> loadEventProvider;
  public final Provider<LoadHandler> loadHandlerProvider;
  public final Provider<AdEventRouter> adEventProvider3;
  public final Provider<com.google.android.gms.internal.ads.tm> eventSet2;
  /**
   * Renderer map with the single key "FirstPartyRenderer", backed by eventSet2.
   */
  public final Provider<Map<String, FirstPartyAdRenderer<RenderedNativeAd>>> eventProvider4;
  public final Provider<RenderPipeline<RenderedAd>> consentSet;
  /**
   * Raw-typed; holds the NativeRenderPipelineFactory result. createAdLoader casts its get() value
   * to RenderPipeline, so the factory's output must stay assignable to that type.
   */
  public final Provider eventSet3;
  public final Provider<ExecutorListener<AdClickListener>> wrapperProvider;
  public final Provider<ExecutorListener<AdClickListener>> wrapperProvider2;
  public final Provider<Set<ExecutorListener<AdClickListener>>> wrapperSet3;
  public final Provider<ClickEmitter> wrapperProvider3;
  public final Provider<com.google.android.gms.internal.ads.vl> wrapperSet;
  public final Provider<ConnectionInfo> wrapperSet2;
  public final Provider<com.google.android.gms.internal.ads.nl> networkClientProvider;
  public final Provider<com.google.android.gms.internal.ads.ql> wrapperProvider4;
  public final Provider<ExecutorListener<NetworkListener>> eventHandlerSet;
  public final Provider<MeasurementHelper> eventHandlerSet3;
  public final Provider<ExecutorListener<NetworkListener>> eventHandlerSet2;
  public final Provider<ExecutorListener<NetworkListener>> eventHolderProvider;
  public final Provider eventHandlerSet4;
  public final Provider<ExecutorListener<NetworkListener>> dataSetProvider;
  public final Provider<Set<ExecutorListener<AdOpenListener>>> dataSetProvider3;
  public final Provider<Set<ExecutorListener<AdOpenListener>>> gateProvider;
  public final Provider<ExecutorListener<AdCloseListener>> gateSetProvider;
  public final Provider<Set<ExecutorListener<AdCloseListener>>> dataSetProvider2;
  public final Provider<Set<ExecutorListener<AdCloseListener>>> gateProvider2;
  public final Provider<ExecutorListener<VideoListener>> stateSetProvider;
  public final Provider<ExecutorListener<VideoListener>> stateSetProvider2;
  public final Provider<Set<ExecutorListener<VideoListener>>> stateHolderProvider;
  public final Provider<Set<ExecutorListener<VideoListener>>> eventProvider6;
  public final Provider<ExecutorListener<AdLoadListener>> eventProvider5;
  public final Provider<ExecutorListener<AdLoadListener>> adEventProvider4;
  public final Provider<Set<ExecutorListener<AdLoadListener>>> eventSet4;
  public final Provider<Set<ExecutorListener<AdLoadListener>>> consentSet2;
  public final Provider<Set<ExecutorListener<com.google.android.gms.internal.ads.aj>>> eventSet5;
  public final Provider<Set<ExecutorListener<AdShowListener>>> wrapperProvider5;
  public final Provider<ExecutorListener<AdImpressionListener>> wrapperProvider6;
  public final Provider<ExecutorListener<AdImpressionListener>> wrapperProvider7;
  public final Provider<ExecutorListener<AdImpressionListener>> wrapperProvider8;
  public final Provider<Set<ExecutorListener<AdImpressionListener>>> wrapperSet4;
  public final Provider<Set<ExecutorListener<AdImpressionListener>>> wrapperSet5;
  public final Provider<Set<ExecutorListener<AdImpressionListener>>> wrapperSet6;
  public final Provider<ExecutorListener<AdImpressionListener>> stateProvider2;
  public final Provider<Set<ExecutorListener<AppEventListener>>> eventHandlerSet5;
  public final Provider<Set<ExecutorListener<AppEventListener>>> eventHandlerSet6;
  public final Provider<Set<ExecutorListener<AppEventListener>>> eventHandlerSet7;
  public final Provider<AppEventEmitter> eventHolderProvider2;
  public final Provider<Set<ExecutorListener<AdClientListener>>> dataSetProvider4;
  public final Provider<Set<ExecutorListener<com.google.android.gms.ads.g.a>>> dataSetProvider5;
  public final Provider<Set<ExecutorListener<ManualClickListener>>> dataSetProvider6;
  public final Provider<InteractionReporter> gateProvider3;
  public final Provider<Set<ExecutorListener<AdMetadataListener>>> gateSetProvider2;
  public final Provider<ExecutorListener<AdMetadataListener>> gateProvider4;
  public final Provider<Set<ExecutorListener<VideoLifecycleListener>>> stateSetProvider3;
  public final Provider<Set<ExecutorListener<OverlayListener>>> stateSetProvider4;
  public final Provider<Set<ExecutorListener<OverlayListener>>> stateSet2;
  public final Provider<OverlayEmitter> stateHolderProvider2;
  /**
   * Last field to be assigned; the constructor ends with it, and unloadListenersProviderOf exposes
   * it.
   */
  public final Provider<Set<ExecutorListener<AdUnloadListener>>> unloadListenersProvider;

  /**
   * Only eight arguments are kept as fields, all assigned first. policyModule, loaderModule,
   * measurementModule, settingsModule and requestModule are used only inside this constructor to
   * build providers; createAdLoader reaches PolicyModule and SettingsModule through their static
   * methods instead.
   */
  public NativeAdComponent(ComponentBuilder componentBuilder, ViewSource viewFactory, LifecycleModule configProvider,
      PolicyModule policyModule, LoaderModule loaderModule, MeasurementModule measurementModule,
      SettingsModule settingsModule, AdModule settingsProvider, AppModule signalsFactory,
      RequestModule requestModule, AdSettings adSettings, ConfigSource adSizeProvider,
      com.google.android.gms.internal.ads.ap adFormatProvider, AccessMarker marker) {
    super();
    this.componentBuilder = componentBuilder;
    this.signalsFactory = signalsFactory;
    this.adSettings = adSettings;
    this.viewFactory = viewFactory;
    this.configProvider = configProvider;
    this.adSizeProvider = adSizeProvider;
    this.adFormatProvider = adFormatProvider;
    this.settingsProvider = settingsProvider;
    // Built first because appIdProvider, apiConfigProvider, appContextProvider and many signal
    // factories take it. In Java, reading this.field before it is assigned gives null, so every
    // line here must come after the fields it passes on.
    this.contextProvider = new RequestContextFactory(requestModule, ComponentBuilder.getContextProvider(componentBuilder));
    this.appIdProvider = new PackageNameFactory(this.contextProvider);
    this.sessionIdProvider = ProviderUtil.provider(SessionIdFactory.create());
    // Combines context, appIdProvider, version info, request time and sessionIdProvider. It later
    // feeds the stage registry, requestHolder and the web-view factories, which is why its inputs
    // are created on the lines just above.
    this.adRequestProvider = ProviderUtil.provider(new AdRequestFactory(ComponentBuilder.getContextProvider(componentBuilder), this.appIdProvider, ComponentBuilder.getVersionInfoProvider(componentBuilder), RequestTimeFactory.create(), this.sessionIdProvider));
    this.signalsProvider = ProviderUtil.provider(SignalStageFactory.create());
    this.rendererProvider = ProviderUtil.provider(RendererStageFactory.create());
    // The count 2 matches the two put calls that follow. The other MapFactory builders below keep
    // the same match, with 1 and 2 entries.
    MapBuilder stages = MapFactory.builder(2);
    stages.put(com.google.android.gms.internal.ads.jq.SIGNALS, this.signalsProvider);
    stages.put(com.google.android.gms.internal.ads.jq.RENDERER, this.rendererProvider);
    this.rendererMap = stages.build();
    // Needs both adRequestProvider and rendererMap, so it can only be built once the map is
    // complete.
    this.rendererSetProvider = new StageRegistryFactory(this.adRequestProvider, this.rendererMap);
    this.eventListenerProvider = ProviderUtil.provider(new StagePipelineListenersFactory(EmptyProvider.instance(), this.rendererSetProvider));
    // Derived from requestModule and the ads config. Shared by RequestMonitorFactory,
    // ApiConfigFactory, HeaderCollectorFactory, AppOpenConfigFactory and BundleSignalFactory.
    this.timeProvider = new TimeSourceFactory(requestModule, ComponentBuilder.getAdsConfigProvider(componentBuilder));
    this.requestSourceProvider = ProviderUtil.provider(new RequestMonitorFactory(ComponentBuilder.getRequestMonitorProvider(componentBuilder), this.timeProvider));
    // Every SetFactory.builder call in this constructor is given first the number of add calls and
    // then the number of addAll calls that follow it, here 1 and 0. Keep both counts in step when
    // a provider is added or removed.
    SetBuilder monitorEntries = SetFactory.builder(1, 0);
    monitorEntries.add(MonitorEntryFactory.create());
    this.outputProvider = monitorEntries.build();
    this.tokenProvider = ProviderUtil.provider(new TokenTrackerFactory(this.requestSourceProvider, this.outputProvider, ComponentBuilder.getSharedConfigProvider(componentBuilder)));
    SetBuilder signalEntries = SetFactory.builder(1, 0);
    signalEntries.add(SignalEntryFactory.create());
    this.sizeProvider = signalEntries.build();
    // sessionIdProvider is read here, in AdRequestFactory and in GlobalSignalFactory, and
    // createAdLoader reads it twice more.
    this.tokenStoreProvider = ProviderUtil.provider(new EventLoggerFactory(this.sessionIdProvider));
    this.loaderProvider = ProviderUtil.provider(new SignalCollectorFactory(this.sizeProvider, this.tokenStoreProvider));
    this.clickListenerProvider = ProviderUtil.provider(new TokenPipelineListenerFactory(this.tokenProvider, EmptyProvider.instance(), this.loaderProvider));
    // appSettingsProvider feeds every Settings*ListenersFactory below together with
    // settingsModule. createAdLoader also passes its value to
    // SettingsModule.provideNetworkListeners.
    this.appSettingsProvider = ProviderUtil.provider(new AppSettingsFactory(ComponentBuilder.getAppSettingsSourceProvider(componentBuilder), ComponentBuilder.getSettingsStoreProvider(componentBuilder)));
    this.impressionListenerProvider = new SettingsPipelineListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.deviceInfoProvider = ProviderUtil.provider(DeviceInfoFactory.create());
    this.networkProvider = new NetworkInfoFactory(this.deviceInfoProvider);
    this.adViewProvider = ProviderUtil.provider(new NetworkPipelineListenerFactory(this.networkProvider, EmptyProvider.instance()));
    // Two single providers and two provider sets, matching the counts 2 and 2.
    SetBuilder pipelineListeners = SetFactory.builder(2, 2);
    pipelineListeners.addAll(this.eventListenerProvider);
    pipelineListeners.add(this.clickListenerProvider);
    pipelineListeners.addAll(this.impressionListenerProvider);
    pipelineListeners.add(this.adViewProvider);
    this.adViewSetProvider = pipelineListeners.build();
    this.viewProvider = new PipelineEventsFactory(this.adViewSetProvider);
    // AdPipelineFactory takes the scheduled executor and viewProvider, so pipeline events reach
    // the combined listener set built just above.
    this.uiProvider = ProviderUtil.provider(new AdPipelineFactory(EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(componentBuilder), this.viewProvider));
    // appContextProvider is separate from contextProvider, and both are in use. ApplicationInfo,
    // PackageInfo, ConnectionInfo and several signals read appContextProvider, while cookie,
    // gesture and video signals read contextProvider.
    this.appContextProvider = ProviderUtil.provider(new AppContextFactory(signalsFactory, this.contextProvider));
    this.videoOptionsProvider = new MobileSettingsFactory(requestModule, ComponentBuilder.getAdsConfigProvider(componentBuilder));
    this.adOptionsProvider = ProviderUtil.provider(new ContentUrlSettingsFactory(this.videoOptionsProvider));
    this.sdkProvider = new RendererConfigFactory(ComponentBuilder.getSdkConfigProvider(componentBuilder), ComponentBuilder.getSdkStateProvider(componentBuilder), ComponentBuilder.getSdkFlagsProvider(componentBuilder), ComponentBuilder.getClockProvider(componentBuilder));
    this.executorProvider = ProviderUtil.provider(RenderTimerFactory.create());
    // Some fields are wrapped in ProviderUtil.provider, some in OnceProvider.provider and some are
    // used as bare factories. Changing the wrapper of one changes how every dependent receives its
    // value.
    this.rendererRegistry = ProviderUtil.provider(new RendererRegistryFactory(settingsProvider, ComponentBuilder.getSharedConfigProvider(componentBuilder), this.sdkProvider, this.executorProvider));
    this.apiConfigProvider = ProviderUtil.provider(new ApiConfigFactory(this.contextProvider, this.timeProvider));
    this.adLoaderProvider = new LoaderAdEventListenerFactory(loaderModule, this.apiConfigProvider);
    // InstanceFactory.wrap turns the constructor argument into a provider so factories can take
    // it. RequestHolderFactory and ConsentSignalFactory read the same adSizeProvider instance, and
    // createAdLoader passes the raw argument to ConsentSignalFactory.newInstance.
    this.adSizeHolder = InstanceFactory.wrap(adSizeProvider);
    // Shared by six listener factories: ad event, click, network, video, ad load and impression.
    // All of them are built on the one request holder.
    this.requestHolder = ProviderUtil.provider(new RequestHolderFactory(this.adRequestProvider, this.adSizeHolder));
    this.bannerProvider = ProviderUtil.provider(new RequestAdEventListenerFactory(this.requestHolder, EmptyProvider.instance()));
    this.nativeRendererProvider = ProviderUtil.provider(new RequestEventLogFactory(this.requestSourceProvider, ComponentBuilder.getRequestMonitorProvider(componentBuilder)));
    // headerProvider and nativeRendererProvider together feed the three log listeners:
    // interstitialProvider, eventHolderProvider and wrapperProvider8.
    this.headerProvider = ProviderUtil.provider(new HeaderCollectorFactory(this.tokenStoreProvider, ComponentBuilder.getClockProvider(componentBuilder), this.timeProvider));
    this.interstitialProvider = ProviderUtil.provider(new LogAdEventListenerFactory(this.nativeRendererProvider, EmptyProvider.instance(), this.headerProvider));
    this.listenerSetProvider = new SettingsAdEventListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.webViewSetProvider = new ModuleAdEventListenersFactory(settingsProvider);
    // Read by many signal, bundle and web-view factories. createAdLoader does not use this field;
    // it calls AdRequestInfoFactory.provide once per consumer instead.
    this.userAgentProvider = new AdRequestInfoFactory(signalsFactory);
    // bundleProvider backs nativeListenerProvider and gateProvider4, and createAdLoader wraps its
    // value in an ExecutorListener for the network listener list.
    this.bundleProvider = ProviderUtil.provider(new BundleSourceFactory(ComponentBuilder.getDebugSettingsProvider(componentBuilder), this.userAgentProvider));
    this.nativeListenerProvider = new BundleAdEventListenerFactory(this.bundleProvider, EmptyProvider.instance());
    this.applicationInfoProvider = new ApplicationInfoFactory(this.appContextProvider);
    this.packageInfoProvider = ProviderUtil.provider(new PackageInfoFactory(this.appContextProvider, this.applicationInfoProvider));
    this.packageNameProvider = ProviderUtil.provider(new PackageNameResultFactory(this.uiProvider, this.appContextProvider));
    this.nativeAdProvider = new NativeAdSignalFactory(EmptyProvider.instance(), this.userAgentProvider, this.packageInfoProvider, this.videoOptionsProvider);
    this.adLoaderProvider2 = new ViewGroupFactory(viewFactory);
    this.prefsProvider = new NativeAdPrefsFactory(configProvider);
    this.keywordsProvider = new KeywordsSetFactory(this.prefsProvider);
    // One addAll for the keyword set and one add for FormatNameFactory, matching the counts 1 and
    // 1.
    SetBuilder keywords = SetFactory.builder(1, 1);
    keywords.addAll(this.keywordsProvider);
    keywords.add(FormatNameFactory.create());
    this.nativeKeywordsProvider = keywords.build();
    this.formAdProvider = new FormSignalFactory(
        ComponentBuilder.getBackgroundExecutorProvider(componentBuilder),
        this.adLoaderProvider2,
        this.appContextProvider,
        this.nativeKeywordsProvider);
    // Chain: appOpenProvider feeds configHolderProvider, which feeds appNameProvider.
    // configHolderProvider is also read by bannerRequestProvider and the five Policy* listener
    // factories, and createAdLoader reads it three times.
    this.appOpenProvider = ProviderUtil.provider(new AppOpenConfigFactory(ComponentBuilder.getSharedConfigProvider(componentBuilder), this.timeProvider, this.userAgentProvider));
    this.configHolderProvider = ProviderUtil.provider(new AppConfigHolderFactory(ComponentBuilder.getSharedConfigProvider(componentBuilder), this.appOpenProvider));
    this.appNameProvider = new AppNameFactory(signalsFactory, this.configHolderProvider);
    this.bannerRequestProvider = new AppNameSignalFactory(this.appNameProvider, ComponentBuilder.getClientLabelProvider(componentBuilder), this.configHolderProvider, this.apiConfigProvider, this.userAgentProvider);
    this.keyValueProvider = new KeyValueSignalFactory(ComponentBuilder.getNetworkSignalSourceProvider(componentBuilder), this.userAgentProvider, this.contextProvider, ComponentBuilder.getAdsConfigProvider(componentBuilder));
    this.aspectProvider = new AspectSignalFactory(ComponentBuilder.getSharedConfigProvider(componentBuilder), this.userAgentProvider);
    this.mediaProvider = new MediaSignalFactory(ComponentBuilder.getBackgroundExecutorProvider(componentBuilder), this.contextProvider, this.nativeKeywordsProvider);
    this.adTokenProvider = new AdTokenSignalFactory(ComponentBuilder.getBackgroundExecutorProvider(componentBuilder), ComponentBuilder.getRequestOptionsProvider(componentBuilder), ComponentBuilder.getAdLoaderOptionsProvider(componentBuilder), ComponentBuilder.getMediationSignalProvider(componentBuilder));
    this.clientInfoProvider = new ClientInfoSignalFactory(this.appContextProvider, EmptyProvider.instance());
    this.sessionProvider = new SessionSignalFactory(this.nativeKeywordsProvider);
    this.loggerProvider = new ExtrasBundleFactory(signalsFactory);
    this.viewOptionsProvider = new ViewOptionsSignalFactory(EmptyProvider.instance(), this.loggerProvider);
    this.cookieProvider = new CookieSignalFactory(this.contextProvider, EmptyProvider.instance());
    this.mediationProvider = new MediationSignalFactory(this.applicationInfoProvider, this.packageInfoProvider);
    this.consentProvider = new ConsentSignalFactory(this.adSizeHolder);
    this.bundleSetProvider = new BundleSignalFactory(EmptyProvider.instance(), this.userAgentProvider, ComponentBuilder.getVersionInfoProvider(componentBuilder), this.timeProvider);
    this.mediaViewProvider = new MediaViewSignalFactory(EmptyProvider.instance(), this.contextProvider);
    // Runs on the secondary executor, unlike most signals, which take the background executor.
    // nativeAdHolder wraps this result.
    this.adContentProvider = ProviderUtil.provider(new AdContentFactory(ComponentBuilder.getSecondaryExecutorProvider(componentBuilder), this.contextProvider, EmptyProvider.instance()));
    this.nativeAdHolder = new ContentSignalFactory(this.adContentProvider, EmptyProvider.instance());
    this.gestureProvider = new GestureSignalFactory(EmptyProvider.instance(), this.contextProvider, ComponentBuilder.getVersionInfoProvider(componentBuilder));
    this.videoProvider = new VideoSignalFactory(EmptyProvider.instance(), this.contextProvider);
    this.scrollProvider = new ScrollSignalFactory(EmptyProvider.instance());
    this.dialogProvider = new DialogSignalFactory(ComponentBuilder.getInstallInfoProvider(componentBuilder), EmptyProvider.instance(), this.contextProvider);
    this.viewportProvider = new ViewportSignalFactory(EmptyProvider.instance());
    this.screenProvider = new ScreenSignalFactory(EmptyProvider.instance(), ComponentBuilder.getBrowserSettingsProvider(componentBuilder));
    this.contentProvider = new ContentInfoSignalFactory(EmptyProvider.instance(), ComponentBuilder.getAdsConfigProvider(componentBuilder));
    this.connectivityProvider = ProviderUtil.provider(new ConnectivityFactory(ComponentBuilder.getRequestOptionsProvider(componentBuilder)));
    this.loadProvider = new LoadSignalFactory(EmptyProvider.instance(), ComponentBuilder.getScheduledExecutorProvider(componentBuilder), FormatNameFactory.create(), ComponentBuilder.getNativeSignalProvider(componentBuilder), this.appContextProvider, this.userAgentProvider, this.connectivityProvider);
    this.clickProvider = new ClickSignalFactory(EmptyProvider.instance(), this.contextProvider);
    this.adSizeLoader = InstanceFactory.wrap(adFormatProvider);
    this.mediaManagerProvider = new MediaManagerSignalFactory(this.adSizeLoader);
    this.threadProvider = ProviderUtil.provider(ThreadNameFactory.create());
    this.globalProvider = new GlobalSignalFactory(this.sessionIdProvider, this.threadProvider);
    this.cacheProvider = new CacheSignalFactory(EmptyProvider.instance(), ComponentBuilder.getPrivacySignalProvider(componentBuilder), this.userAgentProvider, FormatNameFactory.create());
    this.trackerProvider = new TrackerSignalFactory(ComponentBuilder.getBackgroundExecutorProvider(componentBuilder), ComponentBuilder.getDebugSettingsProvider(componentBuilder));
    // 31 single signal providers and no sets. The order here is repeated in createAdLoader, with
    // six named signals followed by a 25-slot array. The two builder-supplied sources are 18th and
    // 20th here and occupy array slots 11 and 13 there, so a signal must be added or removed in
    // both places.
    SetBuilder signals = SetFactory.builder(31, 0);
    signals.add(this.nativeAdProvider);
    signals.add(this.formAdProvider);
    signals.add(this.bannerRequestProvider);
    signals.add(this.keyValueProvider);
    signals.add(this.aspectProvider);
    signals.add(this.mediaProvider);
    signals.add(this.adTokenProvider);
    signals.add(this.clientInfoProvider);
    signals.add(this.sessionProvider);
    signals.add(this.viewOptionsProvider);
    signals.add(this.cookieProvider);
    signals.add(this.mediationProvider);
    signals.add(this.consentProvider);
    signals.add(this.bundleSetProvider);
    signals.add(this.mediaViewProvider);
    signals.add(this.nativeAdHolder);
    signals.add(this.gestureProvider);
    signals.add(ComponentBuilder.getNetworkSignalSourceProvider(componentBuilder));
    signals.add(this.videoProvider);
    signals.add(ComponentBuilder.getExtraSignalSourceProvider(componentBuilder));
    signals.add(this.scrollProvider);
    signals.add(this.dialogProvider);
    signals.add(this.viewportProvider);
    signals.add(this.screenProvider);
    signals.add(this.contentProvider);
    signals.add(this.loadProvider);
    signals.add(this.clickProvider);
    signals.add(this.mediaManagerProvider);
    signals.add(this.globalProvider);
    signals.add(this.cacheProvider);
    signals.add(this.trackerProvider);
    this.rendererSetHolder = signals.build();
    // Provider-based counterpart of the SignalAggregator that createAdLoader builds from its own
    // signal list.
    this.rendererHolder = new SignalAggregatorFactory<>(EmptyProvider.instance(), this.rendererSetHolder);
    // Its ten inputs are in the same order as the arguments createAdLoader passes to its
    // request-params constructor: pipeline, version info, ApplicationInfo, package name, adapter
    // list, PackageInfo, package-name result, MobileSettings, session id and aggregator.
    this.builderProvider = new AdRequestParamsFactory(this.uiProvider, ComponentBuilder.getVersionInfoProvider(componentBuilder), this.applicationInfoProvider, this.appIdProvider, AdapterListFactory.create(), this.packageInfoProvider, this.packageNameProvider, this.videoOptionsProvider, this.sessionIdProvider, this.rendererHolder);
    this.contextHolder = new ContextSignalFactory(this.contextProvider);
    this.tokenHolder = new TokenSignalFactory(this.contextHolder, ComponentBuilder.getTokenConfigProvider(componentBuilder));
    this.loaderFactory = new LoaderSignalFactory(this.contextProvider, this.builderProvider, this.deviceInfoProvider, this.tokenHolder, this.videoOptionsProvider);
    // renderProvider feeds two listeners, itemProvider for ad events and stateProvider2 for
    // impressions.
    this.renderProvider = ProviderUtil.provider(new RenderSignalFactory(this.loaderFactory, this.videoOptionsProvider));
    this.itemProvider = ProviderUtil.provider(new RenderAdEventListenerFactory(this.renderProvider, EmptyProvider.instance()));
    // Five single listeners and two listener sets, matching the counts 5 and 2.
    SetBuilder adEventListeners = SetFactory.builder(5, 2);
    adEventListeners.add(this.adLoaderProvider);
    adEventListeners.add(this.bannerProvider);
    adEventListeners.add(this.interstitialProvider);
    adEventListeners.addAll(this.listenerSetProvider);
    adEventListeners.addAll(this.webViewSetProvider);
    adEventListeners.add(this.nativeListenerProvider);
    adEventListeners.add(this.itemProvider);
    this.listProvider = adEventListeners.build();
    // getAdEventEmitter and createAdLoader both obtain the emitter through handlerProvider.get().
    this.handlerProvider = ProviderUtil.provider(new AdEventEmitterFactory(settingsProvider, this.listProvider));
    this.bundleHolder = new AdBundleFactory(signalsFactory);
    this.adEventProvider = ProviderUtil.provider(new AdEventReporterFactory(this.rendererRegistry, ComponentBuilder.getVersionInfoProvider(componentBuilder), this.appNameProvider, ComponentBuilder.getClientLabelProvider(componentBuilder), this.appContextProvider, this.bundleHolder, ComponentBuilder.getSharedConfigProvider(componentBuilder), ComponentBuilder.getSecondaryExecutorProvider(componentBuilder)));
    this.adEventProvider2 = new LifecycleModuleFactory(configProvider);
    this.adEventSet = new AppRenderConfigFactory(signalsFactory);
    this.eventSetProvider = new AdModuleFactory(settingsProvider);
    // dataProvider and consentSet take the same three module providers, adEventProvider2,
    // adEventSet and eventSetProvider, but in a different order. consentSet also receives the
    // video settings.
    this.dataProvider = new DataRendererFactory(ComponentBuilder.getSettingsStoreProvider(componentBuilder), this.adEventProvider2, this.adEventSet, this.eventSetProvider);
    MapBuilder recursiveRenderers = MapFactory.builder(1);
    recursiveRenderers.put("RecursiveRendererNative", this.dataProvider);
    this.listenerProvider = recursiveRenderers.build();
    // Built after the map it does not need and before the three renderer factories that take it.
    this.providerHolder = InstanceFactory.create(this);
    this.networkRequestProvider = new NetworkRendererFactory(this.appContextProvider, this.providerHolder, ComponentBuilder.getRendererSettingsProvider(componentBuilder));
    // signalsHandlerProvider and rendererEventProvider both come from ThirdPartyRendererFactory
    // with uiProvider and the background executor. They differ only in their last two arguments:
    // the builder's third-party renderer with networkRequestProvider here, and listenerSource with
    // rendererHandler for the other.
    this.signalsHandlerProvider = new ThirdPartyRendererFactory<>(this.uiProvider, ComponentBuilder.getBackgroundExecutorProvider(componentBuilder), ComponentBuilder.getThirdPartyRendererProvider(componentBuilder), this.networkRequestProvider);
    this.listenerSource = new ConnectivityRendererFactory(this.connectivityProvider);
    this.rendererHandler = new RtbRendererFactory(this.appContextProvider, this.providerHolder, ComponentBuilder.getVersionInfoProvider(componentBuilder));
    this.rendererEventProvider = new ThirdPartyRendererFactory<>(this.uiProvider, ComponentBuilder.getBackgroundExecutorProvider(componentBuilder), this.listenerSource, this.rendererHandler);
    MapBuilder renderers = MapFactory.builder(2);
    renderers.put("ThirdPartyRenderer", this.signalsHandlerProvider);
    renderers.put("RtbRendererNative", this.rendererEventProvider);
    this.fetchProvider = renderers.build();
    // Only renderListenerProvider and clickEventSet use OnceProvider.provider; the rest use
    // ProviderUtil.provider or no wrapper at all.
    this.renderListenerProvider = OnceProvider.provider(new AdUtilFactory(ComponentBuilder.getContextProvider(componentBuilder)));
    this.clickEventSet = OnceProvider.provider(new ClickHandlerFactory(this.renderListenerProvider, ComponentBuilder.getSharedConfigProvider(componentBuilder), EmptyProvider.instance()));
    this.clickEventProvider = ProviderUtil.provider(new WebViewCacheFactory(this.contextProvider, ComponentBuilder.getScheduledExecutorProvider(componentBuilder), ComponentBuilder.getWebViewConfigProvider(componentBuilder)));
    this.videoProvider2 = new VideoSettingsFactory(ComponentBuilder.getVideoSettingsProvider(componentBuilder));
    // videoEventProvider is shared by loadEventSet and loadEventProvider, and videoEventProviderOf
    // exposes it.
    this.videoEventProvider = ProviderUtil.provider(
        new AdWebViewCreatorFactory(
            AdWebViewFactories.instance(),
            this.appContextProvider,
            ComponentBuilder.getSecondaryExecutorProvider(componentBuilder),
            this.clickEventProvider,
            ComponentBuilder.getVersionInfoProvider(componentBuilder),
            ComponentBuilder.getAdViewConfigProvider(componentBuilder),
            this.adRequestProvider,
            this.videoProvider2));
    this.loadEventSet = ProviderUtil.provider(new AdWebViewLoaderFactory(this.userAgentProvider, ComponentBuilder.getRendererSettingsProvider(componentBuilder), this.videoEventProvider));
    // loadEventProvider feeds both loadHandlerProvider and adEventProvider3, which in turn feed
    // eventSet2, the first-party renderer.
    this.loadEventProvider = new FirstPartyLoaderFactory(
        this.appContextProvider,
        this.clickEventSet,
        ComponentBuilder.getSecondaryExecutorProvider(componentBuilder),
        ComponentBuilder.getVersionInfoProvider(componentBuilder),
        ComponentBuilder.getAdViewConfigProvider(componentBuilder),
        this.adRequestProvider,
        EmptyProvider.instance(),
        this.userAgentProvider,
        this.loadEventSet,
        this.videoEventProvider,
        ComponentBuilder.getScheduledExecutorProvider(componentBuilder));
    this.loadHandlerProvider = new LoadHandlerFactory(EmptyProvider.instance(), this.loadEventProvider);
    this.adEventProvider3 = new AdEventRouterFactory(EmptyProvider.instance(), this.loadEventProvider, this.loadHandlerProvider);
    this.eventSet2 = new FirstPartyRendererFactory(this.providerHolder, EmptyProvider.instance(), this.adEventProvider3, ComponentBuilder.getFirstPartyRendererProvider(componentBuilder));
    MapBuilder firstPartyRenderers = MapFactory.builder(1);
    firstPartyRenderers.put("FirstPartyRenderer", this.eventSet2);
    this.eventProvider4 = firstPartyRenderers.build();
    this.consentSet = ProviderUtil.provider(new RenderPipelineFactory(ComponentBuilder.getSettingsStoreProvider(componentBuilder), this.adEventSet, this.eventSetProvider, this.adEventProvider2, ComponentBuilder.getVideoSettingsProvider(componentBuilder)));
    // Joins the three renderer maps with consentSet and prefsProvider, so it must follow all of
    // them.
    this.eventSet3 = ProviderUtil.provider(new NativeRenderPipelineFactory(this.listenerProvider, this.fetchProvider, this.eventProvider4, this.consentSet, this.prefsProvider));
    this.wrapperProvider = new PolicyClickListenerFactory(policyModule, this.configHolderProvider);
    this.wrapperProvider2 = ProviderUtil.provider(new RequestClickListenerFactory(this.requestHolder, EmptyProvider.instance()));
    // Two single click listeners, the policy one and the request one. wrapperProvider3 turns them
    // into the ClickEmitter that createAdLoader passes on.
    SetBuilder clickListeners = SetFactory.builder(2, 0);
    clickListeners.add(this.wrapperProvider);
    clickListeners.add(this.wrapperProvider2);
    this.wrapperSet3 = clickListeners.build();
    this.wrapperProvider3 = ProviderUtil.provider(new ClickEmitterFactory(this.wrapperSet3));
    // createAdLoader wraps this through ProviderUtil.lazy for its cache loader rather than calling
    // get() eagerly.
    this.wrapperSet = new CacheSettingsFactory(
        ComponentBuilder.getContextProvider(componentBuilder),
        ComponentBuilder.getRendererSettingsProvider(componentBuilder),
        CacheSizePolicies.instance(),
        ComponentBuilder.getCacheConfigProvider(componentBuilder),
        ComponentBuilder.getCacheStoreProvider(componentBuilder),
        ComponentBuilder.getCacheClockProvider(componentBuilder),
        CacheTtlPolicies.instance());
    this.wrapperSet2 = new ConnectionInfoFactory(this.appContextProvider);
    this.networkClientProvider = new NetworkClientFactory(ImmediateProvider.instance(), EmptyProvider.instance(), this.wrapperSet2, this.wrapperSet);
    // createAdLoader registers wrapperProvider4 under the key "Network".
    this.wrapperProvider4 = new NetworkMonitorFactory(
        this.userAgentProvider,
        this.networkClientProvider,
        EmptyProvider.instance(),
        ComponentBuilder.getScheduledExecutorProvider(componentBuilder),
        this.deviceInfoProvider);
    // These network listeners are not combined into a set here. createAdLoader assembles its own
    // list from eventHandlerSet, eventHandlerSet2, eventHolderProvider and dataSetProvider plus
    // others.
    this.eventHandlerSet = ProviderUtil.provider(new RequestNetworkListenerFactory(this.requestHolder, EmptyProvider.instance()));
    this.eventHandlerSet3 = ProviderUtil.provider(
        new MeasurementHelperFactory(
            this.contextProvider,
            this.userAgentProvider,
            ComponentBuilder.getVersionInfoProvider(componentBuilder),
            this.videoOptionsProvider,
            ComponentBuilder.getAdLoaderOptionsProvider(componentBuilder)));
    this.eventHandlerSet2 = ProviderUtil.provider(new MeasurementNetworkListenerFactory(measurementModule, this.eventHandlerSet3));
    this.eventHolderProvider = ProviderUtil.provider(new LogNetworkListenerFactory(this.nativeRendererProvider, EmptyProvider.instance(), this.headerProvider));
    this.eventHandlerSet4 = new InstallInfoFactory(this.contextProvider, ComponentBuilder.getInstallInfoProvider(componentBuilder));
    this.dataSetProvider = ProviderUtil.provider(new InstallNetworkListenerFactory(this.eventHandlerSet4, EmptyProvider.instance()));
    // Open, close, video, load, lifecycle, show and impression listeners are not combined in this
    // constructor; the static accessors at the end expose them one by one.
    this.dataSetProvider3 = new SettingsAdOpenListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.gateProvider = new ModuleAdOpenListenersFactory(settingsProvider);
    this.gateSetProvider = new PolicyAdCloseListenerFactory(policyModule, this.configHolderProvider);
    this.dataSetProvider2 = new SettingsAdCloseListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.gateProvider2 = new ModuleAdCloseListenersFactory(settingsProvider);
    this.stateSetProvider = new PolicyVideoListenerFactory(
        policyModule,
        this.configHolderProvider);
    this.stateSetProvider2 = ProviderUtil.provider(new RequestVideoListenerFactory(this.requestHolder, EmptyProvider.instance()));
    this.stateHolderProvider = new SettingsVideoListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.eventProvider6 = new ModuleVideoListenersFactory(settingsProvider);
    this.eventProvider5 = new PolicyAdLoadListenerFactory(
        policyModule,
        this.configHolderProvider);
    this.adEventProvider4 = ProviderUtil.provider(new RequestAdLoadListenerFactory(this.requestHolder, EmptyProvider.instance()));
    this.eventSet4 = new SettingsAdLoadListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.consentSet2 = new ModuleAdLoadListenersFactory(settingsProvider);
    this.eventSet5 = new ModuleLifecycleListenersFactory(settingsProvider);
    this.wrapperProvider5 = new ModuleAdShowListenersFactory(settingsProvider);
    this.wrapperProvider6 = ProviderUtil.provider(new PolicyImpressionListenerFactory(
        policyModule,
        this.configHolderProvider));
    this.wrapperProvider7 = ProviderUtil.provider(new RequestImpressionListenerFactory(this.requestHolder, EmptyProvider.instance()));
    this.wrapperProvider8 = ProviderUtil.provider(new LogImpressionListenerFactory(this.nativeRendererProvider, EmptyProvider.instance(), this.headerProvider));
    this.wrapperSet4 = new SettingsImpressionListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.wrapperSet5 = new ModuleImpressionListenersFactory(settingsProvider);
    this.wrapperSet6 = new ModuleExtraImpressionListenersFactory(settingsProvider);
    this.stateProvider2 = ProviderUtil.provider(new RenderImpressionListenerFactory(this.renderProvider, EmptyProvider.instance()));
    this.eventHandlerSet5 = new SettingsAppEventListenersFactory(settingsModule, this.appSettingsProvider, EmptyProvider.instance());
    this.eventHandlerSet6 = new ModuleAppEventListenersFactory(settingsProvider);
    // Two listener sets and no single listeners, matching the counts 0 and 2. eventHolderProvider2
    // turns them into the AppEventEmitter.
    SetBuilder appEventListeners = SetFactory.builder(0, 2);
    appEventListeners.addAll(this.eventHandlerSet5);
    appEventListeners.addAll(this.eventHandlerSet6);
    this.eventHandlerSet7 = appEventListeners.build();
    this.eventHolderProvider2 = ProviderUtil.provider(new AppEventEmitterFactory(this.eventHandlerSet7));
    this.dataSetProvider4 = new ModuleClientListenersFactory(settingsProvider);
    this.dataSetProvider5 = new ModuleAdCallbacksFactory(settingsProvider);
    this.dataSetProvider6 = new ModuleManualClickListenersFactory(settingsProvider);
    this.gateProvider3 = new InteractionReporterFactory(settingsProvider);
    this.gateSetProvider2 = new ModuleAdMetadataListenersFactory(settingsProvider);
    this.gateProvider4 = new BundleAdMetadataListenerFactory(this.bundleProvider, EmptyProvider.instance());
    this.stateSetProvider3 = new ModuleVideoLifecycleListenersFactory(settingsProvider);
    this.stateSetProvider4 = new ModuleOverlayListenersFactory(settingsProvider);
    // A single set, matching the counts 0 and 1, passed to OverlayEmitterFactory.
    SetBuilder overlayListeners = SetFactory.builder(0, 1);
    overlayListeners.addAll(this.stateSetProvider4);
    this.stateSet2 = overlayListeners.build();
    this.stateHolderProvider2 = ProviderUtil.provider(new OverlayEmitterFactory(this.stateSet2));
    this.unloadListenersProvider = new ModuleAdUnloadListenersFactory(settingsProvider);
  }

  /**
   * Reads MobileSettings fresh from the ads-config provider on each call instead of through
   * videoOptionsProvider. createAdLoader calls it three times, once each for the settings
   * dispatcher, the request params and the native-ad signal.
   */
  public final MobileSettings videoOptions() {
    return ((com.google.android.gms.internal.ads.ug) ComponentBuilder.getAdsConfigProvider(componentBuilder).get()).l();
  }

  /**
   * Takes ApplicationInfo from appContextProvider's context, not from getContext(). The result is
   * passed to Checks.notNull before it is returned.
   */
  public final ApplicationInfo getApplicationInfo() {
    ApplicationInfo info = appContextProvider.get().getApplicationInfo();
    Checks.notNull(info);
    return info;
  }

  /**
   * Feeds the KeywordsFactory set built from configProvider's NativeAdPrefs, plus the literal
   * "native", into the builder from et.s(2). These are the same two inputs nativeKeywordsProvider
   * combines, and 2 matches the two calls made on it. createAdLoader calls this three times.
   */
  public final Set<String> getAdFormats() {
    com.google.android.gms.internal.ads.dt dt = com.google.android.gms.internal.ads.et.s(2);
    NativeAdPrefs prefs = configProvider.getNativeAdPrefs();
    Checks.notNull(prefs);
    Set<String> set = KeywordsFactory.provide(prefs);
    Checks.notNull(set);
    dt.g(set);
    dt.f("native");
    return dt.h();
  }

  /**
   * Builds new objects on every call: a request loader, a settings dispatcher, a loader from the
   * pipeline, registry and event providers, a cache loader, request params with their signal
   * aggregator, and a network handler. All of them go to AdLoaderFactory.create with the render
   * timer.
   */
  @Override
  public final com.google.android.gms.internal.ads.ui<NativeAdResult> createAdLoader() {
    ComponentBuilder builder = componentBuilder;
    Context context = getContext();
    zzcct versionInfo = ComponentBuilder.getContextModule(componentBuilder).versionInfo();
    Checks.notNull(versionInfo);
    AdRequestInfo requestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    // Read once from AdExecutors.background. This same executor is passed to the request loader,
    // the loader, the cache loader, most signals, the settings network listeners and the network
    // handler.
    ListeningExecutor executor = AdExecutors.background;
    Checks.notNull(executor);
    // The format string "native" is also passed to the load and cache signals below.
    com.google.android.gms.internal.ads.rl requestLoader = new com.google.android.gms.internal.ads.rl(builder, context, versionInfo, requestInfo,
        executor, "native");
    AdRequestInfo loaderRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    AdPipeline pipeline = uiProvider.get();
    // "setAppMeasurementNPA" is kept apart from the keyed handlers and passed to
    // SettingsDispatcher.create as a separate argument.
    com.google.android.gms.internal.ads.at npaSetting = com.google.android.gms.internal.ads.at.b("setAppMeasurementNPA",
        AppMeasurementNpaSetter.create(ComponentBuilder.getMeasurementSettings(componentBuilder)));
    // The count 8 matches the eight put calls that follow, each under a distinct key.
    SettingHandlerMapBuilder settingHandlers = com.google.android.gms.internal.ads.at.c(8);
    Context cookieContext = appContextProvider.get();
    settingHandlers.put("setCookie", new CookieSetter(cookieContext));
    com.google.android.gms.internal.ads.pp browserSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.getBrowserSettingsProvider(componentBuilder).get();
    settingHandlers.put("setRenderInBrowser", new RenderInBrowserSetter(browserSettings));
    // The cast requires the ContentUrlSettings value to also be a SettingHandler; otherwise a
    // ClassCastException is thrown here.
    settingHandlers.put("contentUrlOptedOutSetting", (SettingHandler) adOptionsProvider.get());
    MobileSettings mobileSettings = videoOptions();
    settingHandlers.put("contentVerticalOptedOutSetting", new ContentVerticalSetter(mobileSettings));
    Context consentContext = getContext();
    settingHandlers.put("setAppMeasurementConsentConfig", new ConsentConfigSetter(consentContext));
    // Each of these three handlers calls get() on the debug-settings provider separately.
    settingHandlers.put("setInspectorGesture", InspectorGestureSetter.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getDebugSettingsProvider(componentBuilder).get()));
    settingHandlers.put("setTestMode", TestModeSetter.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getDebugSettingsProvider(componentBuilder).get()));
    settingHandlers.put("setPolicyViolations", PolicyViolationsSetter.create((com.google.android.gms.internal.ads.ll) ComponentBuilder.getDebugSettingsProvider(componentBuilder).get()));
    com.google.android.gms.internal.ads.hi settingsHandler = SettingsDispatcher.create(npaSetting, settingHandlers.build());
    AdPipeline loaderPipeline = uiProvider.get();
    RendererRegistry registry = rendererRegistry.get();
    AdEventEmitter eventEmitter = handlerProvider.get();
    AdEventReporter eventReporter = adEventProvider.get();
    RequestTracker requestTracker = (RequestTracker) ComponentBuilder.getRequestTrackerProvider(componentBuilder).get();
    // eventSet3 is raw-typed, so this cast is only checked at run time.
    RenderPipeline renderPipeline = (RenderPipeline) eventSet3.get();
    Checks.notNull(executor);
    ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) ComponentBuilder.getScheduledExecutorProvider(componentBuilder).get();
    RenderTimer renderTimer = executorProvider.get();
    // Takes a second uiProvider value, the same executor and the scheduled executor, alongside the
    // registry, emitter, reporter, request tracker and render pipeline obtained just above.
    zm adLoader = new zm<>(loaderPipeline, registry, eventEmitter, eventReporter, requestTracker, renderPipeline, executor,
        scheduledExecutor, renderTimer);
    ClickEmitter clickEmitter = wrapperProvider3.get();
    AdSettings settings = this.adSettings;
    Checks.notNull(executor);
    Context installContext = ComponentBuilder.getContextModule(componentBuilder).context();
    Checks.notNull(installContext);
    PackageHelper packageHelper = new PackageHelper(installContext);
    LazyValue cacheSettings = ProviderUtil.lazy(wrapperSet);
    com.google.android.gms.internal.ads.sl cacheLoader = new com.google.android.gms.internal.ads.sl(executor, packageHelper, cacheSettings);
    AdPipeline paramsPipeline = uiProvider.get();
    zzcct paramsVersionInfo = ComponentBuilder.getContextModule(componentBuilder).versionInfo();
    Checks.notNull(paramsVersionInfo);
    ApplicationInfo applicationInfo = getApplicationInfo();
    // Here the package name comes from getContext(), while builderProvider in the constructor
    // takes it from appIdProvider.
    String packageName = getContext().getPackageName();
    Checks.notNull(packageName);
    List<String> adapters = AdapterList.names();
    PackageInfo packageInfo = packageInfoProvider.get();
    // packageNameResult, like cacheSettings, is passed as a lazy value, so its provider's get() is
    // not called at this point.
    LazyValue packageNameResult = ProviderUtil.lazy(packageNameProvider);
    MobileSettings paramsSettings = videoOptions();
    String sessionId = sessionIdProvider.get();
    Checks.notNull(executor);
    Checks.notNull(executor);
    AdRequestInfo nativeRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    PackageInfo nativePackageInfo = packageInfoProvider.get();
    MobileSettings nativeSettings = videoOptions();
    // Mirrors nativeAdProvider, the first entry of the constructor's signal set, with the shared
    // executor and directly obtained inputs.
    com.google.android.gms.internal.ads.ko nativeAdSignal = new com.google.android.gms.internal.ads.ko(executor, nativeRequestInfo, nativePackageInfo, nativeSettings);
    ListeningExecutor formExecutor = (ListeningExecutor) ComponentBuilder.getBackgroundExecutorProvider(componentBuilder).get();
    ViewGroup viewGroup = viewFactory.getViewGroup();
    Context formContext = appContextProvider.get();
    Set<String> formFormats = getAdFormats();
    com.google.android.gms.internal.ads.ho formSignal = new com.google.android.gms.internal.ads.ho(formExecutor, viewGroup, formContext, formFormats);
    // appName and configHolder come from two separate calls to configHolderProvider.get().
    String appName = configHolderProvider.get().appName();
    Checks.notNull(appName);
    String clientLabel = (String) ComponentBuilder.getClientLabelProvider(componentBuilder).get();
    AppConfigHolder configHolder = configHolderProvider.get();
    zp apiConfig = apiConfigProvider.get();
    AdRequestInfo appNameRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    AppNameSignal appNameSignal = new AppNameSignal(appName, clientLabel, configHolder, apiConfig, appNameRequestInfo);
    NetworkSignal networkSignal = (NetworkSignal) ComponentBuilder.getNetworkSignalSourceProvider(componentBuilder).get();
    AdRequestInfo keyValueRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    Context keyValueContext = getContext();
    com.google.android.gms.internal.ads.ug adsConfig = (com.google.android.gms.internal.ads.ug) ComponentBuilder.getAdsConfigProvider(componentBuilder).get();
    KeyValueSignal keyValueSignal = new KeyValueSignal(networkSignal, keyValueRequestInfo, keyValueContext, adsConfig);
    AspectSignal aspectSignal = AspectSignalFactory.newInstance((com.google.android.gms.internal.ads.ue) ComponentBuilder.getSharedConfigProvider(componentBuilder).get(), AdRequestInfoFactory.provide(this.signalsFactory));
    ListeningExecutor mediaExecutor = (ListeningExecutor) ComponentBuilder.getBackgroundExecutorProvider(componentBuilder).get();
    Context mediaContext = getContext();
    Set<String> mediaFormats = getAdFormats();
    com.google.android.gms.internal.ads.lo mediaSignal = new com.google.android.gms.internal.ads.lo(mediaExecutor, mediaContext, mediaFormats);
    // 25 slots plus the six named signals make 31, the same count as the constructor's signal set.
    // Index i here matches position i plus 7 in that set.
    SignalSource[] signalSources = new SignalSource[25];
    ListeningExecutor tokenExecutor = (ListeningExecutor) ComponentBuilder.getBackgroundExecutorProvider(componentBuilder).get();
    com.google.android.gms.internal.ads.ok requestOptions = (com.google.android.gms.internal.ads.ok) ComponentBuilder.getRequestOptionsProvider(componentBuilder).get();
    com.google.android.gms.internal.ads.al loaderOptions = (com.google.android.gms.internal.ads.al) ComponentBuilder.getAdLoaderOptionsProvider(componentBuilder).get();
    MediationConfig mediationConfig = (MediationConfig) ComponentBuilder.getMediationSignalProvider(componentBuilder).get();
    // Slot 0 matches adTokenProvider in the constructor set. It uses the background executor
    // rather than the shared one.
    signalSources[0] = new com.google.android.gms.internal.ads.ao(tokenExecutor, requestOptions, loaderOptions, mediationConfig);
    Context clientContext = appContextProvider.get();
    Checks.notNull(executor);
    signalSources[1] = new ClientInfoSignal(clientContext, executor);
    signalSources[2] = SessionSignalFactory.newInstance(getAdFormats());
    Checks.notNull(executor);
    Bundle extras = ExtrasBundleFactory.provide(this.signalsFactory);
    signalSources[3] = new com.google.android.gms.internal.ads.mo(executor, extras);
    Context cookieSignalContext = getContext();
    Checks.notNull(executor);
    signalSources[4] = CookieSignalFactory.newInstance(cookieSignalContext, executor);
    // getApplicationInfo() runs again here, giving a second ApplicationInfo read beside the one
    // used for the request params.
    signalSources[5] = MediationSignalFactory.newInstance(getApplicationInfo(), packageInfoProvider.get());
    // Uses the raw adSizeProvider argument, the same object adSizeHolder wraps for
    // ConsentSignalFactory.
    signalSources[6] = ConsentSignalFactory.newInstance(adSizeProvider);
    Checks.notNull(executor);
    AdRequestInfo bundleRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    zzcct bundleVersionInfo = ComponentBuilder.getContextModule(componentBuilder).versionInfo();
    Checks.notNull(bundleVersionInfo);
    // The time source comes from the ads config here, whereas the constructor's
    // BundleSignalFactory takes timeProvider from requestModule.
    TimeSource timeSource = ((com.google.android.gms.internal.ads.ug) ComponentBuilder.getAdsConfigProvider(componentBuilder).get()).o();
    signalSources[7] = new bo(executor, bundleRequestInfo, bundleVersionInfo, timeSource);
    Checks.notNull(executor);
    Context mediaViewContext = getContext();
    signalSources[8] = new co(executor, mediaViewContext);
    ListenableResult<String> adContent = adContentProvider.get();
    Checks.notNull(executor);
    signalSources[9] = new ContentSignal(adContent, executor);
    Checks.notNull(executor);
    Context gestureContext = getContext();
    zzcct gestureVersionInfo = ComponentBuilder.getContextModule(componentBuilder).versionInfo();
    Checks.notNull(gestureVersionInfo);
    signalSources[10] = new com.google.android.gms.internal.ads.po(executor, gestureContext, gestureVersionInfo);
    // Slots 11 and 13 take whatever the builder's network and extra signal providers return, cast
    // to SignalSource; any other type throws ClassCastException at this point.
    signalSources[11] = (SignalSource) ComponentBuilder.getNetworkSignalSourceProvider(componentBuilder).get();
    Checks.notNull(executor);
    Context videoContext = getContext();
    signalSources[12] = new com.google.android.gms.internal.ads.to(executor, videoContext);
    signalSources[13] = (SignalSource) ComponentBuilder.getExtraSignalSourceProvider(componentBuilder).get();
    Checks.notNull(executor);
    signalSources[14] = new ScrollSignal(executor);
    com.google.android.gms.internal.ads.ig installInfo = (com.google.android.gms.internal.ads.ig) ComponentBuilder.getInstallInfoProvider(componentBuilder).get();
    Checks.notNull(executor);
    Context dialogContext = getContext();
    signalSources[15] = new com.google.android.gms.internal.ads.oo(installInfo, executor, dialogContext);
    Checks.notNull(executor);
    signalSources[16] = new ViewportSignal(executor);
    Checks.notNull(executor);
    com.google.android.gms.internal.ads.pp screenSettings = (com.google.android.gms.internal.ads.pp) ComponentBuilder.getBrowserSettingsProvider(componentBuilder).get();
    signalSources[17] = new com.google.android.gms.internal.ads.jo(executor, screenSettings);
    Checks.notNull(executor);
    signalSources[18] = ContentInfoSignalFactory.newInstance(executor, (com.google.android.gms.internal.ads.ug) ComponentBuilder.getAdsConfigProvider(componentBuilder).get());
    Checks.notNull(executor);
    ScheduledExecutorService loadExecutor = (ScheduledExecutorService) ComponentBuilder.getScheduledExecutorProvider(componentBuilder).get();
    NativeSignalConfig nativeSignalConfig = (NativeSignalConfig) ComponentBuilder.getNativeSignalProvider(componentBuilder).get();
    Context loadContext = appContextProvider.get();
    AdRequestInfo loadRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    com.google.android.gms.internal.ads.on connectivity = connectivityProvider.get();
    // Needs both the shared executor and a separate ScheduledExecutorService, plus the "native"
    // format and the connectivity value from connectivityProvider.
    signalSources[19] = new com.google.android.gms.internal.ads.no(executor, loadExecutor, "native", nativeSignalConfig, loadContext, loadRequestInfo, connectivity);
    Checks.notNull(executor);
    signalSources[20] = ClickSignalFactory.newInstance(executor, getContext());
    signalSources[21] = MediaManagerSignalFactory.newInstance(adFormatProvider);
    // Reads the same session id that adRequestProvider and the request params use, together with
    // threadProvider's value.
    signalSources[22] = GlobalSignalFactory.newInstance(sessionIdProvider.get(), threadProvider.get());
    Checks.notNull(executor);
    com.google.android.gms.internal.ads.pk privacySignal = (com.google.android.gms.internal.ads.pk) ComponentBuilder.getPrivacySignalProvider(componentBuilder).get();
    AdRequestInfo cacheRequestInfo = AdRequestInfoFactory.provide(this.signalsFactory);
    signalSources[23] = new com.google.android.gms.internal.ads.eo(executor, privacySignal, cacheRequestInfo, "native");
    // Last slot; like slot 0 it takes the background executor from the builder rather than the
    // shared one.
    signalSources[24] = TrackerSignalFactory.newInstance((ListeningExecutor) ComponentBuilder.getBackgroundExecutorProvider(componentBuilder).get(), (com.google.android.gms.internal.ads.ll) ComponentBuilder.getDebugSettingsProvider(componentBuilder).get());
    // The six named signals come first and the array follows, keeping the constructor's order.
    com.google.android.gms.internal.ads.et signalList = com.google.android.gms.internal.ads.et.o(nativeAdSignal, formSignal, appNameSignal, keyValueSignal, aspectSignal, mediaSignal,
        signalSources);
    SignalAggregator signalAggregator = new SignalAggregator<>(executor, signalList);
    // The argument order must match the constructor of this params class; builderProvider in the
    // constructor uses the same order.
    com.google.android.gms.internal.ads.xi requestParams = new com.google.android.gms.internal.ads.xi(
        paramsPipeline,
        paramsVersionInfo,
        applicationInfo,
        packageName,
        adapters,
        packageInfo,
        packageNameResult,
        paramsSettings,
        sessionId,
        signalAggregator);
    Checks.notNull(executor);
    com.google.android.gms.internal.ads.at networkSetting = com.google.android.gms.internal.ads.at.b("Network", wrapperProvider4);
    Checks.notNull(executor);
    // The 8 matches the eight calls that follow: six f calls for single listeners and two g calls
    // for the settings and module sets.
    com.google.android.gms.internal.ads.dt networkListeners = com.google.android.gms.internal.ads.et.s(8);
    // The first entry comes from PolicyModule's static method over configHolderProvider's value,
    // not from a constructor field.
    networkListeners.f(PolicyModule.provideNetworkListener(configHolderProvider.get()));
    networkListeners.f(eventHandlerSet.get());
    networkListeners.f(eventHandlerSet2.get());
    networkListeners.f(eventHolderProvider.get());
    com.google.android.gms.internal.ads.sk appSettings = appSettingsProvider.get();
    Checks.notNull(executor);
    // Listeners from appSettings bound to the shared executor, passed to Checks.notNull before
    // they are added.
    Set<ExecutorListener<NetworkListener>> settingsListeners = SettingsModule.provideNetworkListeners(appSettings, executor);
    Checks.notNull(settingsListeners);
    networkListeners.g(settingsListeners);
    networkListeners.g(settingsProvider.networkListeners());
    com.google.android.gms.internal.ads.el bundleSource = bundleProvider.get();
    Checks.notNull(executor);
    // Wraps the same bundleProvider value that backs nativeListenerProvider, bound to the shared
    // executor.
    networkListeners.f(new ExecutorListener<>(bundleSource, executor));
    networkListeners.f(dataSetProvider.get());
    com.google.android.gms.internal.ads.et listenerList = networkListeners.h();
    NetworkListenerSet listenerSet = new NetworkListenerSet(listenerList);
    // The network handler gets the "Network" setting, the shared executor and the assembled
    // listener set. The final argument is a fresh executorProvider.get() value, separate from the
    // one given to the loader above.
    return AdLoaderFactory.create(requestLoader, loaderRequestInfo, pipeline, settingsHandler, adLoader, clickEmitter, settings,
        cacheLoader, requestParams, executor, new NetworkRequestHandler(networkSetting, executor, listenerSet), executorProvider.get());
  }

  /**
   * Returns the same provider's value that createAdLoader hands to its loader.
   */
  @Override
  public final AdEventEmitter getAdEventEmitter() {
    return handlerProvider.get();
  }

  /**
   * Passes this component to NativeRequestComponent so the child can reach its providers.
   */
  @Override
  public final RequestComponent newRequestComponent(AdConfiguration configuration, NativeAdModule nativeAdModule, RequestComponentModule requestModule) {
    return new NativeRequestComponent(this, configuration, nativeAdModule, requestModule, null);
  }

  /**
   * Passes this component to NativeRendererComponent in the same way as newRequestComponent.
   */
  @Override
  public final RendererComponent newRendererComponent(AdConfiguration configuration, NativeAdModule nativeAdModule, RendererComponentModule rendererModule) {
    return new NativeRendererComponent(this, configuration, nativeAdModule, rendererModule, null);
  }

  /**
   * Context comes from the builder's context module. This differs from appContextProvider, and
   * createAdLoader uses both.
   */
  public final Context getContext() {
    Context context = ComponentBuilder.getContextModule(componentBuilder).context();
    Checks.notNull(context);
    return context;
  }

  /**
   * Each accessor below returns one field of the given component, raw-typed except
   * configProviderOf.
   */
  public static Provider contextProviderOf(NativeAdComponent component) {
    return component.contextProvider;
  }

  public static Provider appContextProviderOf(NativeAdComponent component) {
    return component.appContextProvider;
  }

  public static Provider gateProviderOf(NativeAdComponent component) {
    return component.gateProvider;
  }

  public static Provider dataSetProvider3Of(NativeAdComponent component) {
    return component.dataSetProvider3;
  }

  public static Provider adEventProviderOf(NativeAdComponent component) {
    return component.adEventProvider;
  }

  public static Provider clickEventProviderOf(NativeAdComponent component) {
    return component.clickEventProvider;
  }

  public static Provider gateProvider2Of(NativeAdComponent component) {
    return component.gateProvider2;
  }

  public static Provider dataSetProvider2Of(NativeAdComponent component) {
    return component.dataSetProvider2;
  }

  public static Provider gateSetProviderOf(NativeAdComponent component) {
    return component.gateSetProvider;
  }

  /**
   * sessionIdProvider is also read in createAdLoader and by GlobalSignalFactory, AdRequestFactory
   * and EventLoggerFactory.
   */
  public static Provider sessionIdProviderOf(NativeAdComponent component) {
    return component.sessionIdProvider;
  }

  public static Provider eventProvider6Of(NativeAdComponent component) {
    return component.eventProvider6;
  }

  public static Provider stateHolderProviderOf(NativeAdComponent component) {
    return component.stateHolderProvider;
  }

  public static Provider stateSetProvider2Of(NativeAdComponent component) {
    return component.stateSetProvider2;
  }

  public static Provider stateSetProviderOf(NativeAdComponent component) {
    return component.stateSetProvider;
  }

  public static Provider eventSet5Of(NativeAdComponent component) {
    return component.eventSet5;
  }

  public static Provider consentSet2Of(NativeAdComponent component) {
    return component.consentSet2;
  }

  public static Provider eventSet4Of(NativeAdComponent component) {
    return component.eventSet4;
  }

  public static Provider adEventProvider4Of(NativeAdComponent component) {
    return component.adEventProvider4;
  }

  public static Provider eventProvider5Of(NativeAdComponent component) {
    return component.eventProvider5;
  }

  public static Provider wrapperProvider5Of(NativeAdComponent component) {
    return component.wrapperProvider5;
  }

  public static Provider stateProvider2Of(NativeAdComponent component) {
    return component.stateProvider2;
  }

  public static Provider wrapperSet6Of(NativeAdComponent component) {
    return component.wrapperSet6;
  }

  public static Provider wrapperSet5Of(NativeAdComponent component) {
    return component.wrapperSet5;
  }

  public static Provider wrapperSet4Of(NativeAdComponent component) {
    return component.wrapperSet4;
  }

  public static Provider wrapperProvider8Of(NativeAdComponent component) {
    return component.wrapperProvider8;
  }

  public static Provider wrapperProvider7Of(NativeAdComponent component) {
    return component.wrapperProvider7;
  }

  public static Provider wrapperProvider6Of(NativeAdComponent component) {
    return component.wrapperProvider6;
  }

  public static Provider dataSetProvider4Of(NativeAdComponent component) {
    return component.dataSetProvider4;
  }

  public static Provider dataSetProvider5Of(NativeAdComponent component) {
    return component.dataSetProvider5;
  }

  public static Provider dataSetProvider6Of(NativeAdComponent component) {
    return component.dataSetProvider6;
  }

  /**
   * executorProvider also feeds RendererRegistryFactory in the constructor and two separate get()
   * calls in createAdLoader.
   */
  public static Provider executorProviderOf(NativeAdComponent component) {
    return component.executorProvider;
  }

  public static Provider gateProvider4Of(NativeAdComponent component) {
    return component.gateProvider4;
  }

  public static Provider gateSetProvider2Of(NativeAdComponent component) {
    return component.gateSetProvider2;
  }

  public static Provider gateProvider3Of(NativeAdComponent component) {
    return component.gateProvider3;
  }

  public static Provider stateSetProvider3Of(NativeAdComponent component) {
    return component.stateSetProvider3;
  }

  /**
   * prefsProvider feeds keywordsProvider and NativeRenderPipelineFactory.
   */
  public static Provider prefsProviderOf(NativeAdComponent component) {
    return component.prefsProvider;
  }

  public static Provider userAgentProviderOf(NativeAdComponent component) {
    return component.userAgentProvider;
  }

  public static Provider videoEventProviderOf(NativeAdComponent component) {
    return component.videoEventProvider;
  }

  public static Provider videoOptionsProviderOf(NativeAdComponent component) {
    return component.videoOptionsProvider;
  }

  public static Provider stateHolderProvider2Of(NativeAdComponent component) {
    return component.stateHolderProvider2;
  }

  public static Provider eventHolderProvider2Of(NativeAdComponent component) {
    return component.eventHolderProvider2;
  }

  public static Provider unloadListenersProviderOf(NativeAdComponent component) {
    return component.unloadListenersProvider;
  }

  /**
   * Returns the LifecycleModule itself rather than a provider, unlike every other accessor.
   */
  public static LifecycleModule configProviderOf(NativeAdComponent component) {
    return component.configProvider;
  }
}
