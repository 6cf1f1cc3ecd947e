/*
 * Carries the position, crop size and scale of a window leash that a Folme value animation drives
 * from start bounds to end bounds; the handler reads these fields on every frame update.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

// Field names are the property keys animated by Folme
class MiuiDropTransitionHandler$2FolmeControl {
	int height;

	final MiuiDropTransitionHandler handler;
	float positionX;
	float positionY;
	float scaleX;
	float scaleY;
	int width;

	public MiuiDropTransitionHandler$2FolmeControl(MiuiDropTransitionHandler handler, float positionX, float positionY, int width, int height, float scaleX, float scaleY) {
		this.handler = handler;
		this.positionX = positionX;
		this.positionY = positionY;
		this.width = width;
		this.height = height;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
}
