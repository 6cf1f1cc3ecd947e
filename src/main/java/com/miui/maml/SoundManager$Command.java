package com.miui.maml;

/**
 * Operations on a sound.
 */
enum SoundManager$Command {
    Play,
    Pause,
    Resume,
    Stop
}
