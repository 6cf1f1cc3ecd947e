/*
 * Rhombus clock info whose only override returns a fixed layout id.
 */
package com.miui.clock.rhombus;

public final class MiuiRhombusNotificationClockInfo extends MiuiRhombusClockBaseInfo {
  @Override
  public final int getLayoutId() {
    return 2131558821;
  }
}
