// Stand-in for androidx LinearLayoutManager: RecyclerView's stand-in always
// stacks its rows vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * Orientation and reverseLayout are ignored, unlike androidx, which honours both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
