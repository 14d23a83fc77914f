package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class CoClosure4 implements InvokeContext {

    final ExecutionScope context;

    CoClosure4(ExecutionScope context) {
        this.context = context;
    }

    @Override
    public final void onMessage(String text, List<Object> messages) {
        ExecutionScope.access$15100(this.context, text, true, false, messages);
        ExecutionScope.access$15000(this.context, new CoClosure4x2(this, text, false, messages), false);
        ExecutionScope.access$15000(this.context, new CoClosure4x2(this, text, true, messages), true);
    }
}
