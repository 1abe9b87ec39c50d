/*
 * Shows video categories as a two-column grid and languages as a horizontal row. Both are backed
 * by static lists on MainActivity, which populateCategories refills from one getCategories call
 * started in onCreateView. The Retrofit callback routes to populateCategories or showError;
 * showNoInternet runs instead when the device is offline before the call. Tapping an item opens
 * VideoListActivity for that item's id, with -1 for the other filter. Pull-to-refresh and retry
 * both call loadCategories again and differ only in whether the full-screen loader shows.
 */
package in.evlevo.shortvideoapp.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.adapter.CategoryAdapter;
import in.evlevo.shortvideoapp.category.adapter.LanguageAdapter;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.GridSpacingItemDecoration;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;

public class CategoryFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind; unbinding in onDestroyView sets the bound view fields to null,
     * which is why helpers that may run from a late network callback check them first.
     */
    public Unbinder unbinder;
    @BindView(R.id.f_category_rv_language)
    public RecyclerView mFCategoryRvLanguage;
    @BindView(R.id.f_category_rv_category)
    public RecyclerView mFCategoryRvCategory;
    @BindView(R.id.f_category_rl_main_view)
    public RelativeLayout mFCategoryRlMainView;
    @BindView(R.id.f_category_srl_video_view)
    public SwipeRefreshLayout mFCategorySRLVideoView;

    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;

    public ApiService apiService;
    public CategoryAdapter categoryAdapter;
    public LanguageAdapter languageAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Requires the host's menu to contain R.id.search; findItem returns null otherwise.
        MenuItem item = menu.findItem(R.id.search);
        item.setVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        apiService = ApiClient.getApiService();
        // Started before the adapters exist: Retrofit delivers onResponse and onFailure on the
        // main thread after onCreateView returns, so populateCategories sees both adapters, while
        // the synchronous offline path in showNoInternet null-checks them.
        loadCategories(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The adapters hold the static lists themselves, so clearing and refilling those lists in
        // populateCategories, followed by notifyDataSetChanged, is what updates the screen; the
        // lists outlive this view, so a recreated view first shows the last loaded data.
        categoryAdapter = new CategoryAdapter(getActivity(), MainActivity.categoryList);
        languageAdapter = new LanguageAdapter(getActivity(), MainActivity.languageList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mFCategoryRvLanguage.setLayoutManager(layoutManager);
        mFCategoryRvLanguage.setNestedScrollingEnabled(true);
        mFCategoryRvLanguage.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();
        // The tapped position is looked up in MainActivity.categoryList, the same list
        // categoryAdapter draws from; language_id is sent as -1 because only a category was
        // chosen.
        mFCategoryRvCategory.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("category_name",  MainActivity.categoryList.get(position).getCName());
                    intent.putExtra("category_id",  MainActivity.categoryList.get(position).getCId());
                    intent.putExtra("language_id",  -1);

                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.no_connection));
                }
            }
        }));

        // set a GridLayoutManager with default vertical orientation and 2 number of columns
        int spanCount = 2;
        // getDimension returns pixels as a float; the cast drops the fraction, e.g. 10.5 becomes
        // 10.
        int spacing = (int) getResources().getDimension(R.dimen.album_spacing);
        layoutManager = new GridLayoutManager(getActivity(), spanCount, LinearLayoutManager.VERTICAL, false);
        mFCategoryRvCategory.setLayoutManager(layoutManager);
        mFCategoryRvCategory.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true)); // item decoration for spacing on grid
        mFCategoryRvCategory.setNestedScrollingEnabled(true);
        mFCategoryRvCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // Mirror of the grid listener for the language row: it sends the language name and id,
        // with category_id as -1.
        mFCategoryRvLanguage.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("language_name",  MainActivity.languageList.get(position).getLName());
                    intent.putExtra("language_id",  MainActivity.languageList.get(position).getLId());
                    intent.putExtra("category_id",  -1);

                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.no_connection));
                }
            }
        }));

        mFCategorySRLVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        // The swipe spinner already shows progress, so the reload passes false to skip the
        // full-screen loader; clearing the recycled view pool discards cached item views so the
        // grid creates new ones.
        mFCategorySRLVideoView.setOnRefreshListener(() -> {
            if (mFCategoryRvCategory != null && categoryAdapter != null) {
                mFCategoryRvCategory.getRecycledViewPool().clear();
                categoryAdapter.notifyDataSetChanged();
                mErrorView.setVisibility(View.GONE);
                loadCategories(false);
            }
        });
        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                mFCategorySRLVideoView.setRefreshing(false);
                mErrorView.setVisibility(View.GONE);
                loadCategories(true);
            }
        });

        return view;
    }


    /**
     * No request is made when offline; the error view is shown at once. Otherwise a body with
     * status true fills the lists, status false shows the server's message, and a null body, which
     * Retrofit gives for non-2xx responses, shows a generic error.
     */
    public void loadCategories(boolean shouldShowLoader) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (shouldShowLoader) {
                showLoader(R.string.loading);
            }
            apiService.getCategories().enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            populateCategories(response.body());
                        } else {
                            // The 101 code is not read by showError; only the message reaches the
                            // user, as a toast.
                            showError(101, response.body().getMessage());
                        }
                    } else {
                        showError(101, getString(R.string.error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    // Network or parsing failures land here; the message comes from the
                    // application instance, so it does not rely on the fragment still being
                    // attached.
                    showError(101, TheVideoStatusApp.getInstance().getString(R.string.some_thing_went_wrong));
                }
            });
        } else {
            showNoInternet();
        }
    }

    /**
     * Stops every progress indicator and also hides the error view, then shows the message as a
     * toast only while an activity is attached.
     */
    public void showError(int errorCode, String errorMessage) {
        hideProgress();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(errorMessage);
        }
    }

    /**
     * Each view is null-checked because this can run after unbind has cleared the fields.
     */
    public void hideProgress() {
        if (mLoader != null) mLoader.setVisibility(View.GONE);
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
        if (mFCategorySRLVideoView != null) mFCategorySRLVideoView.setRefreshing(false);
    }

    /**
     * Unlike the error toast, this fills the error view with the offline image, title, subtitle
     * and a retry button that calls loadCategories(true); the adapters are notified so any data
     * already in the shared lists is redrawn.
     */
    public void showNoInternet() {
        hideProgress();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet);
        mErrorView.setTitle(R.string.no_connection);
        mErrorView.setSubtitle(getString(R.string.no_internet_msg));
        mErrorView.setRetryButtonText(R.string.try_again);
        mErrorView.setRetryButtonVisible(true);
        if (languageAdapter != null)
            languageAdapter.notifyDataSetChanged();
        if (categoryAdapter != null)
            categoryAdapter.notifyDataSetChanged();

    }

    /**
     * The message argument is not used; the swipe spinner is stopped so only one indicator shows.
     */
    public void showLoader(int message) {
        mLoader.setVisibility(View.VISIBLE);
        if (mFCategorySRLVideoView != null)
            mFCategorySRLVideoView.setRefreshing(false);
    }

    /**
     * Both lists are cleared first, so a response without languages or categories empties that
     * part of the screen rather than leaving old items.
     */
    public void populateCategories(CategoryResponse categoryResponse) {
        hideProgress();
        MainActivity.languageList.clear();
        MainActivity.categoryList.clear();
        if (categoryResponse != null) {
            if (categoryResponse.getCategory() != null && categoryResponse.getCategory().size() != 0) {
                MainActivity.categoryList.addAll(categoryResponse.getCategory());
            } else if (mErrorView != null) {
                // If no categories come back, an empty state is shown without image or retry, while
                // the view is still bound. The language row is still filled below.
                mErrorView.setVisibility(View.VISIBLE);
                mErrorView.setImageVisibility(View.GONE);
                mErrorView.setTitle(getString(R.string.empty_data_title));
                mErrorView.setSubtitle("");
                mErrorView.setRetryButtonVisible(false);
            }
            categoryAdapter.notifyDataSetChanged();
            if (categoryResponse.getLanguage() != null && categoryResponse.getLanguage().size() != 0) {
                MainActivity.languageList.addAll(categoryResponse.getLanguage());

            }
            languageAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; a second call throws IllegalStateException
        // from the binding class.
        unbinder.unbind();
    }
}
