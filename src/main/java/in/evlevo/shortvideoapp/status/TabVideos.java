/*
 * Follows the same flow as TabImages, but for .mp4 files. It reuses TabImages.statusFiles for the
 * newest-first listing and TabImages.showEmptyState for the empty message, then sets a new
 * VideoAdapter over the built list. Each load, at creation and on every pull to refresh, decodes a
 * frame of every video on the calling thread before the grid updates.
 */
package in.evlevo.shortvideoapp.status;

import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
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

import unnamed.StatusItem;

/**
 * The status videos (.mp4) from WhatsApp's status folder, newest first, each with a frame as its
 * thumbnail. Pull to refresh reads the folder again; with none, the error view says so.
 */
public class TabVideos extends Fragment {

    @BindView(R.id.rv_video_list)
    public RecyclerView mTVideoRvVideosList;

    @BindView(R.id.srl_video_view)
    public SwipeRefreshLayout mTVideoSrlVideoView;

    @BindView(R.id.errorView)
    public ErrorView mErrorView;

    /**
     * Keeps the binding so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_videos, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTVideoRvVideosList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // loadVideos runs synchronously here, so the refreshing spinner is cleared only after
        // every thumbnail has been made.
        mTVideoSrlVideoView.setOnRefreshListener(() -> {
            loadVideos();
            mTVideoSrlVideoView.setRefreshing(false);
        });
        loadVideos();
        return view;
    }

    public void loadVideos() {
        ArrayList<StatusItem> items = new ArrayList<>();
        for (File file : TabImages.statusFiles(".mp4")) {
            // createVideoThumbnail decodes one frame at mini size and returns null for a file it
            // cannot read, so an item may carry no bitmap.
            items.add(new StatusItem(file.getName(), file.getAbsolutePath(),
                    ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND)));
        }
        TabImages.showEmptyState(mErrorView, items.isEmpty(), R.string.no_status_videos);
        mTVideoRvVideosList.setAdapter(new VideoAdapter(getActivity(), items));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound views when the fragment's view goes away.
        unbinder.unbind();
    }
}
