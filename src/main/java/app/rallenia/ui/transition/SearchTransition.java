/*
 * Animates a view's bounds, its scale and rotation, and an ImageView's image matrix as one
 * transition; ORDERING_TOGETHER starts all three at the same time.
 */
package app.rallenia.ui.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

public class SearchTransition extends TransitionSet {
    public SearchTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
    }
}
