/*
 * Hosts a TorchSurface view and adds it as the only child once the surface's openTorch call
 * succeeds, and closes and removes it on detach. Attachment is judged by whether the surface has a
 * parent, so repeated attach or detach calls change nothing. toggleTorch picks between the two
 * using the surface's isTorchOn, and leaving the window always runs the detach path.
 */
package com.calteno.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cm.util.torch.TorchSurface;

import net.talrolor.TorchInfo;

public class TorchPreviewLayout extends RelativeLayout {

    /**
     * Every constructor creates this surface, so it is never null after construction and is reused
     * across attach and detach cycles.
     */
    TorchSurface torchSurface;

    public TorchPreviewLayout(Context context) {
        super(context);
        initTorchSurface(context);
    }

    public TorchPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTorchSurface(context);
    }

    public TorchPreviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTorchSurface(context);
    }

    public TorchPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTorchSurface(context);
    }

    private void initTorchSurface(Context context) {
        torchSurface = new TorchSurface(context);
    }

    public TorchInfo getTorchInfo() {return torchSurface.getTorchInfo();}

    public boolean isTorchOn() {return torchSurface.isTorchOn();}

    /**
     * Other children are cleared first. If openTorch returns false, the layout stays empty and the
     * surface stays unparented, so a later call tries again.
     */
    public void attachTorchSurface() {
        if(torchSurface.getParent() == null) {
            removeAllViews();
            if(torchSurface.openTorch()) {
                addView(torchSurface);
            }
        }
    }

    public void detachTorchSurface() {
        if(torchSurface.getParent() != null) {
            // The torch is closed while the surface is still a child, and only then removed.
            torchSurface.closeTorch();
            removeAllViews();
        }
    }

    public void toggleTorch() {
        // The choice follows the surface's own isTorchOn, not whether the surface is currently
        // attached.
        if(!isTorchOn()) {
            attachTorchSurface();
        }
        else {
            detachTorchSurface();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachTorchSurface();
    }

}
