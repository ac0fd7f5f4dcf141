/*
 * Stand-in for the support library's DrawerLayout: a FrameLayout whose second child is the drawer,
 * shown over the content when opened and hidden when closed.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(View.GONE);
    }

    private View drawer() {
        return getChildAt(1);
    }

    /** The drawer is the second child, whatever the gravity. */
    public void openDrawer(int gravity) {
        drawer().setVisibility(View.VISIBLE);
    }

    public void closeDrawers() {
        drawer().setVisibility(View.GONE);
    }
}
