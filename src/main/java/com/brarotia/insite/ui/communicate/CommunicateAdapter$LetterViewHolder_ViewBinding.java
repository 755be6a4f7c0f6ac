/*
 * Fills the letter field of a letter-header row holder from its inflated row view and clears it on
 * unbind; the lookup throws if the row layout lacks a view with that id.
 */
package com.brarotia.insite.ui.communicate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class CommunicateAdapter$LetterViewHolder_ViewBinding implements Unbinder {
  public CommunicateAdapter.LetterViewHolder target;

  @UiThread
  public CommunicateAdapter$LetterViewHolder_ViewBinding(CommunicateAdapter.LetterViewHolder target,
      View source) {
    this.target = target;

    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateAdapter.LetterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letter = null;
  }
}
