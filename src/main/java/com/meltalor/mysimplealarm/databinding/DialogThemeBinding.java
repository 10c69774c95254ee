/*
 * Gives typed access to a theme dialog's root LinearLayout and fourteen colour rows, each a
 * LinearLayout. inflate builds the tree unattached, attaches it to the parent only when asked, and
 * hands the root to bind. bind looks up every row by id, and a binding is built only when all
 * fourteen are found; otherwise it throws naming the first missing id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row fields are set once in the private constructor and, because bind checks each lookup,
   * are never null.
   */
  @NonNull
  public final LinearLayout blueGreyLayout;

  @NonNull
  public final LinearLayout blueLayout;

  @NonNull
  public final LinearLayout brownLayout;

  @NonNull
  public final LinearLayout cyanLayout;

  @NonNull
  public final LinearLayout deepOrangeLayout;

  @NonNull
  public final LinearLayout deepPurpleLayout;

  @NonNull
  public final LinearLayout greenLayout;

  @NonNull
  public final LinearLayout greyLayout;

  @NonNull
  public final LinearLayout indigoLayout;

  @NonNull
  public final LinearLayout limeLayout;

  @NonNull
  public final LinearLayout pinkLayout;

  @NonNull
  public final LinearLayout purpleLayout;

  @NonNull
  public final LinearLayout redLayout;

  @NonNull
  public final LinearLayout tealLayout;

  /**
   * Private so every instance comes from bind, after all fourteen lookups succeed.
   */
  private DialogThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blueGreyLayout,
      @NonNull LinearLayout blueLayout, @NonNull LinearLayout brownLayout,
      @NonNull LinearLayout cyanLayout, @NonNull LinearLayout deepOrangeLayout,
      @NonNull LinearLayout deepPurpleLayout, @NonNull LinearLayout greenLayout,
      @NonNull LinearLayout greyLayout, @NonNull LinearLayout indigoLayout,
      @NonNull LinearLayout limeLayout, @NonNull LinearLayout pinkLayout,
      @NonNull LinearLayout purpleLayout, @NonNull LinearLayout redLayout,
      @NonNull LinearLayout tealLayout) {
    this.rootView = rootView;
    this.blueGreyLayout = blueGreyLayout;
    this.blueLayout = blueLayout;
    this.brownLayout = brownLayout;
    this.cyanLayout = cyanLayout;
    this.deepOrangeLayout = deepOrangeLayout;
    this.deepPurpleLayout = deepPurpleLayout;
    this.greenLayout = greenLayout;
    this.greyLayout = greyLayout;
    this.indigoLayout = indigoLayout;
    this.limeLayout = limeLayout;
    this.pinkLayout = pinkLayout;
    this.purpleLayout = purpleLayout;
    this.redLayout = redLayout;
    this.tealLayout = tealLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are resolved against it, while attaching is
    // left to the next step; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null one breaks out, so only that id appears in the
    // message even if later rows are also absent.
    missingId: {
      // The resource id is blue_greyLayout while the field is blueGreyLayout; the layout must keep
      // that exact id or this constant will not resolve.
      id = R.id.blue_greyLayout;
      LinearLayout blueGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (blueGreyLayout == null) {
        break missingId;
      }

      id = R.id.blueLayout;
      LinearLayout blueLayout = ViewBindings.findChildViewById(rootView, id);
      if (blueLayout == null) {
        break missingId;
      }

      id = R.id.brownLayout;
      LinearLayout brownLayout = ViewBindings.findChildViewById(rootView, id);
      if (brownLayout == null) {
        break missingId;
      }

      id = R.id.cyanLayout;
      LinearLayout cyanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cyanLayout == null) {
        break missingId;
      }

      id = R.id.deep_orangeLayout;
      LinearLayout deepOrangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepOrangeLayout == null) {
        break missingId;
      }

      id = R.id.deep_purpleLayout;
      LinearLayout deepPurpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepPurpleLayout == null) {
        break missingId;
      }

      id = R.id.greenLayout;
      LinearLayout greenLayout = ViewBindings.findChildViewById(rootView, id);
      if (greenLayout == null) {
        break missingId;
      }

      id = R.id.greyLayout;
      LinearLayout greyLayout = ViewBindings.findChildViewById(rootView, id);
      if (greyLayout == null) {
        break missingId;
      }

      id = R.id.indigoLayout;
      LinearLayout indigoLayout = ViewBindings.findChildViewById(rootView, id);
      if (indigoLayout == null) {
        break missingId;
      }

      id = R.id.limeLayout;
      LinearLayout limeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limeLayout == null) {
        break missingId;
      }

      id = R.id.pinkLayout;
      LinearLayout pinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinkLayout == null) {
        break missingId;
      }

      id = R.id.purpleLayout;
      LinearLayout purpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (purpleLayout == null) {
        break missingId;
      }

      id = R.id.redLayout;
      LinearLayout redLayout = ViewBindings.findChildViewById(rootView, id);
      if (redLayout == null) {
        break missingId;
      }

      id = R.id.tealLayout;
      LinearLayout tealLayout = ViewBindings.findChildViewById(rootView, id);
      if (tealLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogThemeBinding((LinearLayout) rootView, blueGreyLayout, blueLayout, brownLayout,
          cyanLayout, deepOrangeLayout, deepPurpleLayout, greenLayout, greyLayout, indigoLayout,
          limeLayout, pinkLayout, purpleLayout, redLayout, tealLayout);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
