/*
 * Handles one received intent on a task and reacts only when its action matches a decoded name. It
 * logs, then posts one of three follow-up tasks through TaskRunner. A decoded boolean extra set to
 * true leads to FinishThenDisable. Otherwise the manager's check against the context chooses
 * EnableThenStart when it passes, or DisableThenFinish when it fails. Any exception in this
 * sequence is logged through ErrorLogger and ends the run with nothing posted.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.Intent;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Checks the received intent and schedules the matching state change on the manager.
 */
final class IntentActionTask extends BaseTask {
    private static int flowCounter = 1;
    private static int flowCheck;
    private static long decodeKey = 8206954942130082116L;
    /**
     * Package-visible so the three follow-up tasks can reach the manager through this task.
     */
    final AdManager adManager;
    private Intent intent;
    private Context context;

    IntentActionTask(AdManager adManager, Intent intent, Context context) {
        this.adManager = adManager;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        int next = flowCounter + 103;
        flowCheck = next % 128;
        int parity = next % 2;
        done: {
            try {
                // The counter's parity picks which key decodes the expected action. A non-matching
                // action jumps to the end without posting anything. An intent with no action makes
                // equals throw, and the catch below logs it.
                if (parity != 0
                        ? (intent.getAction()
                        .equals(decode("",
                        951 << AndroidCharacter.getMirror('u')).intern()) ? 40 : 28) == 28
                        : (intent.getAction()
                        .equals(decode("",
                        AndroidCharacter.getMirror('0') + 6209).intern()) ? 0 : 1) != 0) {
                    break done;
                }
                ErrorLogger2.log(AdManager.access$15100(),
                        decode("",
                        TextUtils.getTrimmedLength("") + 54269).intern());
                // An absent extra defaults to false, so only an explicit true takes the stop path.
                if (intent.getBooleanExtra(decode("",
                        AndroidCharacter.getMirror('0') + 7591).intern(), false)) {
                    String tag = AdManager.access$15100();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorLogger2.log(tag, decode("",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 43660).intern());
                    // In this path the manager stops before its flag is cleared, which is the
                    // reverse of the order in DisableThenFinish.
                    TaskRunner.post(new FinishThenDisable(this));
                    return;
                }
                // The manager's context check alone decides between the disable path and the
                // enable path.
                if (!AdManager.access$15000(adManager, context)) {
                    TaskRunner.post(new DisableThenFinish(this));
                    break done;
                }
                TaskRunner.post(new EnableThenStart(this));
            } catch (Exception e) {
                // Errors are logged with the final argument false and the task returns, so the
                // exception does not propagate out of run.
                ErrorLogger.logError(AdManager.access$15100(),
                        decode("",
                        29311 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e, false);
                return;
            }
            int after = flowCheck + 33;
            flowCounter = after % 128;
            if ((after % 2 == 0 ? 21 : 5) != 21) {
                return;
            }
            try {
                int trap = 32 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowCounter + 81;
        flowCheck = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Uses the same XOR scheme as AdInstance but with this class's own decodeKey, so an equal key
     * argument decodes to different text here.
     */
    private static String decode(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[source.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < source.length) {
                decoded[XorCipherState.index] = (char) (int) (source[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ decodeKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
