/*
 * Reacts to layout changes of a view in one of three ways, chosen by kind and applied to the
 * stored target. Kind 0 treats the target as a CarouselLayoutManager and posts a DeferredRunnable
 * for it when the view's size changes. Kind 1 treats it as a NavigationBarItemView, setting its
 * badge bounds from G and growing E to fit D plus D's margins. Any other kind treats it as a
 * PreviewView and calls b() then a(true) on a size change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean changed;
        switch (this.kind) {
            case 0:
                // Only width and height are compared, so a pure move such as left 0 to 10 with
                // right 100 to 110 keeps width 100 and posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // post runs the runnable later from the view's message queue rather than
                    // inside this layout callback.
                    view.post(new DeferredRunnable((CarouselLayoutManager) this.target, 7));
                }
                break;
            case 1:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) this.target;
                View view2 = navigationBarItemView.E;
                View view3 = navigationBarItemView.G;
                if (view3.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = navigationBarItemView.n0;
                    if (badgeDrawable != null) {
                        Rect rect = new Rect();
                        view3.getDrawingRect(rect);
                        badgeDrawable.setBounds(rect);
                        badgeDrawable.j(view3, null);
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) navigationBarItemView.D.getLayoutParams();
                // Example: a D width of 40 with left and right margins of 8 each gives 56.
                int measuredWidth = (right - left) + layoutParams.rightMargin + layoutParams.leftMargin;
                int measuredHeight = (bottom - top) + layoutParams.topMargin + layoutParams.bottomMargin;
                if (navigationBarItemView.o0 != 1 || navigationBarItemView.i0 != -2) {
                    changed = false;
                } else {
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view2.getLayoutParams();
                    changed = false;
                    if (navigationBarItemView.i0 == -2 && view2.getMeasuredWidth() != measuredWidth) {
                        // Example: measuredWidth 56, g0 120, item width 100 and l0 10 give max(56,
                        // min(120, 80)) = 80, so E is never set narrower than D plus its margins.
                        layoutParams2.width = Math.max(measuredWidth, Math.min(navigationBarItemView.g0, navigationBarItemView.getMeasuredWidth() - (navigationBarItemView.l0 * 2)));
                        changed = true;
                    }
                    // The height is only ever raised here, never lowered.
                    if (view2.getMeasuredHeight() < measuredHeight) {
                        layoutParams2.height = measuredHeight;
                        changed = true;
                    }
                    if (changed) {
                        view2.setLayoutParams(layoutParams2);
                    }
                }
                break;
            default:
                PreviewView previewView = (PreviewView) this.target;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.b();
                    previewView.a(true);
                    break;
                }
                break;
        }
    }
}
