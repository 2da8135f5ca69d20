/*
 * Holds one static value that CameraActivity and PhotoFrameActivity read. CameraPathTest resets it
 * before each test.
 */
package com.belvoza.birthday.frames;

/**
 * The frame chosen last in Frames; the first frame until one is chosen.
 */
final class SelectedFrame {
	static int resourceId = Frames.frameIds[0];
}
