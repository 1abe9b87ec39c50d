/*
 * Adapts a ListView to ScrollTargetHelper. Horizontal scrolling is always refused, vertical checks
 * compare visible children with adapter positions, and scrollBy passes only dy to
 * ListViewUtils.scrollListBy, dropping dx.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollHelper extends ScrollTargetHelper {

    public final ListView listView;

    public ListViewScrollHelper(final ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final int itemCount = listView.getCount();
        if (itemCount == 0) {
            return false;
        }
        final int childCount = listView.getChildCount();
        final int firstPosition = listView.getFirstVisiblePosition();
        // One past the last visible adapter position. For example, first visible 5 with 5 children
        // gives 10, so with 10 items, scrolling down depends only on whether the last child's
        // bottom lies below the list's height.
        final int lastPosition = firstPosition + childCount;
        if (direction > 0) {
            return (lastPosition < itemCount || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight());
        } else if (direction < 0) {
            return (firstPosition > 0 || listView.getChildAt(0).getTop() < 0);
        } else {
            return false;
        }
    }

    @Override
    public void scrollBy(int dx, int dy) {
        ListViewUtils.scrollListBy(listView, dy);
    }
}
