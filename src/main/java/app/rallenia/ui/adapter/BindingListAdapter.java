package app.rallenia.ui.adapter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds items of type T into data-binding views of type V and applies list changes through a diff
 * computed off the main thread.
 */
public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {
  private List<T> items;

  // incremented on every submit so that outdated diff results are discarded
  private int generation = 0;

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items == null ? 0 : items.size();
  }

  /**
   * Create a Binding for a new item view
   *
   * @param parent the RecyclerView
   * @return a ViewDataBinding
   */
  protected abstract V createBinding(ViewGroup parent);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createBindingViewHolder(parent, viewType);
  }

  /**
   * Bind the Data to the ViewDataBinding
   *
   * @param binding The generated DataBinding Class
   * @param item    The item of the List to bind
   */
  protected abstract void bind(V binding, T item);

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((BindingViewHolder<V>) holder, position);
  }

  public final void bindItem(BindingViewHolder<V> holder, int position) {
    bind(holder.binding, items.get(position));
    // Applies the new item now rather than on the next frame, so the row is drawn with its current
    // data.
    holder.binding.executePendingBindings();
  }

  /**
   * Diffs the new List with the old one and updates the RecyclerView
   *
   * @param newItems The new List to show
   */
  @SuppressLint("StaticFieldLeak")
  public void submitList(final List<T> newItems) {
    // Bumped on every submit, including the null paths, so a diff still running for an earlier
    // list is dropped when it finishes.
    generation++;

    if (items == null) {
      if (newItems == null) {
        // noop
        return;
      }
      // First list: there is nothing to diff against, so a full refresh.
      items = newItems;
      notifyDataSetChanged();
    } else {
      if (newItems == null) {
        // The count is read before clearing, since getItemCount drops to 0 once items is null.
        int count = items.size();
        items = null;
        notifyItemRangeRemoved(0, count);
      } else {
        // The old list is captured for the background diff. items itself is swapped only in
        // applyDiff, so the RecyclerView keeps reading the old list until the updates are
        // dispatched.
        final List<T> oldItems = items;
        final int currentGeneration = generation;

        new AsyncTask<Void, Void, DiffUtil.DiffResult>() {

          protected DiffUtil.DiffResult computeDiff(@SuppressWarnings("unused") Void... voids) {
            return DiffUtil.calculateDiff(new DiffUtil.Callback() {
              @Override
              public int getOldListSize() {
                return oldItems.size();
              }

              @Override
              public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return BindingListAdapter.this.areItemsTheSame(
                        oldItems.get(oldItemPosition),
                        newItems.get(newItemPosition));
              }

              @Override
              public int getNewListSize() {
                return newItems.size();
              }

              @Override
              public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return BindingListAdapter.this.areContentsTheSame(
                        oldItems.get(oldItemPosition),
                        newItems.get(newItemPosition));
              }
            });
          }

          protected void applyDiff(DiffUtil.DiffResult diffResult) {
            // Example: submit A, then B before A's diff returns. generation is now 2 but A's task
            // holds 1, so A's result is discarded.
            if (currentGeneration != generation) {
              return;
            }

            // The list is swapped before dispatching, so rebinds triggered by the updates read the
            // new items.
            items = newItems;
            diffResult.dispatchUpdatesTo(BindingListAdapter.this);
          }

          @Override
          protected DiffUtil.DiffResult doInBackground(Void... voids) {
            return computeDiff(voids);
          }

          @Override
          protected void onPostExecute(DiffUtil.DiffResult diffResult) {
            applyDiff(diffResult);
          }
        }.execute();
      }
    }
  }

  /**
   * Checks whether two items are the same
   *
   * @param oldItem the old item
   * @param newItem the new item
   * @return true if the items are the same
   */
  protected abstract boolean areItemsTheSame(T oldItem, T newItem);

  /**
   * Checks whether two items content are the same
   *
   * @param oldItem the old item
   * @param newItem the new item
   * @return true if the item contents are the same
   */
  protected abstract boolean areContentsTheSame(T oldItem, T newItem);

  public final BindingViewHolder<V> createBindingViewHolder(ViewGroup parent, int viewType) {
    V binding = createBinding(parent);
    return new BindingViewHolder<>(binding);
  }
}
