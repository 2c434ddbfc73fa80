// Stand-in for androidx.recyclerview's LinearLayoutManager: the ListView behind the
// RecyclerView stand-in already lays rows out in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
