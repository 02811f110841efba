/*
 * Binds the dialog_filters layout: cancel and search buttons, two icons, two radio buttons and a
 * Spinner under a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * resolves each view by id in declaration order and throws an exception naming the first id that
 * is absent. filtersForm is not looked up; it is the root itself, so it is the same object getRoot
 * returns.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class DialogFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonSearch;

  @NonNull
  public final LinearLayout filtersForm;

  @NonNull
  public final ImageView iconAsc;

  @NonNull
  public final ImageView iconSort;

  @NonNull
  public final RadioButton rbAsc;

  @NonNull
  public final RadioButton rbDesc;

  @NonNull
  public final Spinner spinnerSort;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as filtersForm.
   */
  private DialogFiltersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonSearch, @NonNull LinearLayout filtersForm,
      @NonNull ImageView iconAsc, @NonNull ImageView iconSort, @NonNull RadioButton rbAsc,
      @NonNull RadioButton rbDesc, @NonNull Spinner spinnerSort) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSearch = buttonSearch;
    this.filtersForm = filtersForm;
    this.iconAsc = iconAsc;
    this.iconSort = iconSort;
    this.rbAsc = rbAsc;
    this.rbDesc = rbDesc;
    this.spinnerSort = spinnerSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false to the inflater and attaches by hand below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids here use underscored names such as button_cancel while the fields are
      // camelCase. Renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_search;
      AppCompatButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      // filtersForm is the root cast to LinearLayout. If the root is another type, the
      // ClassCastException comes after both buttons were found.
      LinearLayout filtersForm = (LinearLayout) rootView;

      id = R.id.icon_asc;
      ImageView iconAsc = ViewBindings.findChildViewById(rootView, id);
      if (iconAsc == null) {
        break missingId;
      }

      id = R.id.icon_sort;
      ImageView iconSort = ViewBindings.findChildViewById(rootView, id);
      if (iconSort == null) {
        break missingId;
      }

      // rbAsc and rbDesc are looked up separately; bind only requires both to exist.
      id = R.id.rbAsc;
      RadioButton rbAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbAsc == null) {
        break missingId;
      }

      id = R.id.rbDesc;
      RadioButton rbDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbDesc == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block.
      return new DialogFiltersBinding((LinearLayout) rootView, buttonCancel, buttonSearch,
          filtersForm, iconAsc, iconSort, rbAsc, rbDesc, spinnerSort);
    }
    // id holds the first missing view, e.g. R.id.spinner_sort when every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
