/*
 * Gives typed access to the fragment_settings layout, whose root is a NestedScrollView holding
 * three SwitchCompat toggles, one MaterialCardView, three text views and fourteen LinearLayout
 * rows. Inflation through either inflate overload flows into bind, which resolves each required
 * child by id in a fixed order and hands the full set to the private constructor. A missing child
 * aborts bind with a NullPointerException naming that id, so an instance exists only when all
 * twenty-one child views were found. The fields are final, so one binding always refers to the
 * same tree.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchCompat backupNotificationCheckbox;

  @NonNull
  public final LinearLayout backupNotificationLayout;

  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final TextView customerSupport;

  @NonNull
  public final LinearLayout dailyWordLimitLayout;

  @NonNull
  public final SwitchCompat darkModeCheckbox;

  @NonNull
  public final LinearLayout darkModeLayout;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final SwitchCompat notificationCheckbox;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final LinearLayout personalizedAds;

  @NonNull
  public final MaterialCardView premiumLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView txtBackUp;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final LinearLayout wordSettingsLayout;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat backupNotificationCheckbox,
      @NonNull LinearLayout backupNotificationLayout, @NonNull LinearLayout contactUsLayout,
      @NonNull TextView customerSupport, @NonNull LinearLayout dailyWordLimitLayout,
      @NonNull SwitchCompat darkModeCheckbox, @NonNull LinearLayout darkModeLayout,
      @NonNull LinearLayout exportLayout, @NonNull LinearLayout importLayout,
      @NonNull SwitchCompat notificationCheckbox, @NonNull LinearLayout notificationLayout,
      @NonNull LinearLayout personalizedAds, @NonNull MaterialCardView premiumLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout rateUs,
      @NonNull LinearLayout shareApp, @NonNull LinearLayout termsLayout, @NonNull TextView txtBackUp,
      @NonNull TextView txtVersion, @NonNull LinearLayout versionLayout,
      @NonNull LinearLayout wordSettingsLayout) {
    this.rootView = rootView;
    this.backupNotificationCheckbox = backupNotificationCheckbox;
    this.backupNotificationLayout = backupNotificationLayout;
    this.contactUsLayout = contactUsLayout;
    this.customerSupport = customerSupport;
    this.dailyWordLimitLayout = dailyWordLimitLayout;
    this.darkModeCheckbox = darkModeCheckbox;
    this.darkModeLayout = darkModeLayout;
    this.exportLayout = exportLayout;
    this.importLayout = importLayout;
    this.notificationCheckbox = notificationCheckbox;
    this.notificationLayout = notificationLayout;
    this.personalizedAds = personalizedAds;
    this.premiumLayout = premiumLayout;
    this.privacyLayout = privacyLayout;
    this.rateUs = rateUs;
    this.shareApp = shareApp;
    this.termsLayout = termsLayout;
    this.txtBackUp = txtBackUp;
    this.txtVersion = txtVersion;
    this.versionLayout = versionLayout;
    this.wordSettingsLayout = wordSettingsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast; under the ViewBinding contract this is the
    // outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the NestedScrollView root rather
    // than the parent, while a non-null parent still sizes it through its layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // parent is @Nullable in general but must be non-null on this branch, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break exits with id set to the view that was not found,
    // and the shared throw after the block reports it; the order of these steps decides which
    // missing view is named when several are absent.
    missingId: {
      id = R.id.backupNotificationCheckbox;
      SwitchCompat backupNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (backupNotificationCheckbox == null) {
        break missingId;
      }

      id = R.id.backupNotificationLayout;
      LinearLayout backupNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupNotificationLayout == null) {
        break missingId;
      }

      id = R.id.contactUsLayout;
      LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.customerSupport;
      TextView customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
        break missingId;
      }

      id = R.id.dailyWordLimitLayout;
      LinearLayout dailyWordLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyWordLimitLayout == null) {
        break missingId;
      }

      id = R.id.darkModeCheckbox;
      SwitchCompat darkModeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (darkModeCheckbox == null) {
        break missingId;
      }

      id = R.id.darkModeLayout;
      LinearLayout darkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.exportLayout;
      LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLayout == null) {
        break missingId;
      }

      id = R.id.importLayout;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      // The third SwitchCompat; all three toggles are looked up by their own ids, so renaming one
      // in the layout without updating this method makes bind fail at that step.
      id = R.id.notificationCheckbox;
      SwitchCompat notificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationCheckbox == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.personalizedAds;
      LinearLayout personalizedAds = ViewBindings.findChildViewById(rootView, id);
      if (personalizedAds == null) {
        break missingId;
      }

      // The only MaterialCardView child; if the layout gave this id to another view type, the
      // non-null result would throw ClassCastException at this assignment rather than being
      // reported as missing.
      id = R.id.premiumLayout;
      MaterialCardView premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rateUs;
      LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.shareApp;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.txtBackUp;
      TextView txtBackUp = ViewBindings.findChildViewById(rootView, id);
      if (txtBackUp == null) {
        break missingId;
      }

      // txtVersion and versionLayout are separate required views, so each must keep its own id in
      // the layout for binding to succeed.
      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.wordSettingsLayout;
      LinearLayout wordSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordSettingsLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; another root type throws
      // ClassCastException here, after all twenty-one lookups have succeeded.
      return new FragmentSettingsBinding((NestedScrollView) rootView, backupNotificationCheckbox,
          backupNotificationLayout, contactUsLayout, customerSupport, dailyWordLimitLayout,
          darkModeCheckbox, darkModeLayout, exportLayout, importLayout, notificationCheckbox,
          notificationLayout, personalizedAds, premiumLayout, privacyLayout, rateUs, shareApp,
          termsLayout, txtBackUp, txtVersion, versionLayout, wordSettingsLayout);
    }
    // Example: if darkModeCheckbox is absent, the first five lookups succeed, id is left at
    // R.id.darkModeCheckbox, and the message ends with package:id/darkModeCheckbox; nothing after
    // it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
