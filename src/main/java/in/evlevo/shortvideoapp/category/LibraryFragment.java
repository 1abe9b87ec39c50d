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
     * Set in l0 and released in o0; binding and unbinding must pair one to one.
     */
    public Unbinder unbinder;

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        o1(true);
    }

    @Override
    public void z0(Menu menu) {
        super.z0(menu);
        // Assumes the menu contains main_search; findItem returns null otherwise.
        MenuItem item = menu.findItem(R.id.main_search);
        item.setVisible(true);
    }

    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View branchView = inflater.inflate(R.layout.fragment_library, container, false);
        unbinder = ButterKnife.bind(this, branchView);
        return branchView;
    }

    @Override
    public void o0() {
        super.o0();
        unbinder.unbind();
    }

    @OnClick({R.id.f_library_tv_watch_history, R.id.f_library_tv_downloaded})
    public void onViewClicked(View view) {
        // Nothing is launched when i() returns null.
        switch (view.getId()) {
            case R.id.f_library_tv_watch_history:
                if (i() != null) {
                    ((BaseActivity) i()).launchActivity(WatchHistoryActivity.class);
                }
                break;
            case R.id.f_library_tv_downloaded:
                if (i() != null) {
                    ((BaseActivity) i()).launchActivity(DownloadActivity.class);
                }
                break;
        }
    }
}
