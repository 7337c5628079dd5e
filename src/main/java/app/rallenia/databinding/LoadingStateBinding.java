/*
 * Declares the views and bindable values of a reusable loading-state panel: a message text, a
 * progress bar and a retry button, driven by a Resource and a Retryable. A subclass stores the
 * values in the protected fields and implements both setters, while the constructor keeps each
 * view reference as a final field.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;

public abstract class LoadingStateBinding extends ViewDataBinding {

    protected Resource mResource;

    protected Retryable mRetryViewModel;

    public final TextView messageText;

    public final ProgressBar progressBar;

    public final Button retryButton;

    protected LoadingStateBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        TextView messageText, ProgressBar progressBar, Button retryButton) {
        super(bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public abstract void setRetryViewModel(Retryable retryViewModel);

    public abstract void setResource(Resource resource);
}
