/*
 * Lists lock security modes, including SIM PIN and PUK, plus an Invalid value.
 */
package com.miui.sysuiinterfaces.assist;

public enum ISecurityMode {
    Invalid,
    None,
    Pattern,
    Password,
    PIN,
    SimPin,
    SimPuk
}
