/*
 * A RelativeLayout that offers every dispatched key event to a single listener first. If the
 * listener returns true the event is consumed; otherwise normal dispatch to children and focus
 * runs.
 */
package com.up.update.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
	
	public CustomRelativeLayout(Context context) {
		super(context);
	}

	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	public CustomRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Null means no interception. Setting a new listener replaces the previous one.
	 */
	OnKeyListener keyListener;
	
	public void setCustomOnKeyListener(OnKeyListener listener){
		keyListener = listener;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	  if (keyListener!=null&&keyListener.onKey(this,event.getKeyCode(), event))
	      return true;
	  return super.dispatchKeyEvent(event);
	}

}
