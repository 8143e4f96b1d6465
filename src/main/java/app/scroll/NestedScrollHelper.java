/*
 * Decides whether a scrolling child can still move and shifts the content, header and footer views
 * by an overscroll offset. canScrollUp and canScrollDown ask ScrollBoundaryUtil about
 * currentTarget, gated by the upEnabled and downEnabled flags and using state held in
 * flingTracker, while findChildAt locates the view under a touch point. tryScroll records a
 * starting offset. After that, the helper, as a ValueAnimator listener, scrolls scrollTarget by
 * each change in the animated value, and scrollOffset keeps the last value applied.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.j0_2;

import app.boundary.ScrollBoundaryUtil;

public final class NestedScrollHelper implements ValueAnimator.AnimatorUpdateListener {
    public int scrollOffset = 0;
    public final View contentView;
    public View scrollTarget;
    public boolean downEnabled = true;
    public boolean upEnabled = true;
    public View footerView;

    public View headerView;

    public final j0_2 flingTracker;
    public View currentTarget;

    public NestedScrollHelper(View scrollTarget) {
        j0_2 fling = new j0_2(4, false);
        fling.b = true;
        this.flingTracker = fling;
        
        this.scrollTarget = scrollTarget;
        this.contentView = scrollTarget;
        this.currentTarget = scrollTarget;
    }

    /**
     * Children are tested from last to first, which is the topmost drawn first, and the first hit
     * wins. When the parent is not a ViewGroup, nothing is hit, or a search inside a hit child
     * finds nothing, defaultChild is returned.
     */
    public static View findChildAt(View parentView, PointF point, View defaultChild) {
        if (parentView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) parentView;
            int count = parent.getChildCount();
            PointF tempPoint = new PointF();
            
            /* 从后向前查找子View */
            while (count > 0) {
                View child = parent.getChildAt(count - 1);
                
                if (ScrollBoundaryUtil.isTouchPointInView(parent, child, point.x, point.y, tempPoint)) {
                    View children = child;
                    if (child instanceof ViewPager || !ScrollBoundaryUtil.isScrollableView(child)) {
                        // Shifting into the child's coordinates for the nested search and back
                        // afterwards leaves the caller's point unchanged.
                        point.offset(tempPoint.x, tempPoint.y);
                        children = findChildAt(child, point, defaultChild);
                        point.offset(-tempPoint.x, -tempPoint.y);
                    }
                    
                    return children;
                }
                count--;
            }
        }
        return defaultChild;
    }

    public final boolean canScrollUp() {
        boolean bl = this.upEnabled;
        boolean offset = false;
        if (!bl)
            return false;
        j0_2 fling = this.flingTracker;
        if (ScrollBoundaryUtil.canScrollUp(this.currentTarget, (PointF) fling.c, fling.b)) {
            offset = true;
        }
        return offset;
    }

    public final boolean canScrollDown() {
        boolean bl = this.downEnabled;
        boolean offset = false;
        if (!bl)
            return false;
        j0_2 fling = this.flingTracker;
        if (ScrollBoundaryUtil.canScrollDown(this.currentTarget, (PointF) fling.c)) {
            offset = true;
        }
        return offset;
    }

    /**
     * A positive offset moves the header down and a negative one moves the footer up; if either
     * moved, the content stays at 0, otherwise the content itself is translated. For example,
     * offset 30 with a header found gives header 30 and content 0, while offset 30 with headerId
     * -1 gives content 30.
     */
    public final void translateHeaders(int offset, int headerId, int footerId) {
        
        View contentView = this.contentView;
        boolean dirty = false;
        
        // 处理Header
        if (headerId != -1) {
            View headerView = contentView.findViewById(headerId);
            
            if (headerView != null) {
                if (offset > 0) {
                    headerView.setTranslationY(offset);
                    dirty = true;
                } else if (headerView.getTranslationY() > 0.0F) {
                    headerView.setTranslationY(0.0F);
                }
            }
        }
        
        //处理Footer
        if (footerId != -1) {
            View footer = contentView.findViewById(footerId);
            
            if (footer != null) {
                if (offset < 0) {
                    footer.setTranslationY(offset);
                    dirty = true;
                } else if (footer.getTranslationY() < 0.0F) {
                    footer.setTranslationY(0.0F);
                }
            }
        }
        
        if (!dirty) {
            contentView.setTranslationY(offset);
        } else {
            contentView.setTranslationY(0.0F);
        }
        
        //处理Header和Footer
        if (headerView != null)
            headerView.setTranslationY(Math.max(0, offset));

        // The header and footer fields are clamped in opposite directions: offset -20 leaves
        // headerView at 0 and moves footerView to -20.
        if (footerView != null)
            footerView.setTranslationY(Math.min(0, offset));
    }

    /**
     * A negative delta needs the target to be able to scroll down, and a positive one needs it to
     * scroll up. A null target or a zero delta also fails. On success the delta becomes the
     * baseline for onAnimationUpdate and this is returned, otherwise null.
     */
    public final NestedScrollHelper tryScroll(int delta) {
        if (scrollTarget != null && delta != 0 && ((delta < 0 && scrollTarget.canScrollVertically(1)) || (delta > 0 && scrollTarget.canScrollVertically(-1)))) {
            scrollOffset = delta;
            return this;
        }
        return null;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; this cast sits outside the try, so other value
        // types throw.
        int newOffset = (Integer) animation.getAnimatedValue();
        try {
            // Only the change since the last frame is applied, scaled by the target's vertical
            // scale: going from scrollOffset 10 to a value of 25 at scale 1 scrolls 15 pixels.
            float offset = (newOffset - this.scrollOffset) * this.scrollTarget.getScaleY();
            
            if (this.scrollTarget instanceof AbsListView) {
                AbsListView listView = (AbsListView) this.scrollTarget;
                listView.scrollListBy((int) offset);
            } else {
                this.scrollTarget.scrollBy(0, (int) offset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        // Updated even after a failed scroll, so the same step is not applied twice on the next
        // frame.
        this.scrollOffset = newOffset;
    }
}
