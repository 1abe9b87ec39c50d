/*
 * Changes only the animation behaviour. Layout, scrolling and orientation come unchanged from
 * LinearLayoutManager through the constructor.
 */
package in.evlevo.shortvideoapp.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for the paged video lists. Rows (and the loading footer) are added and
 * removed while the list scrolls, so predictive item animations are turned off: they would lay out
 * against positions that no longer exist ("Inconsistency detected").
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView run simple change animations instead of predictive
        // ones.
        return false;
    }
}
