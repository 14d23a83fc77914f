/*
 * Lets a JsFunction decide the result of a view click, calling it with the scope from
 * ExecutionScope.access$15300, the stored scope itself, and the clicked view.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.util.Collections;

final class JsViewClickListener implements ViewClickListener {
    private ExecutionScope context;
    private JsFunction jsFunction;

    JsViewClickListener(ExecutionScope context, JsFunction jsFunction) {
        this.context = context;
        this.jsFunction = jsFunction;
    }

    @Override
    public final boolean onViewClick(View view) {
        // The clicked view is wrapped in a one-element list, and the method returns whatever
        // isTrue reports for the function's return value.
        return jsFunction.call(ExecutionScope.access$15300(context), context, Collections.singletonList(view)).isTrue();
    }
}
