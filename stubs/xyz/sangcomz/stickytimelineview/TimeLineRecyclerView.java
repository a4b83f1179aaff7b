// Stand-in for the StickyTimeLineView library: a RecyclerView drawn as a timeline with section
// headers.
package xyz.sangcomz.stickytimelineview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TimeLineRecyclerView extends RecyclerView {

    public TimeLineRecyclerView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the timeline styling attributes in attrs, which the library reads from
     * XML.
     */
    public TimeLineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addItemDecoration(RecyclerSectionItemDecoration.SectionCallback callback) {
        addItemDecoration(new RecyclerSectionItemDecoration(getContext(), callback));
    }
}
