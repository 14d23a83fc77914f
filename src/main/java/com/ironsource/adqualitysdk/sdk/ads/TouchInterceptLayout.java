/*
 * A transparent RelativeLayout that sends every touch event it sees to its TouchOverlayManager
 * through dispatchTouch. It then lets normal interception go ahead, so the touch still reaches its
 * children.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private TouchOverlayManager owner;

    TouchInterceptLayout(TouchOverlayManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        owner.dispatchTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
