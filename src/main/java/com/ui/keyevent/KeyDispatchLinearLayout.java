/*
 * A LinearLayout that offers every dispatched key event to a single listener first. If the
 * listener returns true the event stops there; otherwise normal dispatch to children and focus
 * continues.
 */
package com.ui.keyevent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class KeyDispatchLinearLayout extends LinearLayout {
	public KeyDispatchLinearLayout(Context context) {
		super(context);
	}

	public KeyDispatchLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	public KeyDispatchLinearLayout(Context context, AttributeSet attrs,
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
