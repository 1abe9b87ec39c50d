/*
 * Shows a screen that lists trending videos and, once those arrive, a list of search entries that
 * the keyword box filters as the user types. onCreate calls loadTrendingVideos first. When that
 * succeeds it fills videoList and then calls loadSearchList, and that call's success builds a
 * SearchAdapter over searchList. The adapter filters searchList in place and calls
 * updateListVisibility to switch between the two lists, so searchList always matches the rows
 * shown. Tapping a row opens either the video details screen or the search results screen, and the
 * keyboard's search action opens search results for the typed text.
 */
package in.evlevo.shortvideoapp.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.adapter.SearchAdapter;
import in.evlevo.shortvideoapp.search.adapter.TrendAdapter;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DividerDecoration;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;

public class TrendSearchActivity extends BaseActivity {

    @BindView(R.id.a_search_iv_back)
    public ImageView mASearchIvBack;
    @BindView(R.id.a_search_edt_search_keyword)
    public EditText mASearchEdtSearchKeyword;
    @BindView(R.id.a_search_lbl_trending)
    public TextView mASearchLblTrending;
    @BindView(R.id.a_search_rv_search_list)
    public RecyclerView mASearchRvSearchList;
    @BindView(R.id.a_search_rv_trend_list)
    public RecyclerView mASearchRvTrendList;
    @BindView(R.id.a_search_ll_search_view)
    public RelativeLayout mASearchLlSearchView;
    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;
    public Unbinder unbinder;

    /**
     * Backs the trending list. showTrendingResults fills it in place, so trendAdapter, which holds
     * this same list, sees each update.
     */
    public ArrayList<VideoResponse.VideoModel> videoList;

    public TrendAdapter trendAdapter;

    public SearchAdapter searchAdapter;

    /**
     * This is the same list object the SearchAdapter shows and filters, so positions reported by
     * the search list's click listener index it directly.
     */
    public ArrayList<SearchResponse.SearchModel> searchList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trending_search_activity);
        unbinder = ButterKnife.bind(this);
        videoList = new ArrayList<>();
        searchList = new ArrayList<>();

        // The call runs asynchronously, so the adapter set below starts over the still-empty
        // videoList and is refreshed when the response arrives.
        loadTrendingVideos();

        mASearchLblTrending.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(mLayoutManager);

        mASearchRvSearchList.addOnItemTouchListener(new RecyclerItemClickListener(TrendSearchActivity.this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(TrendSearchActivity.this, SearchVideoActivity.class);
                // searchList.get(position) matches the tapped row because, after any filtering,
                // the adapter's items are this very list.
                mIntent.putExtra("search_data", searchList.get(position));
                startActivity(mIntent);
            }
        }));

        mASearchLblTrending.setVisibility(View.VISIBLE);
        LinearLayoutManager trendLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvTrendList.setLayoutManager(trendLayoutManager);
        trendAdapter = new TrendAdapter(this, videoList);
        mASearchRvTrendList.setAdapter(trendAdapter);
        mASearchRvTrendList.addItemDecoration(new DividerDecoration(TrendSearchActivity.this, R.drawable.list_divider));
        trendAdapter.notifyDataSetChanged();

        mASearchRvTrendList.addOnItemTouchListener(new RecyclerItemClickListener(TrendSearchActivity.this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

                    Intent mIntent = new Intent(TrendSearchActivity.this, VideoDetailsActivity.class);
                    // The position matches videoList because trendAdapter shows that same list;
                    // the chosen model is passed under "pass_video_data".
                    mIntent.putExtra("pass_video_data", videoList.get(position));
                    startActivity(mIntent);
                } else {
                    showToast(getString(R.string.no_internet));
                }
            }
        }));
        mASearchEdtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchAdapter stays null until loadSearchList succeeds, so text typed before
                // then filters nothing.
                if (searchAdapter != null) {
                    searchAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mASearchEdtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent mIntent = new Intent(TrendSearchActivity.this, SearchVideoActivity.class);
                    // The new model has only its title set, to the trimmed keyword, and goes under
                    // the same "search_data" key that the list click uses.
                    SearchResponse.SearchModel mSearch = new SearchResponse.SearchModel();
                    // When the trimmed text counts as empty per isNullOrEmpty nothing starts,
                    // though the action is still consumed.
                    if (!isNullOrEmpty(mASearchEdtSearchKeyword.getText().toString().trim())) {
                        mSearch.setTTitle(mASearchEdtSearchKeyword.getText().toString().trim());
                        mIntent.putExtra("search_data", mSearch);
                        startActivity(mIntent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.a_search_iv_back)
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadSearchList() {
        // When offline, no request is made and a toast is shown instead. In every outcome the
        // loader is hidden through showError, showSearchResults or showNoConnection.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            apiService.getSearchList().enqueue(new Callback<SearchResponse>() {
                @Override public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    // A null body, as Retrofit gives for a non-success HTTP response, and a body
                    // with false status both end in an error toast. Only a true status shows the
                    // results.
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            showSearchResults(response.body());
                        } else {
                            showError(105, response.body().getMessage());
                        }
                    } else {
                        showError(105, getString(
                            R.string.something_wrong));
                    }
                }

                @Override public void onFailure(Call<SearchResponse> call, Throwable t) {
                    showError(105,
                        TheVideoStatusApp.getInstance().getString(R.string.api_fail));
                }
            });
        } else {
            showNoConnection();
        }
    }

    public void loadTrendingVideos() {
        // This follows the same pattern as loadSearchList, with code 107. Only a successful
        // response goes on to load the search list, so a failure here leaves the search list
        // unrequested.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            apiService.trendingVideos().enqueue(new Callback<VideoResponse>() {
                @Override public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            showTrendingResults(response.body());
                        } else {
                            showError(107,response.body().getMessage());
                        }
                    } else {
                        showError(107, getString(R.string.something_wrong));
                    }
                }

                @Override public void onFailure(Call<VideoResponse> call, Throwable t) {
                    showError(107,
                        TheVideoStatusApp.getInstance().getString(R.string.api_fail));
                }
            });
        } else {
            showNoConnection();
        }
    }

    public void showError(int errorCode, String errorMessage) {
        hideLoader();
        showToast(errorMessage);
    }

    public void showLoader(int messageId) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        // mLoader is null after the binding's unbind clears it, so a callback that arrives after
        // that skips the loader instead of throwing.
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    public void showNoConnection() {
        hideLoader();
        showToast(getString(R.string.no_internet));
    }

    /**
     * matchCount is the number of filter matches. Any match shows the search list and hides the
     * trending one; zero brings back the trending list and its label.
     */
    public void updateListVisibility(int matchCount) {
        if (matchCount != 0) {
            mASearchLblTrending.setVisibility(View.GONE);
            mASearchRvSearchList.setVisibility(View.VISIBLE);
            mASearchRvTrendList.setVisibility(View.GONE);
        } else {
            mASearchLblTrending.setVisibility(View.VISIBLE);
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvTrendList.setVisibility(View.VISIBLE);
        }
    }

    public void showSearchResults(SearchResponse searchResponse) {
        hideLoader();
        // Clearing first makes repeated loads replace the list rather than append to it. A null or
        // empty response leaves the list empty.
        searchList.clear();

        if (searchResponse != null && searchResponse.getSearchData() != null
            && searchResponse.getSearchData().size() != 0) {
            searchList.addAll(searchResponse.getSearchData());
        }

        // A new adapter is made on every load because its constructor copies searchList into
        // allItems, the pool that filter searches.
        searchAdapter = new SearchAdapter(this, searchList);
        mASearchRvSearchList.setAdapter(searchAdapter);
        mASearchRvSearchList.addItemDecoration(new DividerDecoration(this, R.drawable.list_divider));
        searchAdapter.notifyDataSetChanged();
    }

    public void showTrendingResults(VideoResponse videoResponse) {
        hideLoader();
        // The list is cleared and refilled in place rather than replaced, because trendAdapter
        // keeps a reference to this list.
        videoList.clear();
        if (videoResponse != null && videoResponse.getData() != null && videoResponse.getData().size() != 0) {
            videoList.addAll(videoResponse.getData());
        }
        trendAdapter.notifyDataSetChanged();
        // Calling it here means the search list is fetched only after the trending response
        // succeeds.
        loadSearchList();
    }
}
