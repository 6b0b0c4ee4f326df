/*
 * Defines the shared shape of a category section binding on top of the Android data binding
 * library: the four views a subclass resolves from its inflated layout, and the variables its
 * setters store. A subclass passes the resolved views to the constructor. Each setter
 * implementation saves its value in the matching protected field and schedules a rebind that reads
 * it.
 */
package com.calvaria.feat_advice.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_advice.list.SectionListener;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AdviceBaseBinding extends ViewDataBinding {
  public final Barrier messageBarrier;

  public final RecyclerView recyclerView;

  public final MaterialButton stateButton;

  public final TextView stateMessage;

  protected Resource mResource;

  protected AdviceCategory mItem;

  protected SectionListener mListener;

  /**
   * AdviceStateBinding reads this when it passes a retry callback to its included loading layout.
   */
  protected SingleActionListener mRetryHandler;

  protected AdviceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier messageBarrier, RecyclerView recyclerView, MaterialButton stateButton,
      TextView stateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBarrier = messageBarrier;
    this.recyclerView = recyclerView;
    this.stateButton = stateButton;
    this.stateMessage = stateMessage;
  }

  public abstract void setResource(Resource resource);

  public abstract void setItem(AdviceCategory item);

  public abstract void setListener(SectionListener listener);
}
