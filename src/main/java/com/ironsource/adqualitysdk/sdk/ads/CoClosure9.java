package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.util.Collections;

final class CoClosure9 implements ViewClickListener {
    private Context2 context;
    private JsFunction jsFunction;

    CoClosure9(Context2 context, JsFunction jsFunction) {
        this.context = context;
        this.jsFunction = jsFunction;
    }

    @Override
    public final boolean onViewClick(View view) {
        return jsFunction.call(Context2.access$15300(context), context, Collections.singletonList(view)).isTrue();
    }
}
