/*
 * Every method has an empty default, so a screen overrides only the actions its rows trigger, and
 * a call it does not override does nothing.
 */
package unnamed;

/**
 * What a video row or page asks of the screen that lists it. Each method gets the position of the
 * video in the screen's list. A screen that lists no videos of its own (HomeFragment, PopularFragment) takes
 * the empty defaults.
 */
public interface FragmentCallback {

    default void openVideo(int position) {
    }

    default void openUserProfile(int position) {
    }

    default void toggleLike(int position) {
    }

    /**
     * type is "download", or "share" when the file is to be shared once it is downloaded; message
     * is shown as the download starts.
     */
    default void downloadVideo(int position, String type, String message) {
    }

    default void shareVideo(int position, String message) {
    }
}
