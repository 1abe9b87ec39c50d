/*
 * Holds the UserVideoListActivity it was made for and writes 0 to that screen's downloadState
 * field when the download it listens to is cancelled.
 */
package unnamed;

import com.downloader.OnCancelListener;

import in.evlevo.shortvideoapp.user.UserVideoListActivity;

/**
 * Cancel listener of UserVideoListActivity's downloads: a cancelled download clears the screen's
 * download state, as completion and error do.
 */
public final class DownloadNotifier implements OnCancelListener {

    public final UserVideoListActivity activity;

    public DownloadNotifier(UserVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.downloadState = 0;
    }
}
