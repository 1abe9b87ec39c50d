/*
 * Holds the HomeFragmentNew it was made for and writes 0 to that fragment's downloadState field
 * when the download it listens to is cancelled.
 */
package unnamed;

import com.downloader.OnCancelListener;

import in.evlevo.shortvideoapp.category.HomeFragmentNew;

/**
 * Cancel listener of HomeFragmentNew's downloads: a cancelled download clears the fragment's
 * download state, as completion and error do.
 */
public final class DownloadFailureListener implements OnCancelListener {

    public final HomeFragmentNew fragment;

    public DownloadFailureListener(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.downloadState = 0;
    }
}
