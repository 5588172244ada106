// Stand-in for the support library's LinearLayoutManager: it only carries the orientation
// (0 horizontal, 1 vertical) that the RecyclerView stand-in lays its items out in.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
