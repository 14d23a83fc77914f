/*
 * Holds a message, a flag and an argument list until the task runs, then hands them to
 * ExecutionScope.access$15100 on the parent's context with the third argument fixed to false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class DelayedMessageTask extends DelayedTask {
   private List messages;
   private String text;
   private boolean flag;
   private MessageInvokeContext parent;

   DelayedMessageTask(MessageInvokeContext parent, String text, boolean flag, List messages) {
      super();
      this.parent = parent;
      this.text = text;
      this.flag = flag;
      this.messages = messages;
   }

   @Override
   public final void run() {
      // The stored flag becomes the fourth argument and the list is passed through as given.
      ExecutionScope.access$15100(this.parent.context, this.text, false, this.flag, this.messages);
   }
}
