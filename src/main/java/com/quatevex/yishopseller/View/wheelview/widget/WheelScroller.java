/*
 * Converts touch input and Scroller animations into vertical pixel deltas for a ScrollListener.
 * handleTouch reports drags directly and gives releases to a GestureDetector, whose onFling starts
 * a fling, while smoothScrollBy starts a timed scroll. Both animations run through the handler
 * loop, which reports each delta and, once finished, calls onTouchReleased and then, on a second
 * message, onScrollEnded.
 */
package com.quatevex.yishopseller.View.wheelview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

/**
 * 滚动监听
 */

public interface ScrollListener {

	/**
	 * 开始滚动
	 */
	void onScrollStarted();

	/**
	 * 滚动
	 *
	 * @param delta 要滚动的距离
	 */
	void onScrolled(int delta);

	/**
	 * 滚动结束
	 */
	void onScrollEnded();

	void onTouchReleased();

}

/**
 * 惯性滚动
 */
private final int flingMessage = 0;

private final int idleMessage = 1;

/**
 * 滚动器
 */
private Scroller scroller;

/**
 * 最后滚动Y轴数值
 */
private int lastScrollY;

/**
 * 触屏开始Y轴数值
 */
private float touchStartY;

/**
 * 是否正在滚动
 */
private boolean scrolling;

private ScrollListener listener;

private Context context;

/**
 * 滚动事件处理
 */
private Handler handler = new Handler() {

	// Each run passes lastScrollY minus the new Y to onScrolled and reposts itself until the
	// Scroller finishes; lastScrollY 0 and currY -30 give a delta of 30.
	public void handleMessage(Message msg) {

		scroller.computeScrollOffset();
		int currY = scroller.getCurrY();
		int delta = lastScrollY - currY;
		lastScrollY = currY;

		if (delta != 0) {
			listener.onScrolled(delta);
		}

		// Forcing the finish within a pixel of the end stops the loop without waiting out the rest
		// of the animation's time.
		if (Math.abs(currY - scroller.getFinalY()) < 1) {
			scroller.getFinalY();
			scroller.forceFinished(true);
		}

		if (!scroller.isFinished()) {
			handler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			endTouch();
		} else {
			endScroll();
		}
	}

};

/**
 * 离开屏幕关闭事件
 */
private void endTouch() {
	listener.onTouchReleased();
	sendMessage(idleMessage);
}

/**
 * 滚动开始
 */
private void beginScroll() {
	if (!scrolling) {
		scrolling = true;
		listener.onScrollStarted();
	}
}

/**
 * 滚动结束
 */
void endScroll() {
	if (scrolling) {
		listener.onScrollEnded();
		scrolling = false;
	}
}

/**
 * 开始手势识别
 */
private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

	/**
	 * 滚动事件
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	                        float distanceY) {
		return true;
	}

	/**
	 * 惯性滚动
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	                       float velocityY) {
		lastScrollY = 0;
		final int maxY = 0x7FFFFFFF;
		final int minY = -maxY;
		// Velocity is negated so a downward fling yields positive deltas, matching a downward
		// drag.
		scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
		sendMessage(flingMessage);
		return true;
	}

};

private GestureDetector gestureDetector;

/**
 * 滚动器
 *
 * @param context       上下文
 * @param gestureListener 滚动监听
 */
public WheelScroller(Context context, ScrollListener gestureListener) {
	// The parameter shadows this field, so the detector gets the gesture callback and the
	// parameter becomes listener.
	gestureDetector = new GestureDetector(context, this.gestureListener);
	gestureDetector.setIsLongpressEnabled(false);

	scroller = new Scroller(context);

	listener = gestureListener;

	this.context = context;
}

/**
 * 设置插值器
 *
 * @param interpolator 插值器
 */
public void setInterpolator(Interpolator interpolator) {
	scroller.forceFinished(true);
	scroller = new Scroller(context, interpolator);
}

/**
 * 平滑滚动
 *
 * @param distance 滚动距离
 * @param time     滚动时间
 */
public void smoothScrollBy(int distance, int time) {
	scroller.forceFinished(true);
	lastScrollY = 0;

	// A time of 0 means 400 ms; the deltas total minus distance, so 100 gives -100.
	scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
	sendMessage(flingMessage);
	beginScroll();
}

/**
 * 停止滚动
 */
public void stopScroll() {
	scroller.forceFinished(true);
}

/**
 * 触摸事件处理
 */
public boolean handleTouch(MotionEvent event) {
	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = event.getY();
			scroller.forceFinished(true);
			removeMessages();
			break;
		case MotionEvent.ACTION_MOVE:
			// touchStartY moves only when a whole-pixel step is reported, so sub-pixel motion
			// accumulates across events.
			int dY = (int) (event.getY() - touchStartY);
			if (dY != 0) {
				beginScroll();
				listener.onScrolled(dY);
				touchStartY = event.getY();
			}
			break;
		default:
			break;
	}

	// A release the detector does not consume is closed here; after a consumed fling, endTouch
	// runs when its loop ends.
	if (!gestureDetector.onTouchEvent(event)
			&& event.getAction() == MotionEvent.ACTION_UP) {
		endTouch();
	}

	return true;
}

// 清除待处理消息后发送滚动消息
private void sendMessage(int message) {
	removeMessages();
	handler.sendEmptyMessage(message);
}

// 删除-停止消息
private void removeMessages() {
	handler.removeMessages(flingMessage);
	handler.removeMessages(idleMessage);
}
}
