/*
 * Binds the seventeen required child views of the activity_words_picker layout to final fields of
 * one object: search controls, word list, buttons and counters. Either inflate overload builds the
 * layout from its resource and hands the new root to bind. bind can also be called on a view tree
 * built elsewhere. bind checks the children one at a time in a fixed order. It returns the object
 * only when every one is found; otherwise it throws, naming the first missing id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityWordsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView checkAll;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final ImageView deleteSearchButton;

  @NonNull
  public final AppCompatButton imgFilter;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView openSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchClosedView;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final RelativeLayout searchOpenView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView txtChosenWordsNumber;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * each argument goes straight into the field of the same name.
   */
  private ActivityWordsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnCancel,
      @NonNull AppCompatButton btnOkay, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView checkAll, @NonNull ImageView closeSearchButton,
      @NonNull ImageView deleteSearchButton, @NonNull AppCompatButton imgFilter,
      @NonNull ImageView imgHeart, @NonNull ImageView openSearchButton,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchClosedView,
      @NonNull EditText searchInputText, @NonNull RelativeLayout searchOpenView,
      @NonNull TextView textView9, @NonNull FrameLayout topLayout,
      @NonNull TextView txtChosenWordsNumber) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.buttonsLayout = buttonsLayout;
    this.checkAll = checkAll;
    this.closeSearchButton = closeSearchButton;
    this.deleteSearchButton = deleteSearchButton;
    this.imgFilter = imgFilter;
    this.imgHeart = imgHeart;
    this.openSearchButton = openSearchButton;
    this.recyclerView = recyclerView;
    this.searchClosedView = searchClosedView;
    this.searchInputText = searchInputText;
    this.searchOpenView = searchOpenView;
    this.textView9 = textView9;
    this.topLayout = topLayout;
    this.txtChosenWordsNumber = txtChosenWordsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without layout parameters taken from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the new root, but attaching is always deferred to
    // the step below so that bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_words_picker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent with a true flag fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsPickerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup failed, and id then still holds that lookup's id.
    // For example, if close_search_button is absent, the checks from banner_container through
    // checkAll have passed. The break leaves id at close_search_button, and the remaining eleven
    // lookups are skipped.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById searches inside rootView for this id and returns null when nothing
      // matches; that null is what each check below tests.
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      // The result is typed by the assignment, so a view with this id that is not an
      // AppCompatButton fails with a ClassCastException instead of returning null.
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.checkAll;
      ImageView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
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

      id = R.id.imgFilter;
      AppCompatButton imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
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

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtChosenWordsNumber;
      TextView txtChosenWordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenWordsNumber == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException after all seventeen lookups have succeeded.
      return new ActivityWordsPickerBinding((ConstraintLayout) rootView, bannerContainer, btnCancel,
          btnOkay, buttonsLayout, checkAll, closeSearchButton, deleteSearchButton, imgFilter,
          imgHeart, openSearchButton, recyclerView, searchClosedView, searchInputText,
          searchOpenView, textView9, topLayout, txtChosenWordsNumber);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the entry that failed rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
