/*
 * Stores the Context given to its constructor, next to a gift popup binding field that the
 * constructor leaves unset.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import com.zalterix.avalon.databinding.ShowGiftPopviewBinding;

public class ContextViewModel {

  private Context context;
  private ShowGiftPopviewBinding dataBase;

  public ContextViewModel(Context context) {
    this.context = context;
  }
}
