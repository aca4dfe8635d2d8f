package com.evdatec.ui.scanticketpage.scanner;

import me.dm7.barcodescanner.core.IViewFinder;

/**
 * Implementers get the camera callbacks of IViewFinder and can forward to the no-op defaults
 * below.
 */
public interface ScannerView extends IViewFinder {

	/* Default implementations of the camera callbacks for Java callers */
	public static abstract class ScannerViewDefaults {
		/**
		 * Zoom changes are dropped.
		 */
		public static void onZoomChanged(ScannerView view, float zoom) {}

		public static void onErrorCode(ScannerView view, int code) {}

		public static void onBrightnessChanged(ScannerView view, int brightness) {}

		public static void onFocusChanged(ScannerView view, boolean isAutoFocus) {}

		public static void onDisplayRotation(ScannerView view, int rotation) {}

		public static void onCameraIndex(ScannerView view, int index) {}

		public static void onOrientationChanged(ScannerView view, int degrees) {}

		public static void onTorchToggled(ScannerView view, boolean isToggled) {}

		public static void onPreviewSize(ScannerView view, int previewSize) {}

		public static void onFlashChanged(ScannerView view, boolean isFlashOn) {}

		/**
		 * Frame counts are dropped too; override this in the view to act on them.
		 */
		public static void onFrameCountChanged(ScannerView view, int count) {}
	}
}
