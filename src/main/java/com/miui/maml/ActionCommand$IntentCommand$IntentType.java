package com.miui.maml;

/**
 * Where an intent command sends its intent, or Var to store it in a variable.
 */
enum ActionCommand$IntentCommand$IntentType {
    Activity,
    Broadcast,
    Service,
    Var
}
