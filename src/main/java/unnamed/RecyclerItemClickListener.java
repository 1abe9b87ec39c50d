/*
 * The gesture detector is fed the intercepted events, and only the up event of a single tap makes
 * it return true. At that point the row under the finger and its position go to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a RecyclerView row with the row's view and adapter position. The touch is
 * not consumed, so views inside the row still get their own clicks.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True marks a completed tap; every other gesture keeps the detector's default
                // false.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the &&, the detector is fed only the events that land over a row.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give NO_POSITION (-1) for a row that is being removed,
            // and the listener receives that value as is.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false leaves the event with the RecyclerView and its rows, so scrolling and
        // clicks inside rows still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
