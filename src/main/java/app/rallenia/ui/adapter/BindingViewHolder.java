/*
 * Holds a data binding and hands its root view to the ViewHolder, so adapters reach the bound
 * fields directly.
 */
package app.rallenia.ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
  public final T binding;

  BindingViewHolder(T binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
