/*
 * Lists status images in a two-column grid. onCreateView binds the views, installs the
 * pull-to-refresh listener and loads once. Each load builds a new ImageAdapter over a fresh list.
 * statusFiles and showEmptyState are package-level helpers that TabVideos also calls, so the
 * folder path, the newest-first order and the empty-state look are shared by both tabs. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package in.evlevo.shortvideoapp.status;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StatusItem;

/**
 * The status images (.jpg / .png) from WhatsApp's status folder, newest first. Pull to refresh
 * reads the folder again; with none, the error view says so.
 */
public class TabImages extends Fragment {

    @BindView(R.id.tImage_rvImagesList)
    public RecyclerView mTImageRvImagesList;

    @BindView(R.id.tImage_srlImageView)
    public SwipeRefreshLayout mTImageSrlImageView;

    @BindView(R.id.error_view)
    public ErrorView mErrorView;

    /**
     * Keeps the binding so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_images, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTImageRvImagesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // loadImages runs on the main thread and finishes before it returns, so the spinner is
        // stopped right after it.
        mTImageSrlImageView.setOnRefreshListener(() -> {
            loadImages();
            mTImageSrlImageView.setRefreshing(false);
        });
        loadImages();
        return view;
    }

    public void loadImages() {
        ArrayList<StatusItem> items = new ArrayList<>();
        for (File file : statusFiles(".jpg", ".png")) {
            // Images carry no thumbnail, so the third field is null.
            items.add(new StatusItem(file.getName(), file.getAbsolutePath(), null));
        }
        showEmptyState(mErrorView, items.isEmpty(), R.string.no_status_images);
        // The grid gets a new adapter even when the list is empty, which clears any rows from an
        // earlier load.
        mTImageRvImagesList.setAdapter(new ImageAdapter(getActivity(), items));
    }

    /** The files in WhatsApp's status folder with one of the endings, newest first. */
    static List<File> statusFiles(String... endings) {
        List<File> found = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable. That case yields an
        // empty list, not an error.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (files != null) {
            // Sorts by last-modified time, largest first: files modified at 300 and 100 come out
            // as 300, then 100. Comparing b before a is what gives the descending order.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // The endings are case-sensitive, so "IMG.JPG" is skipped. Each file is checked
                // against every ending, so a name matching two endings would be added twice.
                for (String ending : endings) {
                    if (file.getName().endsWith(ending)) {
                        found.add(file);
                    }
                }
            }
        }
        return found;
    }

    /** With nothing to list, the error view shows the message alone; otherwise it is hidden. */
    static void showEmptyState(ErrorView errorView, boolean empty, int message) {
        if (empty) {
            errorView.setVisibility(View.VISIBLE);
            // The image is hidden because an empty state shows text only; setImage turns it back
            // on for error states.
            errorView.setImageVisibility(View.GONE);
            errorView.setTitle(message);
            // Clears any subtitle left over from an earlier error.
            errorView.setSubtitle("");
            errorView.setRetryButtonVisible(false);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they must not be touched after this, even though the fragment
        // itself lives on.
        unbinder.unbind();
    }
}
