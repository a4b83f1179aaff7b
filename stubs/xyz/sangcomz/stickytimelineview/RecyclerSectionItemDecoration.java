// Stand-in for the StickyTimeLineView library: draws the timeline line at the left and, above
// each item that starts a section, the section's dot and title.
package xyz.sangcomz.stickytimelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import xyz.sangcomz.stickytimelineview.model.SectionInfo;

public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        SectionInfo getSectionHeader(int position);
    }

    private final SectionCallback callback;
    private final Paint linePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int leftInset;
    private final int headerHeight;
    private final int dotRadius;

    public RecyclerSectionItemDecoration(Context context, SectionCallback callback) {
        this.callback = callback;
        float dp = context.getResources().getDisplayMetrics().density;
        leftInset = (int) (48 * dp);
        headerHeight = (int) (40 * dp);
        dotRadius = (int) (8 * dp);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * dp);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    // Position 0 always starts a section; the callback is asked from position 1 on.
    private boolean startsSection(int position) {
        return position == 0 || callback.isSection(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = leftInset;
        if (startsSection(position)) {
            outRect.top = headerHeight;
        }
    }

    /**
     * Each section's header is drawn only above its own item while that item is visible, so it
     * scrolls away with it; this stub never pins the current section's header to the top, unlike
     * the StickyTimeLineView library, whose headers stay at the top.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int lineX = leftInset / 2;
        c.drawLine(lineX, 0, lineX, parent.getHeight(), linePaint);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsSection(position)) {
                continue;
            }
            SectionInfo info = callback.getSectionHeader(position);
            int centerY = child.getTop() - headerHeight / 2;
            Drawable dot = info.getDotDrawable();
            if (dot != null) {
                dot.setBounds(lineX - dotRadius, centerY - dotRadius, lineX + dotRadius, centerY + dotRadius);
                dot.draw(c);
            }
            if (info.getTitle() != null) {
                c.drawText(info.getTitle(), leftInset, centerY + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
