/*
 * Binds the views of the saved-words list screen: a banner view, a RecyclerView, sort and heart
 * icons, and a search bar whose open and closed states are separate RelativeLayouts. inflate
 * creates the tree from R.layout.activity_my_words_list and passes it to bind. bind finds all
 * thirteen children in a fixed order and builds an immutable binding. If any child is absent, it
 * throws a NullPointerException naming the first missing id, so callers can rely on every field
 * being non-null.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

/**
 * Every field is final and set once, so all references stay tied to the one view tree returned by
 * getRoot.
 */
public final class ActivityMyWordsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhShimmerBannerAdView bannerContainer;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ImageView closeSearchButton;

    @NonNull
    public final ImageView deleteSearchButton;

    @NonNull
    public final ImageView imageViewSort;

    @NonNull
    public final ImageView imgHeart;

    @NonNull
    public final ImageView openSearchButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both search panels are required fields, so a layout that drops either one cannot be bound at
     * all.
     */
    @NonNull
    public final RelativeLayout searchClosedView;

    @NonNull
    public final EditText searchInputText;

    @NonNull
    public final RelativeLayout searchOpenView;

    /**
     * Typed as FrameLayout here, while other layouts bind a RelativeLayout under the same field
     * name; each binding follows its own layout's view class.
     */
    @NonNull
    public final FrameLayout topLayout;

    /**
     * Private, so callers get instances only from bind, which has already checked every reference
     * for null.
     */
    private ActivityMyWordsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnCancel,
            @NonNull LinearLayout buttonsLayout, @NonNull ImageView closeSearchButton,
            @NonNull ImageView deleteSearchButton, @NonNull ImageView imageViewSort, @NonNull ImageView imgHeart,
            @NonNull ImageView openSearchButton, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout searchClosedView, @NonNull EditText searchInputText,
            @NonNull RelativeLayout searchOpenView, @NonNull FrameLayout topLayout) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.btnCancel = btnCancel;
        this.buttonsLayout = buttonsLayout;
        this.closeSearchButton = closeSearchButton;
        this.deleteSearchButton = deleteSearchButton;
        this.imageViewSort = imageViewSort;
        this.imgHeart = imgHeart;
        this.openSearchButton = openSearchButton;
        this.recyclerView = recyclerView;
        this.searchClosedView = searchClosedView;
        this.searchInputText = searchInputText;
        this.searchOpenView = searchOpenView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWordsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attach, so the returned binding's
        // root is not in any hierarchy yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWordsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get LayoutParams from its XML attributes. Attach stays
        // false so the root itself comes back for bind.
        View root = inflater.inflate(R.layout.activity_my_words_list, parent, false);
        // parent must be non-null when this flag is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores each id before searching for it, so the reported id is the first miss in field order.
     * For example, if only searchInputText is missing, the ten earlier lookups succeed and id
     * holds R.id.search_input_text.
     */
    @NonNull
    public static ActivityMyWordsListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.banner_container;
            // findChildViewById searches only the root's children and their subtrees. It returns
            // null when rootView is not a ViewGroup, so a non-group root fails on this first
            // lookup.
            PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.close_search_button;
            ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (closeSearchButton == null) {
                break missingId;
            }

            id = R.id.delete_search_button;
            ImageView deleteSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteSearchButton == null) {
                break missingId;
            }

            id = R.id.imageViewSort;
            ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSort == null) {
                break missingId;
            }

            id = R.id.imgHeart;
            ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
            if (imgHeart == null) {
                break missingId;
            }

            id = R.id.open_search_button;
            ImageView openSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (openSearchButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The found view is assigned as the declared type, so a view of another class under
            // this id throws ClassCastException rather than returning null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_closed_view;
            RelativeLayout searchClosedView = ViewBindings.findChildViewById(rootView, id);
            if (searchClosedView == null) {
                break missingId;
            }

            id = R.id.search_input_text;
            EditText searchInputText = ViewBindings.findChildViewById(rootView, id);
            if (searchInputText == null) {
                break missingId;
            }

            id = R.id.search_open_view;
            RelativeLayout searchOpenView = ViewBindings.findChildViewById(rootView, id);
            if (searchOpenView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The root cast here throws
            // ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivityMyWordsListBinding((ConstraintLayout) rootView, bannerContainer, btnCancel,
                    buttonsLayout, closeSearchButton, deleteSearchButton, imageViewSort, imgHeart,
                    openSearchButton, recyclerView, searchClosedView, searchInputText, searchOpenView, topLayout);
        }
        // Builds the full resource name from the id left by the failed lookup, for example one
        // ending in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
