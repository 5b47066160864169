/*
 * Extends the pullable list to draw its empty or offline state straight onto its own canvas rather
 * than through a separate view. A show method picks the state and redraws; the adapter observer
 * clears it once items are inserted or the data changes and items exist. Drawing and touch
 * handling both use isStateShown, so the state shows and takes taps only while the adapter is
 * empty. Setters change only the empty state's contents.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quatevex.common.ViewModel.BaseEmptyViewModel;
import com.quatevex.common.ViewModel.BaseOfflineViewModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import me.zongren.pullablelayout.View.PullableRecyclerView;

/**
 * The app's list. While its adapter has no items it can show the empty state or the offline
 * state: the state's image, title, subtitle and button title drawn in its middle. A tap on a
 * shown state goes to the empty view click listener, with this view tagged VIEW_TYPE_EMPTY.
 * Items arriving in the adapter end the state.
 */
public class CommonRecyclerView extends PullableRecyclerView {
    /**
     * The empty state's contents, changed by the three setters; offlineModel is never changed
     * here.
     */
    private final BaseEmptyViewModel emptyModel = new BaseEmptyViewModel();
    private final BaseOfflineViewModel offlineModel = new BaseOfflineViewModel();
    /**
     * The state asked for, null when none.
     */
    private BaseEmptyViewModel shownModel;
    private View.OnClickListener emptyViewClickListener;
    /**
     * Shared by the text lines and the button outline; centre alignment makes each x the line's
     * midpoint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts the dp sizes used in dispatchDraw to pixels.
     */
    private final float density;

    /**
     * Only changes and insertions are watched: items can end a state, but removing items never
     * starts one, so callers call handleEmptyData or a show method.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            endStateIfFilled();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            endStateIfFilled();
        }
    };

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        AppUtils.setViewStatus(this, ViewType.VIEW_TYPE_EMPTY);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Without this the old adapter would still clear the state, and setting the same adapter
        // again would register the observer twice, which the adapter's observable rejects.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Like the other setters, takes effect at the next draw and has no effect on the offline
     * state.
     */
    public void setEmptyImage(int drawableRes) {
        emptyModel.image = drawableRes;
    }

    public void setEmptyTitle(int stringRes) {
        emptyModel.title = stringRes;
    }

    public void setEmptySubtitle(int stringRes) {
        emptyModel.subtitle = stringRes;
    }

    public void setEmptyViewClickListener(View.OnClickListener listener) {
        emptyViewClickListener = listener;
    }

    public void showEmptyView() {
        shownModel = emptyModel;
        // Redraws so dispatchDraw paints the chosen state.
        invalidate();
    }

    public void showOfflineView() {
        shownModel = offlineModel;
        invalidate();
    }

    public void showNoNetwork() {
        showOfflineView();
    }

    /**
     * Shows the empty state when the adapter has nothing to show.
     */
    public void handleEmptyData() {
        // With items present nothing changes, and any state already set stays set.
        if (!hasItems()) {
            showEmptyView();
        }
    }

    private boolean hasItems() {
        // A missing adapter counts as empty.
        return getAdapter() != null && getAdapter().getItemCount() > 0;
    }

    private void endStateIfFilled() {
        // Clears the state once and redraws; later inserts find shownModel already null.
        if (hasItems() && shownModel != null) {
            shownModel = null;
            invalidate();
        }
    }

    private boolean isStateShown() {
        // Both parts are needed, since a state can still be set while items exist.
        return shownModel != null && !hasItems();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a shown state or a listener, touches pass to the list so scrolling and pulling
        // still work.
        if (!isStateShown() || emptyViewClickListener == null) {
            return super.onTouchEvent(e);
        }
        // Every event of the gesture is consumed, so the down event is accepted and the up event
        // arrives; the click fires once, on up.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            emptyViewClickListener.onClick(this);
        }
        return true;
    }

    /**
     * Draws the shown state over the (empty) list: image, then title, subtitle and button
     * title, each line centred, the whole block centred in the view.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The list draws first so the state sits on top.
        super.dispatchDraw(canvas);
        if (!isStateShown()) {
            return;
        }
        BaseEmptyViewModel model = shownModel;
        // 0 means no image; the block then starts with the gap.
        Drawable image = model.image == 0 ? null : ContextCompat.getDrawable(getContext(), model.image);
        int imageSize = 0;
        if (image != null) {
            // Example: a 900 x 1500 view and a 400 x 300 image give min(900 / 3, 400) = 300, drawn
            // as a 300-pixel square.
            imageSize = Math.min(Math.min(getWidth(), getHeight()) / 3,
                    Math.max(image.getIntrinsicWidth(), image.getIntrinsicHeight()));
        }
        float gap = 12 * density;
        float lineHeight = 24 * density;
        float buttonHeight = 36 * density;
        int lines = (model.title != 0 ? 1 : 0) + (model.subtitle != 0 ? 1 : 0);
        // Example at density 2 with that image, a title, a subtitle and a button: 300 + 24 + 2 *
        // 48 + 24 + 72 = 516, so top = (1500 - 516) / 2 = 492.
        float total = imageSize + gap + lines * lineHeight + (model.buttonTitle != 0 ? gap + buttonHeight : 0);
        float centerX = getWidth() / 2f;
        float top = (getHeight() - total) / 2f;

        if (image != null) {
            int left = (int) (centerX - imageSize / 2f);
            image.setBounds(left, (int) top, left + imageSize, (int) top + imageSize);
            image.draw(canvas);
        }
        // Three quarters down a line is where each line's baseline sits.
        float baseline = top + imageSize + gap + lineHeight * 0.75f;
        if (model.title != 0) {
            drawLine(canvas, model.title, 16, 0xff333333, centerX, baseline);
            baseline += lineHeight;
        }
        if (model.subtitle != 0) {
            drawLine(canvas, model.subtitle, 14, 0xff999999, centerX, baseline);
            baseline += lineHeight;
        }
        if (model.buttonTitle != 0) {
            // Steps back from the baseline to the bottom of the last line, then adds the gap.
            float buttonTop = baseline - lineHeight * 0.75f + gap;
            float halfWidth = 60 * density;
            // A one-dp outline; the style goes back to FILL before the text is drawn.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(0xfff23030);
            canvas.drawRect(centerX - halfWidth, buttonTop, centerX + halfWidth, buttonTop + buttonHeight, paint);
            paint.setStyle(Paint.Style.FILL);
            // The baseline sits 5 dp below the button's middle to bring the text to the middle.
            drawLine(canvas, model.buttonTitle, 15, 0xfff23030, centerX, buttonTop + buttonHeight / 2f + 5 * density);
        }
    }

    private void drawLine(Canvas canvas, int stringRes, int textSizeSp, int color, float x, float baseline) {
        // sp units make the text follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        paint.setColor(color);
        canvas.drawText(getResources().getString(stringRes), x, baseline, paint);
    }
}
