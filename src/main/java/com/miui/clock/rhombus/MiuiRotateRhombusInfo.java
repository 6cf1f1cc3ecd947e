package com.miui.clock.rhombus;

/**
 * Where a rotated rhombus clock part sits. The clock view contract names it as a return type; no
 * clock here gives one, so it has no members yet.
 */
public class MiuiRotateRhombusInfo {
}
