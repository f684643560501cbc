// Stand-in for androidx SearchView: the framework SearchView, whose
// OnQueryTextListener gets each text change and each submit.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework SearchView here, unlike AppCompat's SearchView, which extends
 * LinearLayoutCompat.
 */
public class SearchView extends android.widget.SearchView {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
