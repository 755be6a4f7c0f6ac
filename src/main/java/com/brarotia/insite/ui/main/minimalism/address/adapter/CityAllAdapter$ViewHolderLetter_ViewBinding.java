/*
 * Connects a letter-header row holder to its one text view by id, and clears that reference on
 * unbind.
 */
package com.brarotia.insite.ui.main.minimalism.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class CityAllAdapter$ViewHolderLetter_ViewBinding implements Unbinder {
  public CityAllAdapter.ViewHolderLetter target;

  @UiThread
  public CityAllAdapter$ViewHolderLetter_ViewBinding(CityAllAdapter.ViewHolderLetter target,
      View source) {
    this.target = target;

    // Throws if the row view lacks a TextView with id letter.
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAllAdapter.ViewHolderLetter target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letter = null;
  }
}
