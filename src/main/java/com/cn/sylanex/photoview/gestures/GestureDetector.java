/*
 * Consumes touch events, reports scaling state, and sends gestures to a listener.
 */
package com.cn.sylanex.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
	
}
