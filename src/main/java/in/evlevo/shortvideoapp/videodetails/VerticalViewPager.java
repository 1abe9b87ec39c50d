/*
 * Makes a ViewPager page vertically. Touch coordinates are swapped before the base class handles
 * them and swapped back afterwards, and the page transformer turns the base horizontal slide into
 * a vertical one.
 */
package in.evlevo.shortvideoapp.videodetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTransformer();
    }

    /**
     * Maps x and y to each other by proportion. With width 1000 and height 2000, (100, 500)
     * becomes (250, 200), and applying it again restores (100, 500). That is why each handler
     * calls it a second time.
     */
    public final MotionEvent swapAxes(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapAxes(ev));
        swapAxes(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean touched = super.onTouchEvent(swapAxes(ev));
        swapAxes(ev);
        return touched;
    }

    public final void initTransformer() {
        setPageTransformer(true, new VerticalViewPager.PageTransformer());
        // Turns off the overscroll glow the base class would draw at the first and last pages.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public static final class PageTransformer implements ViewPager.PageTransformer {
        public PageTransformer( ) {
        }

       @Override
        public void transformPage(View page, float position) {
            int width = page.getWidth();
            int height = page.getHeight();
            // Pages more than one page away from the centre keep their last translation.
            if (position >= -1.0F && position <= 1.0F) {
                // Cancels the base class's horizontal offset and moves the page vertically by the
                // same fraction of its height.
                page.setTranslationX(width * -position);
                page.setTranslationY(height * position);
            }
        }
    }

    @Override
    public boolean canScrollVertically (int direction) {
        // Reports horizontal pageability as vertical scrollability. Horizontal scrolling is
        // reported as unavailable, so parent views treat the pager as vertical.
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally (int direction) {
        return false;
    }
}
