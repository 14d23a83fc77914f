/*
 * Routes messages on the given Looper's thread: a message whose what is 1 triggers a static access
 * call on the held MessageWorker, and any other message falls through to the default Handler
 * handling.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageWorkerHandler extends Handler {
    private MessageWorker worker;

    MessageWorkerHandler(MessageWorker messageWorker, Looper looper) {
        super(looper);
        this.worker = messageWorker;
    }

    @Override
    public final void handleMessage(Message message) {
        // The ternary yields '3' only when what is 1, so only that code reaches the worker.
        if ((message.what != 1 ? (char) 27 : '3') != '3') {
            super.handleMessage(message);
        } else {
            MessageWorker.access$14900(this.worker);
        }
    }
}
