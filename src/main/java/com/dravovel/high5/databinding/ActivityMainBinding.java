/*
 * Binds the views of the main screen layout: a banner view, a bottom navigation bar, a content
 * container and a shadow view inside a ConstraintLayout root. inflate creates the tree and hands
 * the root to bind, which checks each child by id and builds the immutable binding. bind fails
 * with a NullPointerException naming the first id it cannot find.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhShimmerBannerAdView bannerContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout container;

    /**
     * Same object as rootView, because bind takes it by casting the root instead of searching for
     * it among the children.
     */
    @NonNull
    public final ConstraintLayout mainActivityLayout;

    @NonNull
    public final View viewShadow;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhShimmerBannerAdView bannerContainer, @NonNull BottomNavigationView bottomNavigation,
            @NonNull FrameLayout container, @NonNull ConstraintLayout mainActivityLayout,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.mainActivityLayout = mainActivityLayout;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the inflater returns the root itself; the parent is only used to
        // give the root LayoutParams from its XML attributes.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Needs a non-null parent when true; the single-argument inflate always passes false, so
        // it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four children in declaration order, updating id before each search so the
     * exception names the first one that is missing.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.banner_container;
            // The result is assigned as the declared type, so a view of a different class under
            // this id throws ClassCastException instead of taking the missing-view path.
            PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Casting the root here throws ClassCastException if it is not a ConstraintLayout,
            // even when every child lookup would succeed.
            ConstraintLayout mainActivityLayout = (ConstraintLayout) rootView;

            id = R.id.viewShadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, bannerContainer, bottomNavigation,
                    container, mainActivityLayout, viewShadow);
        }
        // The resource name is built from the id left over from the failed lookup, never from this
        // cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
