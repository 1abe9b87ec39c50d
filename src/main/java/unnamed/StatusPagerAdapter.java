/*
 * getItem makes a new TabImages for position 0 and a new TabVideos for every other position, with
 * the count taken from the constructor. FragmentStatePagerAdapter destroys pages that leave the
 * screen and calls getItem again when they come back.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.evlevo.shortvideoapp.status.TabImages;
import in.evlevo.shortvideoapp.status.TabVideos;

/**
 * The status screen's tabs: the status images first, then the status videos.
 */
public class StatusPagerAdapter extends FragmentStatePagerAdapter {

    public final int numOfTabs;

    public StatusPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new TabImages();
        }
        return new TabVideos();
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
