/*
 * Resets the owning screen's download flag to 0 when a download is cancelled. Each constructor
 * sets one of the two screen fields and leaves the other null, and onCancel writes to whichever is
 * set.
 */
package unnamed;

import com.downloader.OnCancelListener;

import in.evlevo.shortvideoapp.category.VideoListActivity;
import in.evlevo.shortvideoapp.videodetails.TikTokVideoActivityNew;

/**
 * Cancel listener of the downloads VideoListActivity and TikTokVideoActivityNew start: a cancelled
 * download clears the screen's download state, as completion and error do.
 */
public final class DownloadCancelListener implements OnCancelListener {

    public VideoListActivity videoListActivity;
    public TikTokVideoActivityNew tikTokVideoActivity;

    public DownloadCancelListener(VideoListActivity activity) {
        videoListActivity = activity;
    }

    public DownloadCancelListener(TikTokVideoActivityNew activity) {
        tikTokVideoActivity = activity;
    }

    @Override
    public void onCancel() {
        // A null videoListActivity means the TikTokVideoActivityNew constructor was used.
        if (videoListActivity != null) {
            videoListActivity.downloadState = 0;
        } else {
            tikTokVideoActivity.downloadStatus = 0;
        }
    }
}
