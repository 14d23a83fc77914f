/*
 * Holds a message and a list until the task runs, then passes both, with its parent, to
 * CoClosure10.access$14900.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class MessageRelayTask extends BaseTask {
   private List messages;
   private String text;
   private CoClosure10 parent;

   MessageRelayTask(CoClosure10 parent, String text, List messages) {
      super();
      this.parent = parent;
      this.text = text;
      this.messages = messages;
   }

   @Override
   public final void run() {
      CoClosure10.access$14900(this.parent, text, messages);
   }
}
