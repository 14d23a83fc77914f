package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class CoClosure4x2 extends DelayedTask {
   private List messages;
   private String text;
   private boolean flag;
   private CoClosure4 parent;

   CoClosure4x2(CoClosure4 parent, String text, boolean flag, List messages) {
      super();
      this.parent = parent;
      this.text = text;
      this.flag = flag;
      this.messages = messages;
   }

   @Override
   public final void run() {
      ExecutionScope.access$15100(this.parent.context, this.text, false, this.flag, this.messages);
   }
}
