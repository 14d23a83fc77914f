package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class CoClosure4 implements InvokeContext {

    final Context2 context;

    CoClosure4(Context2 context) {
        this.context = context;
    }

    @Override
    public final void onMessage(String text, List<Object> messages) {
        Context2.access$15100(this.context, text, true, false, messages);
        Context2.access$15000(this.context, new CoClosure4x2(this, text, false, messages), false);
        Context2.access$15000(this.context, new CoClosure4x2(this, text, true, messages), true);
    }
}
