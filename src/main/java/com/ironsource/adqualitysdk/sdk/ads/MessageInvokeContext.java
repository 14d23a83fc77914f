/*
 * Forwards each onMessage call to the ExecutionScope given at construction: it first passes the
 * text and messages with flags true and false, then hands over two DelayedMessageTask objects that
 * differ in one flag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class MessageInvokeContext implements InvokeContext {

    final ExecutionScope context;

    MessageInvokeContext(ExecutionScope context) {
        this.context = context;
    }

    @Override
    public final void onMessage(String text, List<Object> messages) {
        ExecutionScope.access$15100(this.context, text, true, false, messages);
        ExecutionScope.access$15000(this.context, new DelayedMessageTask(this, text, false, messages), false);
        ExecutionScope.access$15000(this.context, new DelayedMessageTask(this, text, true, messages), true);
    }
}
