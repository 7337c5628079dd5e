package app.rallenia.ui.transition;

import androidx.j.d_2;
import androidx.j.e_2;
import androidx.j.z;

public class SearchTransition extends z {
    /**
     * All setup happens in the constructor, which takes no arguments.
     */
    public SearchTransition() {
        a(0);
        a(new androidx.j.c_2()).a(new e_2()).a(new d_2());
    }
}
