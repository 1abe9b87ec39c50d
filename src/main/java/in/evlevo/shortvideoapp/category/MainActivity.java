/*
 * Runs the app's main screen: a five-page ViewPager of fragments kept in step with a bottom
 * navigation bar, plus a toolbar menu, an options bottom sheet, interstitial ads and a one-time
 * topic subscription. A tab tap and a page swipe both lead to the same state: the pager page, the
 * pager's CoordinatorLayout scroll behavior, and the flags mHideSortOption and mHideSearch.
 * onCreateOptionsMenu and showOptionsSheet read those flags when they build their menus. onCreate
 * must bind the views before any of this runs. It loads the first ad and builds the pager last,
 * after both listeners are in place.
 */
package in.evlevo.shortvideoapp.category;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.MoreAppActivity;
import in.evlevo.shortvideoapp.PrivacyPolicyActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.search.TrendSearchActivity;
import in.evlevo.shortvideoapp.status.StatusFragment;
import in.evlevo.shortvideoapp.upload_video.UploadActivity;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

import unnamed.ConnectionUtil;
import unnamed.MainPagerAdapter;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.SessionUtil;

public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";

    @BindView(R.id.bottom_navigation_view)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.tool_bar)
    public Toolbar mToolbar;
    @BindView(R.id.view_pager_main)
    public ViewPager mViewpager;
    @BindView(R.id.product_cl_main_view)
    public CoordinatorLayout mProductClMainView;
    @BindView(R.id.frame_layout_container)
    public FrameLayout mContainer;

    /**
     * Static, so these lists live beyond one activity instance and can be reached from other
     * classes. Each onCreate replaces both with new empty lists.
     */
    public static ArrayList<CategoryResponse.Language> languageList;
    public static ArrayList<CategoryResponse.Category> categoryList;
    /**
     * Set by the first back press and cleared by a posted Runnable 2000 ms later. Only a second
     * press inside that window calls super.onBackPressed().
     */
    public boolean mDoubleBackPressed = false;
    /**
     * Wraps mContainer. onCreate collapses it with a peek height of 0.
     */
    public BottomSheetBehavior mBottomSheetBehavior;
    /**
     * When true, showOptionsSheet leaves out the Sort entry. The tab listener and onPageSelected
     * set it to false only for page 1.
     */
    public boolean mHideSortOption;
    public CategoryFragment mCategoryFragment;
    public HomeFragmentNew mHomeFragment;
    public PopularFragmentNew mPopularFragment;
    public LibraryFragment mLibraryFragment;
    public StatusFragment mStatusFragment;
    /**
     * mPrevMenuItem is the bottom-navigation item that onPageSelected last checked. It stays null
     * until the first page change, and until then onPageSelected unchecks item 0.
     */
    public MenuItem mUploadItem, mPrevMenuItem;
    /**
     * Stored sort codes and dialog positions use different orders. Stored 0 maps to position 1,
     * stored 1 to position 2, and anything else, including the default 2, to position 0.
     */
    public int mSavedSort, mSelectedSort, mCheckedSortIndex;
    /**
     * Read only when onCreateOptionsMenu builds the menu, to hide or show the search item.
     */
    public boolean mHideSearch;
    public AlertDialog.Builder mAlertDialogBuilder;
    /**
     * An activity-private preferences file. It holds the one-time upload-guide flag and is a
     * different file from the default preferences used in subscribeToTopic.
     */
    public SharedPreferences mPreferences;
    public SharedPreferences.Editor mEditor;
    /**
     * Null while no ad has loaded, after a failed load, and from the moment an ad is shown.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Loads asynchronously with the ad unit id from resources. The result only arrives in the
     * callback, so mInterstitialAd is still null right after this returns.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The full-screen callback is attached as soon as the ad exists, so dismissing it
                // triggers the next load.
                setInterstitialCallback();
            }
        });
    }

    public final void setInterstitialCallback() {
        if (mInterstitialAd == null) return;
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // Starts loading the next ad so that a later showInterstitialAd can find one
                // ready.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared on show so the same ad object is never shown twice. showInterstitialAd
                // returns false until the reload started on dismissal completes.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Assumes child 0 of the bar is its menu view. It writes the private mShiftingMode field by
     * reflection, then marks every item as labeled. If the field does not exist,
     * NoSuchFieldException is caught before the loop, so no item's label mode changes.
     */
    @SuppressLint("RestrictedApi")
    public final void showAllNavigationLabels(BottomNavigationView bottomNavigationView) {
        // Turn off shifting mode so every item keeps its label
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        try {
            Field shiftingModeField = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingModeField.setAccessible(true);
            shiftingModeField.setBoolean(menuView, false);
            // Puts the field's accessible flag back once the write is done.
            shiftingModeField.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                // Re-applies each item's current checked state after its label mode changes.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Example: a press at 0 ms shows the toast, and a press at 1500 ms exits. A press at 2500 ms
     * shows the toast again, because the posted reset has already cleared the flag.
     */
    public void onBackPressed() {
        if (mDoubleBackPressed) {
            super.onBackPressed();
            return;
        }
        this.mDoubleBackPressed = true;
        showToast("Please click BACK again to exit");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mDoubleBackPressed = false;
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Fills the @BindView fields from the layout just set. Every later use of mToolbar,
        // mViewpager, mContainer and the navigation view depends on this running after
        // setContentView.
        ButterKnife.bind(this);

        // Initialize Toolbar
        setupToolbar(mToolbar, getString(R.string.main_nav_uploaded_video_title));
        setSupportActionBar(mToolbar);
        // Safe to dereference only because setSupportActionBar has just installed mToolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Admob Interstitial Ad
        loadInterstitialAd();

        // Lay out behind the system bars
        View view = getWindow().getDecorView();
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content lay out under the status bar
        // while keeping stable insets.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        mPreferences = getPreferences(MODE_PRIVATE);
        mEditor = mPreferences.edit();
        mAlertDialogBuilder = new AlertDialog.Builder(this);
        languageList = new ArrayList<CategoryResponse.Language>();
        categoryList = new ArrayList<CategoryResponse.Category>();

        // Declare Bottom Sheet
        mBottomSheetBehavior = BottomSheetBehavior.from(mContainer);
        // A collapsed state with a peek height of 0 leaves the sheet fully hidden until something
        // sets it to expanded.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
            }

            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // Runs before the listener below is attached, so this first selection does not go through
        // the tab switch.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_menu_play);
        // Show all MenuItems
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs only on API 19 and above. On older versions the bar keeps its default label
            // behavior.
            showAllNavigationLabels(mBottomNavigationView);
        }

        // Maps each tab to a pager index: music to 0, play to 1, trending to 2, downloads to 3 and
        // status to 4. It sets the sort flag and the scroll behavior for that index. When the page
        // actually changes, onPageSelected sets the same values again.
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_menu_music:
                        mHideSortOption = true;
                        mViewpager.setCurrentItem(0);
                        // Pages 0, 3 and 4 get AppBarLayout.ScrollingViewBehavior, so they sit
                        // below the app bar and scroll with it. Pages 1 and 2 get null, which
                        // removes any behavior.
                        setViewPagerBehavior(new AppBarLayout.ScrollingViewBehavior());
                        break;
                    case R.id.navigation_menu_play:
                        mHideSortOption = false;
                        mViewpager.setCurrentItem(1);
                        setViewPagerBehavior(null);
                        break;
                    case R.id.navigation_menu_trending:
                        mHideSortOption = true;
                        mViewpager.setCurrentItem(2);
                        setViewPagerBehavior(null);
                        break;
                    case R.id.navigation_menu_downloads:
                        mHideSortOption = true;
                        mViewpager.setCurrentItem(3);
                        mBottomNavigationView.clearAnimation();
                        // Slides the bar back to translationY 0 over 200 ms, the same as
                        // showBottomNavigation.
                        mBottomNavigationView.animate().translationY(0).setDuration(200L);
                        setViewPagerBehavior(new AppBarLayout.ScrollingViewBehavior());
                        break;
                    case R.id.navigation_menu_status:
                        mHideSortOption = true;
                        // onPageSelected clears mHideSearch again when another page shows.
                        mHideSearch = true;
                        mViewpager.setCurrentItem(4);
                        setViewPagerBehavior(new AppBarLayout.ScrollingViewBehavior());
                        break;
                }
                if (mToolbar != null) {
                    mToolbar.setTitle(item.getTitle());
                }
                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });

        // Keep the bottom navigation in sync with the pager
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mPrevMenuItem != null) {
                    mPrevMenuItem.setChecked(false);
                } else {
                    mBottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // Uses the page position as the menu index. The bottom menu must list its five
                // items in the same order that setupViewPager adds the fragments.
                mBottomNavigationView.getMenu().getItem(position).setChecked(true);
                mPrevMenuItem = mBottomNavigationView.getMenu().getItem(position);
                // Set page title
                if (mToolbar != null)
                    mToolbar.setTitle(mPrevMenuItem.getTitle());
                // Search is hidden only on page 4.
                mHideSearch = position == 4;
                // Mirrors the tab switch so that a swipe and a tap end in the same flags and
                // behavior. Here every page also calls showBottomNavigation.
                switch (position){
                    case 0:
                        setViewPagerBehavior(new AppBarLayout.ScrollingViewBehavior());
                        mHideSortOption = true;
                        showBottomNavigation();
                        break;
                    case 1:
                        mHideSortOption = false;
                        showBottomNavigation();
                        setViewPagerBehavior(null);
                        break;
                    case 2:
                        mHideSortOption = true;
                        showBottomNavigation();
                        setViewPagerBehavior(null);
                        break;
                    case 3:
                        mHideSortOption = true;
                        showBottomNavigation();
                        setViewPagerBehavior(new AppBarLayout.ScrollingViewBehavior());
                        break;
                    case 4:
                        mHideSortOption = true;
                        setViewPagerBehavior(new AppBarLayout.ScrollingViewBehavior());
                        showBottomNavigation();
                        break;
                    default:break;
                }
            }
        });
        setupViewPager(mViewpager);
        ConnectionUtil.register(this);
        subscribeToTopic();
    }
    /**
     * The cast requires the pager's parent to be a CoordinatorLayout. requestLayout makes the new
     * behavior take effect on the next layout pass.
     */
    public final void setViewPagerBehavior(AppBarLayout.ScrollingViewBehavior scrollViewBehavior) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mViewpager.getLayoutParams();
        lp.setBehavior(scrollViewBehavior);
        mViewpager.requestLayout();
    }
    /**
     * The order of the addFragment calls fixes the page indices 0 to 4 that both listeners and the
     * bottom menu rely on. The pager opens on page 1.
     */
    public final void setupViewPager(ViewPager viewPager) {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        mCategoryFragment = new CategoryFragment();
        mHomeFragment = new HomeFragmentNew();
        mPopularFragment = new PopularFragmentNew();
        mLibraryFragment = new LibraryFragment();
        mStatusFragment = new StatusFragment();
        adapter.addFragment(mCategoryFragment);
        adapter.addFragment(mHomeFragment);
        adapter.addFragment(mPopularFragment);
        adapter.addFragment(mLibraryFragment);
        adapter.addFragment(mStatusFragment);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
    }

    /**
     * Returns true only when a loaded ad was shown. Otherwise it starts a load and returns false,
     * so the caller goes on without an ad, and a later call may find one ready.
     */
    public boolean showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            return true;
        } else {
            loadInterstitialAd();
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        mUploadItem = menu.findItem(R.id.action_upload);
        if (mHideSearch) {
            searchItem.setVisible(false);
        } else {
            searchItem.setVisible(true);
        }
        showUploadGuide();
        return true;
    }

    /**
     * Item ids 1 to 8 are the cases in mBottomSheetListener's switch. Group and order are 0 for
     * all of them, so they appear in the order they are added.
     */
    public final void showOptionsSheet() {
        Menu menu = new BottomSheetMenu(this);
        // Sort is offered only on the home page
        if (!mHideSortOption) {
            // Sort (id 1) is left out whenever mHideSortOption is set. Only page 1 and its tab
            // clear that flag.
            menu.add(0, 1, 0, R.string.sort).setIcon(R.drawable.ic_sort);
        }
        menu.add(0, 2, 0, R.string.request).setIcon(R.drawable.ic_request);
        menu.add(0, 3, 0, R.string.rate_us).setIcon(R.drawable.ic_rate_us);
        menu.add(0, 4, 0, R.string.nav_share).setIcon(R.drawable.ic_share_app);
        menu.add(0, 5, 0, R.string.privacy_policy).setIcon(R.drawable.ic_privacy_policy);
        menu.add(0, 6, 0, R.string.action_more_apps).setIcon(R.drawable.ic_nav_category);
        menu.add(0, 7, 0, R.string.profile).setIcon(R.drawable.ic_nav_profile);
        menu.add(0, 8, 0, R.string.nav_logout).setIcon(R.drawable.ic_logout);
        new BottomSheet.Builder(this)
                .setMenu(menu)
                .setListener(mBottomSheetListener)
                .show();
    }

    BottomSheetListener mBottomSheetListener = new BottomSheetListener() {

        @Override
        public void onSheetShown(BottomSheet sheet, Object tag) {

        }

        @Override
        public void onSheetDismissed(BottomSheet sheet, Object tag, int dismissEvent) {
        }

        @Override
        public void onSheetItemSelected(BottomSheet sheet, MenuItem menuItem, Object tag) {

            switch (menuItem.getItemId()) {
                case 1:
                    // Reads the stored code from the "video_details" file and uses 2 when none is
                    // saved. Example: nothing stored gives 2, which gives checked index 0.
                    mSavedSort = PrefsUtils.getInt(MainActivity.this.getApplicationContext(), "video_details", "select_sort", 2);
                    if (mSavedSort == 0) {
                        mCheckedSortIndex = 1;
                    } else if (mSavedSort == 1) {
                        mCheckedSortIndex = 2;
                    } else {
                        mCheckedSortIndex = 0;
                    }
                    new MaterialDialog.Builder(MainActivity.this)
                            .title(R.string.action_sort)
                            .items(R.array.sortArray)
                            .itemsColor(getResources().getColor(R.color.colorPrimaryDark))
                            .iconRes(R.drawable.ic_sort)
                            .itemsCallbackSingleChoice(mCheckedSortIndex, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    // The reverse of the mapping above. Position 1 stores 0 and
                                    // position 2 stores 1, so reopening the dialog checks the same
                                    // row again.
                                    if (position == 0) {
                                        mSelectedSort = 2;
                                    } else if (position == 1) {
                                        mSelectedSort = 0;
                                    } else {
                                        mSelectedSort = 1;
                                    }
                                    // Saved the moment a row is picked. Returning true lets the
                                    // single-choice dialog accept that pick.
                                    PrefsUtils.putInt(MainActivity.this.getApplicationContext(), "video_details", "select_sort", mSelectedSort);
                                    return true;
                                }
                            })
                            .positiveText(R.string.md_choose_label)
                            .show();
                    break;
                case 2:
                    // ACTION_SENDTO with a mailto Uri restricts the chooser to email apps. The
                    // address comes from resources.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", getString(R.string.app_official_email), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Request");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                    break;
                case 3:
                    rateApp();
                    break;
                case 4:
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.nav_share_content));
                    share.setType("text/plain");
                    startActivity(share);
                    break;
                case 5:
                    openActivity(PrivacyPolicyActivity.class);
                    break;
                case 6:
                    openActivity(MoreAppActivity.class);
                    break;
                case 7:
                    // An empty or missing user_id counts as signed out.
                    if (TextUtils.isEmpty(PrefsUtils.getString(MainActivity.this, "video_details", "user_id", ""))) {

                        // mAlertDialogBuilder is shared with the upload dialog. Each use
                        // overwrites the message, title and both buttons before create(), so
                        // neither dialog carries over the other's text.
                        mAlertDialogBuilder.setMessage("Need to login first for profile...!").setTitle("Login Require").setCancelable(false).setPositiveButton("Login", (dialog, which) -> {
                            onSignInClicked(dialog, which);

                        }).setNegativeButton("Cancel", (dialog, which) -> {

                            onCancelClicked(dialog, which);
                        });
                        AlertDialog alertDialog = mAlertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        UserInfo userInfo = SessionUtil.getUserInfo(MainActivity.this);
                        Intent userProfile = new Intent(MainActivity.this, UserVideoListActivity.class);
                        userProfile.putExtra("userInfo", userInfo);
                        // If a UserVideoListActivity is already in the task, the activities above
                        // it are cleared and the existing instance receives the intent instead of
                        // a new one being created.
                        userProfile.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(userProfile);
                    }
                    break;
                case 8:
                    showToast(R.string.nav_signout_title);
                    // Clears the whole "video_details" file. That removes user_id and also
                    // select_sort, so the sort dialog falls back to the default code 2.
                    PrefsUtils.getPreferences(MainActivity.this, "video_details").edit().clear().apply();
                    break;
                default:
                    break;
            }
        }

        private void onSignInClicked(DialogInterface dialog, int which) {
            openActivity(SignInActivity.class);
        }

        public void onCancelClicked(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:
                View view = findViewById(R.id.action_search);
                // Search opens only with a network connection. Otherwise a toast is shown and the
                // item still counts as handled.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    openActivityWithExtra(TrendSearchActivity.class, view, "PagerType", 1);
                }else {
                    showToast(getString(R.string.no_internet_error));
                }
                return true;
            case R.id.action_sort:
                showOptionsSheet();
                return true;
            case R.id.action_upload:
                // The same user_id check as the profile entry. A signed-in user goes straight to
                // UploadActivity.
                if (!TextUtils.isEmpty(PrefsUtils.getString(MainActivity.this, "video_details", "user_id", "")))
                    openActivity(UploadActivity.class);
                else {
                    mAlertDialogBuilder.setMessage("Need to login first for upload video...!").setTitle("Login Require").setCancelable(false).setPositiveButton("Login", (dialog, which) -> {
                        onUploadLoginClicked(dialog, which);

                    }).setNegativeButton("Cancel", (dialog, which) -> {

                        onUploadCancelClicked(dialog, which);
                    });
                    AlertDialog alertDialog = mAlertDialogBuilder.create();
                    alertDialog.show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onUploadLoginClicked(DialogInterface dialog, int which) {
        openActivity(SignInActivity.class);
    }

    public static void onUploadCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
     * switches to the web store page for the same package name.
     */
    public final void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try
        {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    /**
     * Cancels any running animation, then returns the bar to translationY 0 over 200 ms, undoing
     * any offset that hid it.
     */
    public final void showBottomNavigation() {
        mBottomNavigationView.clearAnimation();
        mBottomNavigationView.animate().translationY(0).setDuration(200L);
    }

    public void showUploadGuide() {
        // The draw listener removes itself after its first frame, as the menu is created again
        // and again. The flag check keeps the guide to one showing.
        mToolbar.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                // A draw listener cannot be removed while the frame is drawn, so this is posted.
                final ViewTreeObserver.OnDrawListener listener = this;
                mToolbar.post(() -> mToolbar.getViewTreeObserver().removeOnDrawListener(listener));

                // Show the upload guide only once
                if (!isFinishing() && mPreferences.getInt("guide_upload_sign_in_up", 0) == 0) {
                    FancyShowCaseView uploadGuide = new FancyShowCaseView.Builder(MainActivity.this)
                            .title("Upload Video, Sign In, Register...")
                            .focusBorderColor(getResources().getColor(R.color.colorUploadGuide))
                            .focusBorderSize(5)
                            .focusOn(findViewById(R.id.action_upload))
                            .build();
                    FancyShowCaseQueue guideQueue = new FancyShowCaseQueue()
                            .add(uploadGuide);
                    guideQueue.show();
                    // Written immediately after the guide is shown, so the next menu build finds 1
                    // and skips it.
                    mEditor.putInt("guide_upload_sign_in_up", 1);
                    mEditor.apply();
                }
            }
        });
    }

    public final void subscribeToTopic() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor edit = prefs.edit();

        // Once a subscription has succeeded, this returns at once. Being offline also returns
        // early, and the next onCreate tries again.
        if (prefs.getBoolean("is_subscribe_to_topic", false)) {
            return;
        }

        // Check Internet
        if (!NetworkUtil.isNetworkAvailable(this))
            return;
        FirebaseMessaging.getInstance().subscribeToTopic("AllNotifications").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The flag is written only when task.isSuccessful() holds. Otherwise the next onCreate
                // retries.
                if (task.isSuccessful()) {
                    // commit writes synchronously on the thread that runs the completion callback.
                    edit.putBoolean("is_subscribe_to_topic", true).commit();
                }
            }
        });
    }
}
