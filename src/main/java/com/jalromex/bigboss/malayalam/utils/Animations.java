/*
 * Animates the expandable sections. expand measures a section's natural height and grows it from
 * zero to that height. collapse shrinks it from its current height to zero and then hides it.
 * toggleArrow turns the matching arrow. Both height animations go through animateHeight, which
 * keeps the running animator in the view's tag so that a later toggle can cancel it; this class
 * therefore takes over the tag of every view it animates.
 */
package com.jalromex.bigboss.malayalam.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animations for the expandable cards: the arrow turns and the section slides open or shut.
 */
public class Animations {

    private static final int DURATION = 200;

    /**
     * Points the arrow up while its section is open and down while it is shut.
     */
    public static void toggleArrow(View view, boolean isExpanded) {
        // The rotation is absolute, not relative, so calling this twice with the same flag leaves
        // the arrow where it is.
        view.animate().setDuration(DURATION).rotation(isExpanded ? 180 : 0);
    }

    public static void expand(final View view) {
        View parent = (View) view.getParent();
        int width = parent != null ? parent.getWidth() : 0;
        // Measuring against the parent's exact width gives wrapped text its real height. Before
        // the parent is laid out its width is 0, so the section is then measured with no width
        // limit.
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The section is made visible before the animation starts, so it takes space as it grows
        // from 0.
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, view.getMeasuredHeight(), View.VISIBLE);
    }

    public static void collapse(final View view) {
        // The animation starts from the laid-out height. If an expand is still running, that is
        // the height reached so far, so reversing does not jump.
        animateHeight(view, view.getHeight(), 0, View.GONE);
    }

    /**
     * A new animation cancels the one still running on the same view, so the last toggle decides
     * where the section ends.
     */
    private static void animateHeight(final View view, int from, int to, final int endVisibility) {
        Object running = view.getTag();
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator still calls onAnimationEnd after cancel. This flag stops a cancelled
            // run from applying its end height and visibility over the animation that replaced it.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Going back to WRAP_CONTENT lets later content changes resize an open
                    // section. For a collapsed section, it clears the 0 height before the view
                    // turns GONE.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setVisibility(endVisibility);
                    view.requestLayout();
                }
            }
        });
        view.setTag(animator);
        animator.start();
    }
}
