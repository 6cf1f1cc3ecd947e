/*
 * Handles shell commands for the SoSc split screen. onShellCommand maps the first argument, the
 * command name, to an index, and then maps that index to one run method. Each run method checks
 * the argument count, parses the remaining arguments and calls the SoScSplitScreenController given
 * to the constructor. Numbers and flags are read with Integer.parseInt, Float.parseFloat and
 * Boolean.parseBoolean, so malformed numbers throw NumberFormatException. A run method prints an
 * error and returns false when too few arguments are given, and returns true otherwise. An unknown
 * command also prints an error and returns false. printShellCommandHelp prints the command syntax.
 */
package com.android.wm.shell.sosc;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Slog;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.sysui.ShellCommandHandler;

import java.io.PrintWriter;

public class SoScSplitScreenShellCommandHandler implements ShellCommandHandler.ShellCommandActionHandler {
    private static final String TAG = "SoScSplitScreenShellCommandHandler";
    private final SoScSplitScreenController mController;

    public SoScSplitScreenShellCommandHandler(SoScSplitScreenController soScSplitScreenController) {
        this.mController = soScSplitScreenController;
    }

    /**
     * dragDropIntentToSoSc <component> <position>. The length check counts the command name, so
     * three entries are needed. strArr[1] becomes the component of an explicit Intent, which is
     * wrapped in a PendingIntent from the current application's base context. For example,
     * "dragDropIntentToSoSc com.example/.Main 0" gives component com.example/.Main and position 0.
     */
    private boolean runDragDropIntentToSoSc(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 3) {
            printWriter.println("Error: intent should be provided as arguments");
            return false;
        }
        Intent intent = new Intent();
        // ComponentName.unflattenFromString returns null for a string without '/', which leaves
        // the Intent with no component.
        intent.setComponent(ComponentName.unflattenFromString(strArr[1]));
        int position = strArr.length > 2 ? Integer.parseInt(strArr[2]) : 1;
        // The transaction is created here and handed to the controller; this method does not read
        // it again.
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        PendingIntent activity = PendingIntent.getActivity(ActivityThread.currentApplication().getBaseContext(), -1, intent, 33554432);
        SoScSplitScreenController soScSplitScreenController = this.mController;
        soScSplitScreenController.prepareDragDropIntentToSoSc(windowContainerTransaction, activity, position, -1);
        return true;
    }

    /**
     * dragDropTaskToSoSc <taskId> <position>. Both values are parsed as ints and passed with a new
     * transaction. For example, "dragDropTaskToSoSc 12 1" passes task 12 and position 1.
     */
    private boolean runDragDropTaskToSoSc(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 3) {
            printWriter.println("Error: intent should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        int position2 = strArr.length > 2 ? Integer.parseInt(strArr[2]) : 1;
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        SoScSplitScreenController soScSplitScreenController = this.mController;
        soScSplitScreenController.prepareDragDropTaskToSoSc(windowContainerTransaction, position, position2, -1);
        return true;
    }

    /**
     * exitSoSc reads only strArr[1] as an int, and any further arguments are ignored.
     */
    private boolean runExitSoSc(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: intent should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        SoScSplitScreenController soScSplitScreenController = this.mController;
        soScSplitScreenController.prepareExitSoSc(windowContainerTransaction, position, -1);
        return true;
    }

    /**
     * exitSoScSplit <topTaskId>. The task id is passed to exitSplitScreen together with -1.
     */
    private boolean runExitSoScSplit(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        this.mController.exitSplitScreen(position, -1);
        return true;
    }

    /**
     * Parses strArr[1] and strArr[2] as ints, so a non-numeric value throws NumberFormatException.
     */
    private boolean runMoveToSoScSplitStage(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 3) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        int position2 = strArr.length > 2 ? Integer.parseInt(strArr[2]) : 1;
        return true;
    }

    /**
     * removeFromSoScSplit <taskId>. The parsed id goes straight to removeTaskFromSplit.
     */
    private boolean runRemoveFromSoScSplit(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        this.mController.removeTaskFromSplit(position);
        return true;
    }

    /**
     * Needs only the command name. It makes the same updateDividerFixedState(false) call that
     * "setSoScDividerFixed false" makes.
     */
    private boolean runResetSoScDividerFixed(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 1) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        this.mController.updateDividerFixedState(false);
        return true;
    }

    private boolean runResetSoScMinimized(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 1) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        this.mController.resetSoScMinimized();
        return true;
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case. Any other text, such as
     * "yes" or "1", yields false and clears the fixed state.
     */
    private boolean runSetSoScDividerFixed(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        boolean isLocked = Boolean.parseBoolean(strArr[1]);
        this.mController.updateDividerFixedState(isLocked);
        return true;
    }

    /**
     * setSoScMinimized <position>. The parsed int goes to setSoScMinimized.
     */
    private boolean runSetSoScMinimized(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        this.mController.setSoScMinimized(position);
        return true;
    }

    /**
     * setSoScSplitSideStagePosition <position>. The parsed int goes to setSideStagePosition.
     */
    private boolean runSetSoScSplitSideStagePosition(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: side stage position should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        this.mController.setSideStagePosition(position);
        return true;
    }

    /**
     * setSplitRatio <ratio>. The text is parsed as a float, so "0.5" gives 0.5f. No range check is
     * made here before calling setSplitRatio.
     */
    private boolean runSetSplitRatio(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        float ratio = Float.parseFloat(strArr[1]);
        this.mController.setSplitRatio(ratio);
        return true;
    }

    /**
     * snapSplitToNextRatio <direction>. The parsed int goes to snapSplitToNextRatio.
     */
    private boolean runSnapSplitToNextRatio(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        this.mController.snapSplitToNextRatio(position);
        return true;
    }

    /**
     * Requires three entries. strArr[2] must parse as an int, or NumberFormatException is thrown.
     */
    private boolean runSoScStartIntent(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 3) {
            printWriter.println("Error: intent should be provided as arguments");
            return false;
        }
        new Intent().setComponent(ComponentName.unflattenFromString(strArr[1]));
        int position = strArr.length > 2 ? Integer.parseInt(strArr[2]) : 1;
        return true;
    }

    /**
     * soScStartIntentFor3rd <component> <position>. The PendingIntent is built as in
     * dragDropIntentToSoSc and passed to startIntentInSoSc with 0 as the second argument and the
     * position as the third.
     */
    private boolean runSoScStartIntentFor3rd(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 3) {
            printWriter.println("Error: intent should be provided as arguments");
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(ComponentName.unflattenFromString(strArr[1]));
        int position = strArr.length > 2 ? Integer.parseInt(strArr[2]) : 1;
        SoScSplitScreenController soScSplitScreenController = this.mController;
        soScSplitScreenController.startIntentInSoSc(PendingIntent.getActivity(ActivityThread.currentApplication().getBaseContext(), -1, intent, 33554432), 0, position);
        return true;
    }

    /**
     * soScStartTask <taskId> <position>. Both values are parsed as ints and passed to startTask
     * with null as the third argument.
     */
    private boolean runSoScStartTask(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 3) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        int position2 = strArr.length > 2 ? Integer.parseInt(strArr[2]) : 1;
        SoScSplitScreenController soScSplitScreenController = this.mController;
        soScSplitScreenController.startTask(position, position2, null);
        return true;
    }

    /**
     * swapSplitTasks takes no arguments and passes a new transaction to the controller.
     */
    private boolean runSwapSplitTasks(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 1) {
            printWriter.println("Error: task id should be provided as arguments");
            return false;
        }
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        this.mController.swapSplitTasks(windowContainerTransaction);
        return true;
    }

    /**
     * updateSplitSnapTarget <int> [bool]. The flag is optional and defaults to false. For example,
     * "updateSplitSnapTarget 2" calls updateSplitSnapTarget(2, -1, false), and
     * "updateSplitSnapTarget 2 true" calls updateSplitSnapTarget(2, -1, true).
     */
    private boolean runUpdateSplitSnapTarget(String[] strArr, PrintWriter printWriter) {
        if (strArr.length < 2) {
            printWriter.println("Error: intent should be provided as arguments");
            return false;
        }
        int position = Integer.parseInt(strArr[1]);
        boolean isPrimaryStage = false;
        if (strArr.length > 2) {
            isPrimaryStage = Boolean.parseBoolean(strArr[2]);
        }
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        this.mController.updateSplitSnapTarget(position, -1, isPrimaryStage);
        return true;
    }

    @Override // com.android.wm.shell.sysui.ShellCommandHandler.ShellCommandActionHandler
    public boolean onShellCommand(String[] strArr, PrintWriter printWriter) {
        Slog.i(TAG, "onShellCommand " + strArr[0]);
        int i = -1;
        // A switch on a String throws NullPointerException for a null name. An unmatched name
        // leaves the index at -1.
        switch (strArr[0]) {
            case "exitSoSc":
                i = 0;
                break;
            case "resetSoScMinimized":
                i = 1;
                break;
            case "updateSplitSnapTarget":
                i = 2;
                break;
            case "dragDropTaskToSoSc":
                i = 3;
                break;
            case "dragDropIntentToSoSc":
                i = 4;
                break;
            case "snapSplitToNextRatio":
                i = 5;
                break;
            case "swapSplitTasks":
                i = 6;
                break;
            case "resetSoScDividerFixed":
                i = 7;
                break;
            case "setSoScDividerFixed":
                i = 8;
                break;
            case "removeFromSoScSplit":
                i = 9;
                break;
            case "setSplitRatio":
                i = 10;
                break;
            case "setSoScMinimized":
                i = 11;
                break;
            case "soScStartTask":
                i = 12;
                break;
            case "setSoScSplitSideStagePosition":
                i = 13;
                break;
            case "moveToSoScSplitStage":
                i = 14;
                break;
            case "soScStartIntentFor3rd":
                i = 15;
                break;
            case "exitSoScSplit":
                i = 16;
                break;
            case "soScStartIntent":
                i = 17;
                break;
            default:
                break;
        }
        // The result of the chosen run method is returned as is. Parsing exceptions are not caught
        // here and reach the caller.
        switch (i) {
            case 0:
                return runExitSoSc(strArr, printWriter);
            case 1:
                return runResetSoScMinimized(strArr, printWriter);
            case 2:
                return runUpdateSplitSnapTarget(strArr, printWriter);
            case 3:
                return runDragDropTaskToSoSc(strArr, printWriter);
            case 4:
                return runDragDropIntentToSoSc(strArr, printWriter);
            case 5:
                return runSnapSplitToNextRatio(strArr, printWriter);
            case 6:
                return runSwapSplitTasks(strArr, printWriter);
            case 7:
                return runResetSoScDividerFixed(strArr, printWriter);
            case 8:
                return runSetSoScDividerFixed(strArr, printWriter);
            case 9:
                return runRemoveFromSoScSplit(strArr, printWriter);
            case 10:
                return runSetSplitRatio(strArr, printWriter);
            case 11:
                return runSetSoScMinimized(strArr, printWriter);
            case 12:
                return runSoScStartTask(strArr, printWriter);
            case 13:
                return runSetSoScSplitSideStagePosition(strArr, printWriter);
            case 14:
                return runMoveToSoScSplitStage(strArr, printWriter);
            case 15:
                return runSoScStartIntentFor3rd(strArr, printWriter);
            case 16:
                return runExitSoScSplit(strArr, printWriter);
            case 17:
                return runSoScStartIntent(strArr, printWriter);
            default:
                printWriter.println("Invalid command: " + strArr[0]);
                return false;
        }
    }

    @Override // com.android.wm.shell.sysui.ShellCommandHandler.ShellCommandActionHandler
    public void printShellCommandHelp(PrintWriter printWriter, String str) {
        printWriter.println("    moveToSoScSplitStage <taskId> <position>");
        printWriter.println("      Move a task with given id in split-screen mode.");
        printWriter.println("    removeFromSoScSplit <taskId>");
        printWriter.println("      Remove a task with given id in split-screen mode.");
        printWriter.println("    setSoScSplitSideStagePosition <SideStagePosition>");
        printWriter.println("      Sets the position of the sosc split side-stage.");
        printWriter.println("    soScStartTask <taskId> <Position>");
        printWriter.println("      Starts a task in a sosc-split stage.");
        printWriter.println("    soScStartIntent <intent> <Position>");
        printWriter.println("      Starts a intent in a sosc-split stage.");
        printWriter.println("    dragDropIntentToSoSc <intent> <Position>");
        printWriter.println("      dragDrop a intent in a sosc-split stage.");
        printWriter.println("    dragDropTaskToSoSc <taskid> <Position>");
        printWriter.println("      dragDrop a task in a sosc-split stage.");
        printWriter.println("    exitSoSc <taskid> <exitSideToFull>");
        printWriter.println("      ext sosc-split.");
        printWriter.println("    swapSplitTasks");
        printWriter.println("      Swap sosc tasks");
        printWriter.println("    setSoScMinimized <Position>");
        printWriter.println("      Set sosc-split to minimized mode.");
        printWriter.println("    resetSoScMinimized");
        printWriter.println("      Reset sosc-split minimized mode");
        printWriter.println("    setSoScDividerFixed");
        printWriter.println("      Set sosc-divider to fixed mode.");
        printWriter.println("    resetSoScDividerFixed");
        printWriter.println("      Reset sosc-divider fixed mode");
        printWriter.println("    exitSoScSplit <topTaskId>");
        printWriter.println("      Removes the sosc-split screen stages and leaving indicated task to top.");
        printWriter.println("    snapSplitToNextRatio <direction>");
        printWriter.println("      Move the split to next target.");
        printWriter.println("    setSplitRatio <ratio>");
        printWriter.println("      Update the split snap by ratio.");
        printWriter.println("    soScStartIntentFor3rd <intent> <Position>");
        printWriter.println("      Starts a intent in a sosc-split stage.");
    }
}
