/*
 * Only the PopularFragmentNew constructor stores a target. onCancel sets that fragment's
 * downloadState to 0 and does nothing when no fragment was stored.
 */
package unnamed;

import com.downloader.OnCancelListener;

import in.evlevo.shortvideoapp.category.PopularFragmentNew;
import in.evlevo.shortvideoapp.local.WatchHistoryActivity;

/**
 * Cancel listener of the downloads PopularFragmentNew and WatchHistoryActivity start: a cancelled
 * download clears the fragment's download state, as completion and error do. The history screen
 * keeps no download state, so there is nothing to clear for it.
 */
public final class DownloadErrorHandler implements OnCancelListener {

    public PopularFragmentNew fragment;

    public DownloadErrorHandler(PopularFragmentNew fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores nothing, so fragment stays null and onCancel has no effect.
     */
    public DownloadErrorHandler(WatchHistoryActivity activity) {
    }

    @Override
    public void onCancel() {
        if (fragment != null) {
            fragment.downloadState = 0;
        }
    }
}
