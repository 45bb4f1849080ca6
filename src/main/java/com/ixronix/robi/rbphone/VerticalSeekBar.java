package com.ixronix.robi.rbphone;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar that stands upright: 0 at the bottom and the maximum at the top. It is measured and
 * laid out as a horizontal bar with width and height swapped, and drawn turned a quarter left.
 */
public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The horizontal bar is measured with width and height swapped, and the result is swapped
		// back, so a tall slot gives a long track.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The horizontal bar lays its track along w, so it is handed the long side h.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// After the quarter turn, x runs upward. Shifting by the height puts x 0 at the bottom
		// edge and the maximum at the top.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// The horizontal bar places its thumb by the view's width, which is the short side here.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled bar does not consume touches.
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			int track = getHeight() - getPaddingLeft() - getPaddingRight();
			float fromBottom = getHeight() - getPaddingLeft() - event.getY();
			// For example, with height 200, no padding, max 100 and a touch at y 50, the distance
			// from the bottom is 150 and progress is 75. Touches outside the track clamp to 0 or
			// the maximum. A zero track gives NaN, which rounds to 0.
			setProgress(Math.round(getMax() * Math.max(0, Math.min(track, fromBottom)) / track));
			return true;
		default:
			// Other actions keep the horizontal bar's handling.
			return super.onTouchEvent(event);
		}
	}
}
