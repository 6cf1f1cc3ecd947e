package com.miui.maml;

/**
 * What a target command's target attribute names: an element, a variable's object, the animation
 * key frames of an element, a variable binder, or a class to construct.
 */
enum ActionCommand$TargetCommand$TargetType {
    SCREEN_ELEMENT,
    VARIABLE,
    ANIMATION_ITEM,
    VARIABLE_BINDER,
    CONSTRUCTOR
}
