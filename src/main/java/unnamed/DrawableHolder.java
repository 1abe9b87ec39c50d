/*
 * Contract for an object holding a Drawable shown through a View, with its enabled and visible
 * state and setters for size, bounds and drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableHolder {
    boolean isEnabled();

    boolean isVisible();

    void setSize(int width, int height);

    Drawable getDrawable();

    void setBounds(int left, int top, int right, int bottom);

    void setDrawable(Drawable drawable);

    View getView();
}
