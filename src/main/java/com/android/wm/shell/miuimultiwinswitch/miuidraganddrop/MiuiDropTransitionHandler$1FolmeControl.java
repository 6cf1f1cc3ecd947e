package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

// Field names are the property keys animated by Folme
class MiuiDropTransitionHandler$1FolmeControl {
	/**
	 * Starts at full scale and alpha, and the close animation drives them to 0.8 and 0.
	 */
	float alpha;
	final MiuiDropTransitionHandler handler;
	float scale;

	public MiuiDropTransitionHandler$1FolmeControl(MiuiDropTransitionHandler handler, float scale, float alpha) {
		this.handler = handler;
		this.scale = scale;
		this.alpha = alpha;
	}
}
