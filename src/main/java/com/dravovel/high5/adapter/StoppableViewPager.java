/*
 * A ViewPager that never handles touch itself, so pages change only when code selects them, and
 * that shows each change as a vertical slide. Construction installs VerticalPageTransformer and
 * then swaps ViewPager's private scroller, reached by reflection, for one that always runs 300 ms.
 * The other nested transformers are alternative page effects. Each maps a page's position (0
 * centered, -1 one page to the left, 1 one page to the right) to alpha, translation, scale or
 * rotation.
 */
package com.dravovel.high5.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class StoppableViewPager extends ViewPager {

    private boolean mEnabled = true;
    public StoppableViewPager(Context context) {
        super(context);
        init();
        // The replacement relies on the superclass constructor having already created the scroller
        // it overwrites.
        setMyScroller();
    }

    public StoppableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setMyScroller();
    }

    private void init() {
        ViewPager viewPager = this;
        // Passing true reverses drawing order, so pages later in the adapter are drawn first and
        // earlier ones paint over them.
        viewPager.setPageTransformer (true, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    // Replaces ViewPager's private scroller so the scroll duration can be controlled.
    private void setMyScroller() {
        try {
            Class<?> viewpager = ViewPager.class;
            // Depends on the private field name. If the field is absent or inaccessible, the
            // exception is only printed and the default scroller, with its own durations, stays in
            // place.
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new MyScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves swipes to child views, and returning false from onTouchEvent
        // below leaves drags unhandled, so paging happens only through setCurrentItem.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public class MyScroller extends Scroller {
        MyScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration ViewPager computes is discarded, so every animated page change, whether
            // one page or several, lasts 300 ms.
            super.startScroll(startX, startY, dx, dy, 300);
        }
    }


    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0f);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // Example: at position 0.5, alpha is 0.5 and the translation of -0.5 width cancels
                // the slide so the page stays put. Scale is 0.75 + 0.25 * 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }


    public class VerticalPageTransformer implements ViewPager.PageTransformer {

        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)

                view.setAlpha(0f);

            } else if (position <= 1) { // [-1,1]

                view.setAlpha(1f);

                // Cancels the horizontal slide so the page stays horizontally in place.
                view.setTranslationX(view.getWidth() * -position);

                float yPosition = position * view.getHeight();
                // Moves the page by its own height per position step instead: at 0.5 on an 800 px
                // tall page it sits 400 px down, and at -1 it sits a full height up.
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }


    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0f);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: at position 0.1, scale is max(0.85, 0.9) = 0.9 and alpha is 0.5 + (0.05
                // / 0.15) * 0.5 ≈ 0.67. From |position| 0.15 outward, scale and alpha stay at 0.85
                // and 0.5.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    // Shifts by the side margin minus half the top margin, with the sign flipped
                    // between pages left and right of center.
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }
                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }


    public class CubeOutTransformer implements ViewPager.PageTransformer {
        public void transformPage(@NonNull View view, float position) {
            // Pivoting on the edge that faces the centered page makes neighbours turn about the
            // shared edge; at -1 the page is turned -90 degrees about its right edge.
            view.setPivotX(position < 0 ? view.getWidth() : 0);
            view.setPivotY(view.getHeight() * .5f);
            view.setRotationY(90f * position);
        }
    }


    public class DrawFromBackTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 0) {
                // At or below 0, alpha 1 + position fades the outgoing page, the translation
                // cancels the slide and scale shrinks toward 0.75. At -0.4 that gives alpha 0.6
                // and scale 0.9.
                view.setAlpha(1 + position);
                view.setTranslationX((pageWidth) * - position);
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else if (position > 0.5 && position <= 1) {
                view.setAlpha(0);
                view.setTranslationX((pageWidth) * - position);
            } else if (position > 0.3 && position <= 0.5) {
                view.setAlpha(1);
                // Positive translation adds to the default slide, so between 0.3 and 0.5 the page
                // moves twice as far at the fixed minimum scale.
                view.setTranslationX((pageWidth) * position);
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 0.3) {
                view.setAlpha(1);
                view.setTranslationX((pageWidth) * position);
                // Scale grows from 0.75 as position nears 0 and is capped at 1.0. At 0.1 the delta
                // is 0.2, giving 0.95; at 0.02 it is 0.28, which is clamped to 0.25.
                float scaleDelta = (float) (0.3 - position);
                if (scaleDelta >= 0.25f) scaleDelta = 0.25f;
                float scaleFactor = MIN_SCALE + (scaleDelta);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                // Positions above 1, and NaN, which fails every comparison above, end up here.
                view.setAlpha(0);
            }
        }
    }
}
