/*
 * Builds, once when the class is first initialized, a set of static lookup tables that turn an
 * enum constant's ordinal into a small fixed number starting at 1. Each table is an int array
 * sized from its enum's values() as loaded at run time, then filled one constant at a time, each
 * write in its own try block. A reader indexes a table with constant.ordinal() and gets that
 * constant's number, or 0 for any slot the initializer never wrote. Nothing in this class writes
 * the arrays after the static block finishes, and the tables share no state with each other.
 */
package com.miui.maml;

import com.miui.maml.data.VariableType;

// Maps enum ordinals to switch case indices; constants missing at runtime are skipped.
class ActionCommandSwitchMaps {
    /**
     * Each final reference is assigned exactly once, in the static block below, by creating its
     * array before any slot is filled; the final modifier fixes only the reference, not the int
     * elements inside it.
     */
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$AnimConfigCommand$Type;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$AnimStateCommand$Type;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$AnimationCommand$CommandType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$AnimationProperty$Type;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$FolmeCommand$Type;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$IntentCommand$IntentType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$PbrCommand$CommandType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$SensorBinderCommand$CommandType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$TickListenerCommand$CommandType;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$VariableBinderCommand$Command;
    static final int[] $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType;
    /**
     * This table and the last one are keyed by enums outside ActionCommand: SoundManager's Command
     * and the imported data.VariableType; both follow the same ordinal-to-number scheme as the
     * rest.
     */
    static final int[] $SwitchMap$com$miui$maml$SoundManager$Command;
    static final int[] $SwitchMap$com$miui$maml$data$VariableType;

    static {
        // Sizing from values().length gives one slot per constant of the enum as actually loaded,
        // so every ordinal() result is a valid index and no write below can overflow the array;
        // slots start at 0 by Java's array defaults. If the enum declares PLAY, PAUSE, SEEK_TO,
        // SET_VOLUME, CONFIG in that order, the finished array is {1, 2, 3, 4, 5}; if it declared
        // PAUSE first, slot 0 would hold 2, because the numbers follow the constants, not their
        // positions.
        $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType = new int[ActionCommand$VideoCommand$CommandType.values().length];
        // Naming a constant the loaded enum does not declare raises NoSuchFieldError when that
        // statement links. Catching it around this single write lets the remaining writes and
        // tables still run, and the missing constant's slot simply stays 0 instead of the whole
        // class failing to initialize.
        try {
            // The number 1 is only a label: it says nothing about PLAY's ordinal, and each table
            // restarts its numbering at 1 in the order its constants are written here.
            $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType[ActionCommand$VideoCommand$CommandType.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType[ActionCommand$VideoCommand$CommandType.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType[ActionCommand$VideoCommand$CommandType.SEEK_TO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType[ActionCommand$VideoCommand$CommandType.SET_VOLUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // CONFIG takes 5, the highest number in this table; any other constant of this enum
            // present at run time keeps 0 and so matches none of the numbers 1 to 5.
            $SwitchMap$com$miui$maml$ActionCommand$VideoCommand$CommandType[ActionCommand$VideoCommand$CommandType.CONFIG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        // JsonObjectCommand.CommandType gets its own array sized from that enum alone, so its
        // indices are unrelated to the video table's even though both hold five numbers; PUT_INT
        // through PUT_BOOLEAN become 1 to 5.
        $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType = new int[ActionCommand$JsonObjectCommand$CommandType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType[ActionCommand$JsonObjectCommand$CommandType.PUT_INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType[ActionCommand$JsonObjectCommand$CommandType.PUT_STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType[ActionCommand$JsonObjectCommand$CommandType.PUT_JSON_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType[ActionCommand$JsonObjectCommand$CommandType.PUT_JSON_ARRAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$JsonObjectCommand$CommandType[ActionCommand$JsonObjectCommand$CommandType.PUT_BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        // FolmeCommand.Type maps TO, SET_TO, FROM_TO and CANCEL to 1 through 4 with the same
        // per-constant guard, so a missing SET_TO would leave FROM_TO still at 3.
        $SwitchMap$com$miui$maml$ActionCommand$FolmeCommand$Type = new int[ActionCommand$FolmeCommand$Type.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$FolmeCommand$Type[ActionCommand$FolmeCommand$Type.TO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$FolmeCommand$Type[ActionCommand$FolmeCommand$Type.SET_TO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$FolmeCommand$Type[ActionCommand$FolmeCommand$Type.FROM_TO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$FolmeCommand$Type[ActionCommand$FolmeCommand$Type.CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // AnimConfigCommand.Type and the next table's AnimStateCommand.Type both list UPDATE,
        // REMOVE and CLEAR as 1 to 3, yet they stay separate arrays because each enum has its own
        // ordinals; indexing one table with the other enum's ordinal is not guaranteed to land on
        // the matching slot.
        $SwitchMap$com$miui$maml$ActionCommand$AnimConfigCommand$Type = new int[ActionCommand$AnimConfigCommand$Type.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimConfigCommand$Type[ActionCommand$AnimConfigCommand$Type.UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimConfigCommand$Type[ActionCommand$AnimConfigCommand$Type.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimConfigCommand$Type[ActionCommand$AnimConfigCommand$Type.CLEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        // Same three names and numbers as the table above, but indexed only by
        // AnimStateCommand.Type ordinals.
        $SwitchMap$com$miui$maml$ActionCommand$AnimStateCommand$Type = new int[ActionCommand$AnimStateCommand$Type.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimStateCommand$Type[ActionCommand$AnimStateCommand$Type.UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimStateCommand$Type[ActionCommand$AnimStateCommand$Type.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimStateCommand$Type[ActionCommand$AnimStateCommand$Type.CLEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        // AnimationCommand.CommandType and, further down, AnimationProperty.Type both number PLAY,
        // PAUSE, RESUME and PLAY_WITH_PARAMS as 1 to 4; as with the UPDATE/REMOVE/CLEAR pair, the
        // two arrays must not be swapped.
        $SwitchMap$com$miui$maml$ActionCommand$AnimationCommand$CommandType = new int[ActionCommand$AnimationCommand$CommandType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationCommand$CommandType[ActionCommand$AnimationCommand$CommandType.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationCommand$CommandType[ActionCommand$AnimationCommand$CommandType.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationCommand$CommandType[ActionCommand$AnimationCommand$CommandType.RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationCommand$CommandType[ActionCommand$AnimationCommand$CommandType.PLAY_WITH_PARAMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // A two-constant table: SET is 1 and UNSET is 2. With values().length of 2 the finished
        // array is {1, 2} if SET is declared first, or {2, 1} if UNSET is.
        $SwitchMap$com$miui$maml$ActionCommand$TickListenerCommand$CommandType = new int[ActionCommand$TickListenerCommand$CommandType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TickListenerCommand$CommandType[ActionCommand$TickListenerCommand$CommandType.SET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TickListenerCommand$CommandType[ActionCommand$TickListenerCommand$CommandType.UNSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        // GraphicsCommand.CommandType is the largest table, fourteen numbers from LINE_TO at 1 to
        // SET_RENDER_LISTENER at 14. As a trace, if DRAW_CIRCLE's ordinal were 6, slot 6 would
        // hold 7 once its assignment ran.
        $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType = new int[ActionCommand$GraphicsCommand$CommandType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.LINE_TO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.MOVE_TO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.CURVE_TO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.DRAW_RECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.BEGIN_FILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.LINE_STYLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.DRAW_CIRCLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.DRAW_ELLIPSE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Because each number is fixed in its own statement rather than counted, a missing
        // CURVE_TO would leave its slot 0 while DRAW_RECT stays 4 and CUBIC_CURVE_TO stays 9.
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.CUBIC_CURVE_TO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.DRAW_ROUND_RECT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.LINE_GRADIENT_STYLE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.BEGIN_GRADIENT_FILL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.CREATE_GRADIENT_BOX.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SET_RENDER_LISTENER closes this table at 14; any GraphicsCommand slot still 0 after
            // the block belongs to a constant not named in these fourteen writes.
            $SwitchMap$com$miui$maml$ActionCommand$GraphicsCommand$CommandType[ActionCommand$GraphicsCommand$CommandType.SET_RENDER_LISTENER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }

        // A one-entry table: UPDATE_UNIFORM maps to 1, and any other ordinal of
        // PbrCommand.CommandType, if the enum has more constants, reads 0.
        $SwitchMap$com$miui$maml$ActionCommand$PbrCommand$CommandType = new int[ActionCommand$PbrCommand$CommandType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$PbrCommand$CommandType[ActionCommand$PbrCommand$CommandType.UPDATE_UNIFORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        // SensorBinderCommand.CommandType numbers TURN_ON as 1 and TURN_OFF as 2.
        $SwitchMap$com$miui$maml$ActionCommand$SensorBinderCommand$CommandType = new int[ActionCommand$SensorBinderCommand$CommandType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$SensorBinderCommand$CommandType[ActionCommand$SensorBinderCommand$CommandType.TURN_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$SensorBinderCommand$CommandType[ActionCommand$SensorBinderCommand$CommandType.TURN_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        // TargetCommand.TargetType gives SCREEN_ELEMENT, VARIABLE, ANIMATION_ITEM, VARIABLE_BINDER
        // and CONSTRUCTOR the numbers 1 to 5 in that written order.
        $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType = new int[ActionCommand$TargetCommand$TargetType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[ActionCommand$TargetCommand$TargetType.SCREEN_ELEMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[ActionCommand$TargetCommand$TargetType.VARIABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[ActionCommand$TargetCommand$TargetType.ANIMATION_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[ActionCommand$TargetCommand$TargetType.VARIABLE_BINDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[ActionCommand$TargetCommand$TargetType.CONSTRUCTOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        // AnimationProperty.Type repeats the four names and numbers of the AnimationCommand table
        // but is indexed by its own enum's ordinals.
        $SwitchMap$com$miui$maml$ActionCommand$AnimationProperty$Type = new int[ActionCommand$AnimationProperty$Type.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationProperty$Type[ActionCommand$AnimationProperty$Type.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationProperty$Type[ActionCommand$AnimationProperty$Type.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationProperty$Type[ActionCommand$AnimationProperty$Type.RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$AnimationProperty$Type[ActionCommand$AnimationProperty$Type.PLAY_WITH_PARAMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // SoundManager.Command uses mixed-case constants Play, Pause, Resume and Stop, numbered 1
        // to 4; each reference must match the declared spelling exactly, since a differently cased
        // name is a different field and would fail to link.
        $SwitchMap$com$miui$maml$SoundManager$Command = new int[SoundManager$Command.values().length];
        try {
            $SwitchMap$com$miui$maml$SoundManager$Command[SoundManager$Command.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$SoundManager$Command[SoundManager$Command.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$SoundManager$Command[SoundManager$Command.Resume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$SoundManager$Command[SoundManager$Command.Stop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // IntentCommand.IntentType numbers Activity, Broadcast, Service and Var as 1 to 4, again
        // in the order written here rather than by ordinal.
        $SwitchMap$com$miui$maml$ActionCommand$IntentCommand$IntentType = new int[ActionCommand$IntentCommand$IntentType.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$IntentCommand$IntentType[ActionCommand$IntentCommand$IntentType.Activity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$IntentCommand$IntentType[ActionCommand$IntentCommand$IntentType.Broadcast.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$IntentCommand$IntentType[ActionCommand$IntentCommand$IntentType.Service.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$ActionCommand$IntentCommand$IntentType[ActionCommand$IntentCommand$IntentType.Var.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // VariableBinderCommand.Command has a single numbered constant, Refresh as 1, so every
        // other ordinal of that enum, if any, reads 0.
        $SwitchMap$com$miui$maml$ActionCommand$VariableBinderCommand$Command = new int[ActionCommand$VariableBinderCommand$Command.values().length];
        try {
            $SwitchMap$com$miui$maml$ActionCommand$VariableBinderCommand$Command[ActionCommand$VariableBinderCommand$Command.Refresh.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        // VariableType comes from the imported data package; NUM, STR, JSONO and JSONA become 1 to
        // 4, and a reader of this table gets 0 for any other VariableType constant present at run
        // time.
        $SwitchMap$com$miui$maml$data$VariableType = new int[VariableType.values().length];
        try {
            $SwitchMap$com$miui$maml$data$VariableType[VariableType.NUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$data$VariableType[VariableType.STR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$miui$maml$data$VariableType[VariableType.JSONO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // This is the last write of the static block; once it completes, every table has been
            // created and filled, and class initialization finishes even if some constants were
            // absent and left their slots at 0.
            $SwitchMap$com$miui$maml$data$VariableType[VariableType.JSONA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
