/*
 * Binds the views of the word-paging screen: navigation and filter buttons, a page number label, a
 * title and a ViewPager, all under a ConstraintLayout root. inflate creates the tree from
 * R.layout.activity_my_words and passes the root to bind. bind looks up all ten required children
 * in turn and builds the immutable binding. A missing child ends in a NullPointerException that
 * names its id.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.high5.R;

/**
 * Unlike the other bindings, this one keeps no separate field for the root beyond rootView; the
 * root is cast only when the constructor is called.
 */
public final class ActivityMyWordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPrevious;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView txtPageNumber;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so only bind creates instances, after it has confirmed that each view exists.
     */
    private ActivityMyWordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
            @NonNull ImageView btnFilter, @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
            @NonNull FrameLayout frameLayout, @NonNull TextView textView3, @NonNull RelativeLayout topLayout,
            @NonNull TextView txtPageNumber, @NonNull TextView txtTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnFilter = btnFilter;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.frameLayout = frameLayout;
        this.textView3 = textView3;
        this.topLayout = topLayout;
        this.txtPageNumber = txtPageNumber;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWordsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so that bind receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_my_words, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in field order and stores each id before its lookup, so a failure reports exactly
     * the first missing view. For example, if frameLayout is absent, id holds R.id.frame_layout
     * when the block is left.
     */
    @NonNull
    public static ActivityMyWordsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnExit;
            ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            // Field names do not always match ids: btnNext is looked up under R.id.btn_next, and a
            // missing one is reported under the id's own name.
            id = R.id.btn_next;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.txtPageNumber;
            TextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPageNumber == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // This is the last lookup, so reaching its success means all ten children were found.
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a non-ConstraintLayout root whose
            // children all exist fails with ClassCastException rather than the missing-view
            // message.
            return new ActivityMyWordsBinding((ConstraintLayout) rootView, btnExit, btnFilter, btnNext,
                    btnPrevious, frameLayout, textView3, topLayout, txtPageNumber, txtTitle, viewPager);
        }
        // The name has package:type/entry form, for example ending in id/viewPager when only the
        // ViewPager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
