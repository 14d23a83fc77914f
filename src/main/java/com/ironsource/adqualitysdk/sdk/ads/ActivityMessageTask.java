/*
 * Performs the deferred second half of ActivityMessageListener.showMessage. The listener first
 * calls ExecutionScope.access$15100 with true as the third argument and then queues this task on
 * TaskRunner, which repeats the call with false for the same message and activity.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import java.util.Collections;

final class ActivityMessageTask extends BaseTask {
    private Activity activity;
    private String text;
    private ActivityMessageListener parent;

    ActivityMessageTask(ActivityMessageListener parent, String text, Activity activity) {
        super();
        this.parent = parent;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The parent is reached only for its context field, so any ActivityMessageListener passed
        // in must already hold the ExecutionScope.
        ExecutionScope.access$15100(this.parent.context, text, false, false, Collections.singletonList(activity));
    }
}
