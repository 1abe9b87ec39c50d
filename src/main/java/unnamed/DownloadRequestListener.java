/*
 * Holds the VideoDetailsActivity it was made for and writes 0 to that screen's downloadStatus
 * field when the download it listens to is cancelled.
 */
package unnamed;

import com.downloader.OnCancelListener;

import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;

/**
 * Cancel listener of VideoDetailsActivity's downloads: a cancelled download clears the screen's
 * download state, as completion and failure do.
 */
public final class DownloadRequestListener implements OnCancelListener {

    public final VideoDetailsActivity activity;

    public DownloadRequestListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.downloadStatus = 0;
    }
}
