/*
 * Feeds a ViewPager2 with one player fragment per video model. setVideos replaces the backing list
 * and redraws every page, while addVideos appends and announces only the new range.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import in.evlevo.shortvideoapp.category.model.VideoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One VideoPlayerFragment page per video. The list given to setVideos is the screen's own list and
 * later pages are appended to it, so the screen's positions and the pages stay the same. The
 * default item ids give the fragments the tags "f" + position.
 */
public class VideoPagerAdapter extends FragmentStateAdapter {

    public ArrayList<VideoResponse.VideoModel> videos = new ArrayList<>();

    public VideoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setVideos(ArrayList<VideoResponse.VideoModel> videos) {
        // Keeps the caller's list itself, not a copy, so a null argument makes getItemCount throw.
        this.videos = videos;
        notifyDataSetChanged();
    }

    public void addVideos(List<VideoResponse.VideoModel> newVideos) {
        // The old size is the first new position: with 10 videos and 5 new ones, positions 10 to
        // 14 are announced.
        int start = videos.size();
        videos.addAll(newVideos);
        notifyItemRangeInserted(start, newVideos.size());
    }

    @Override
    public Fragment createFragment(int position) {
        return VideoPlayerFragment.newInstance(position, videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
