package com.quatevex.yishopseller.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A button over a list: shown once the list is scrolled past the threshold (in pixels), a tap
 * brings the list back to its first row.
 */
public class BackToTopView extends ImageView {

    public BackToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void attachToRecyclerView(final RecyclerView recyclerView, final int threshold) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                setVisibility(view.computeVerticalScrollOffset() > threshold ? VISIBLE : GONE);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                setVisibility(GONE);
            }
        });
    }
}
