/*
 * Receives drag offsets, fling starts with velocities, and scale factors with focus points.
 */
package com.cn.sylanex.photoview.gestures;

public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}
