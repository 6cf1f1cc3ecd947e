package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;
