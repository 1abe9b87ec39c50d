/*
 * Inflates the library layout and routes taps on its two entries to the watch-history and
 * downloads screens, opened through the host BaseActivity. ButterKnife attaches the click handler
 * in onCreateView and removes it in onDestroyView. onPrepareOptionsMenu keeps the search item
 * visible.
 */
package in.evlevo.shortvideoapp.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.local.DownloadActivity;
import in.evlevo.shortvideoapp.local.WatchHistoryActivity;

/**
 * Library screen, includes watch history and downloaded videos
 */

public class LibraryFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; binding and unbinding must pair one to one.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.main_search);
        // The host menu must contain main_search; otherwise findItem returns null and this line
        // throws.
        item.setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click listeners. A second unbind on the same binding throws, so each bind
        // must have exactly one unbind.
        unbinder.unbind();
    }

    /**
     * Both entries share one handler that switches on the view id. The cast requires the host to
     * be a BaseActivity.
     */
    @OnClick({R.id.f_library_tv_watch_history, R.id.f_library_tv_downloaded})
    public void onViewClicked(View view) {
        // Nothing is launched when getActivity() returns null.
        switch (view.getId()) {
            case R.id.f_library_tv_watch_history:
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).openActivity(WatchHistoryActivity.class);
                }
                break;
            case R.id.f_library_tv_downloaded:
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).openActivity(DownloadActivity.class);
                }
                break;
        }
    }
}
