package com.miui.clock.module;

/**
 * Declaration order sets ordinal(); reordering changes every ordinal.
 */
public enum BaseFontStyle$Style {
    BodoniModa,
    DryBrush9,
    FoundryGridnik,
    MiCamera,
    MiSansNormal,
    MiSansDemiBold,
    MiSansExtraLight,
    MiSansRoundLock,
    NeumaticCompressed,
    Salome,
    SilkSerif,
    SKPupok,
    Copperplate,
    NeueMatic
}
