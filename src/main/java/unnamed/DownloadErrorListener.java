/*
 * On cancel, sets the search screen's download state back to 0 through SearchVideoActivity's
 * static setter, using the activity passed at construction.
 */
package unnamed;

import com.downloader.OnCancelListener;

import in.evlevo.shortvideoapp.search.SearchVideoActivity;

/**
 * Cancel listener of SearchVideoActivity's downloads: a cancelled download clears the screen's
 * download state, as completion and failure do.
 */
public final class DownloadErrorListener implements OnCancelListener {

    public final SearchVideoActivity activity;

    public DownloadErrorListener(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        SearchVideoActivity.setDownloadState(activity, 0);
    }
}
