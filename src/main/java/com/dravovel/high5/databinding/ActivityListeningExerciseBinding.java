/*
 * Holds typed references to the views of the listening exercise screen so callers can reach them
 * without repeated lookups. Either inflate method builds the tree from
 * R.layout.activity_listening_exercise and passes its root to bind. bind finds each required child
 * by id in a fixed order and passes them all to the private constructor. The first absent child
 * stops it with a NullPointerException naming that id. The root must be a ConstraintLayout, and
 * getRoot returns that same object.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

import me.grantland.widget.AutofitTextView;

/**
 * Instances cannot change: every field is set once in the constructor, and all referenced views
 * belong to the one tree whose root getRoot returns.
 */
public final class ActivityListeningExerciseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout backgroundSoundLayout;

    @NonNull
    public final PhShimmerBannerAdView bannerContainer;

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final ImageButton btnPlayPause;

    @NonNull
    public final ImageView btnTime;

    @NonNull
    public final ImageView imageViewChange;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Points to the same object as rootView, because bind takes it from the root by cast rather
     * than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView txtBackgroundSound;

    @NonNull
    public final TextView txtCount;

    @NonNull
    public final AutofitTextView txtLearn;

    @NonNull
    public final AutofitTextView txtMain;

    @NonNull
    public final TextView txtTimer;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null before calling here.
     */
    private ActivityListeningExerciseBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backgroundSoundLayout, @NonNull PhShimmerBannerAdView bannerContainer,
            @NonNull ImageView btnExit, @NonNull ImageButton btnPlayPause, @NonNull ImageView btnTime,
            @NonNull ImageView imageViewChange, @NonNull LinearLayout linearLayout2,
            @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout topLayout,
            @NonNull TextView txtBackgroundSound, @NonNull TextView txtCount, @NonNull AutofitTextView txtLearn,
            @NonNull AutofitTextView txtMain, @NonNull TextView txtTimer, @NonNull TextView txtTitle,
            @NonNull View view) {
        this.rootView = rootView;
        this.backgroundSoundLayout = backgroundSoundLayout;
        this.bannerContainer = bannerContainer;
        this.btnExit = btnExit;
        this.btnPlayPause = btnPlayPause;
        this.btnTime = btnTime;
        this.imageViewChange = imageViewChange;
        this.linearLayout2 = linearLayout2;
        this.mainLayout = mainLayout;
        this.topLayout = topLayout;
        this.txtBackgroundSound = txtBackgroundSound;
        this.txtCount = txtCount;
        this.txtLearn = txtLearn;
        this.txtMain = txtMain;
        this.txtTimer = txtTimer;
        this.txtTitle = txtTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListeningExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so any layout_* attributes on the XML root have no container to
        // resolve against; use the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListeningExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build the root's LayoutParams from its XML attributes.
        // Attach is always false so that the inflated root, not the parent, is returned and handed
        // to bind.
        View root = inflater.inflate(R.layout.activity_listening_exercise, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException; with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns id before each lookup, so the one reported is the first miss in this order. For
     * example, if btnExit is absent, the two earlier lookups succeed, id still holds R.id.btnExit
     * when the block is left, and the exception names that id.
     */
    @NonNull
    public static ActivityListeningExerciseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.backgroundSoundLayout;
            // findChildViewById searches only the children of rootView and their subtrees, and
            // returns null when rootView is not a ViewGroup. The result is assigned to the
            // declared type, so a view of another class under this id throws ClassCastException
            // rather than yielding null.
            LinearLayout backgroundSoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundSoundLayout == null) {
                break missingId;
            }

            id = R.id.banner_container;
            PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.btnExit;
            ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btnTime;
            ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.imageViewChange;
            ImageView imageViewChange = ViewBindings.findChildViewById(rootView, id);
            if (imageViewChange == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // There is no lookup and no id update for this field. The root itself is used, and the
            // cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.txtBackgroundSound;
            TextView txtBackgroundSound = ViewBindings.findChildViewById(rootView, id);
            if (txtBackgroundSound == null) {
                break missingId;
            }

            id = R.id.txtCount;
            TextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.txtLearn;
            AutofitTextView txtLearn = ViewBindings.findChildViewById(rootView, id);
            if (txtLearn == null) {
                break missingId;
            }

            id = R.id.txtMain;
            AutofitTextView txtMain = ViewBindings.findChildViewById(rootView, id);
            if (txtMain == null) {
                break missingId;
            }

            id = R.id.txtTimer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. rootView and mainLayout are
            // passed as the same object.
            return new ActivityListeningExerciseBinding((ConstraintLayout) rootView, backgroundSoundLayout,
                    bannerContainer, btnExit, btnPlayPause, btnTime, imageViewChange, linearLayout2, mainLayout,
                    topLayout, txtBackgroundSound, txtCount, txtLearn, txtMain, txtTimer, txtTitle, view);
        }
        // getResourceName gives the id in its full package:type/entry form, so a missing btnExit
        // yields a name ending in id/btnExit.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: the caller gets either every reference or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
