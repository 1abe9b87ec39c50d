/*
 * A LinearLayoutManager that pages through items one at a time with a PagerSnapHelper and tells a
 * PageListener which page is showing once scrolling stops. When it is attached to a RecyclerView,
 * it attaches the snap helper, keeps the view and registers the child attach listener. snapHelper
 * and childAttachStateListener must both be assigned before that attach. The layout and scroll
 * overrides hand straight to LinearLayoutManager.
 */
package in.evlevo.shortvideoapp.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import unnamed.PageListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public PageListener pageListener;
    public RecyclerView recyclerView;


    public RecyclerView.OnChildAttachStateChangeListener childAttachStateListener;
    public PagerSnapHelper snapHelper;

    @Override public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        // Attaching here makes the snap helper settle each fling or drag on a single item, which
        // is what findSnapView later reads.
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;

        recyclerView.addOnChildAttachStateChangeListener(childAttachStateListener);
    }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    /**
     * Only the idle state can reach the listener; dragging and settling compute a position and
     * discard it.
     */
    @Override public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                getPosition(snapHelper.findSnapView(this));
                break;

            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns the item view that the helper has snapped to, and
                // getPosition turns it into an adapter index.
                int position = getPosition(snapHelper.findSnapView(this));

                // report the snapped page, flagging whether it is the last one
                if (pageListener != null && getChildCount() == 1) {
                    pageListener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
        }

    }

    @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    protected ViewPagerLayoutManager() {
        super(null);
    }

}
