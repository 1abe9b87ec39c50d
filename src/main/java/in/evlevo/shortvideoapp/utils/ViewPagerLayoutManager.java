package in.evlevo.shortvideoapp.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j;

import unnamed.PageListener;

/**
 * LinearLayoutManager subclass that hands the page position to pageListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public PageListener pageListener;
    public RecyclerView recyclerView;


    public RecyclerView.p scrollListener;
    public j snapHelper;

    @Override public void G0(RecyclerView view) {
        super.G0(view);

        // snapHelper must be assigned before this runs, since it is dereferenced here.
        snapHelper.b(view);
        recyclerView = view;

        recyclerView.k(scrollListener);
    }

    @Override public void X0(RecyclerView.u recycler, RecyclerView.y state) {
        super.X0(recycler, state);
    }

    /**
     * Only state 0 can reach the listener; states 1 and 2 compute a position and discard it.
     */
    @Override public void e1(int state) {
        switch (state) {
            case 1:
            case 2:
                final View view = snapHelper.g(this);
                h0(view);
                break;

            case 0:
                final View view1 = snapHelper.g(this);
                int position = h0(view1);

                // report the snapped page, flagging whether it is the last one
                if (pageListener != null && J() == 1) {
                    pageListener.onPageSelected(position, position == Y() - 1);
                }
                break;
        }

    }

    @Override public int w1(int dx, RecyclerView.u recycler, RecyclerView.y state) {
        return super.w1(dx, recycler, state);
    }

    @Override public int y1(int dy, RecyclerView.u recycler, RecyclerView.y state) {
        return super.y1(dy, recycler, state);
    }

    /**
     * Protected, so instances come from subclasses.
     */
    protected ViewPagerLayoutManager() {
        super(null);
    }

}
