package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import java.util.Collections;

final class CoClosure1x1 extends BaseTask {
    private Activity activity;
    private String text;
    private CoClosure parent;

    CoClosure1x1(CoClosure parent, String text, Activity activity) {
        super();
        this.parent = parent;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ExecutionScope.access$15100(this.parent.context, text, false, false, Collections.singletonList(activity));
    }
}
