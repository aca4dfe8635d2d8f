/*
 * Adapts a ZXingScannerView to the BarCodeScanner interface: start registers the result handler
 * and opens the camera, after which pause and resume stop and restart the preview and hide or show
 * the viewfinder overlay, while stop closes the camera and disables those calls again.
 */
package app.scanner

import com.google.zxing.Result
import com.evdatec.ui.scanticketpage.scanner.ViewfinderView
import scanning.BarCodeScanner
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerPresenter(
  private val scannerView: ZXingScannerView,
  private val viewFinder: ViewfinderView,
  private val onResult: (text: String) -> Unit,
) : BarCodeScanner {
  /**
   * Until start() runs, pause, resume and toggleFlash do nothing.
   */
  private var isStarted = false

  /**
   * Null results are dropped; only decoded text reaches onResult.
   */
  private val resultHandler = ZXingScannerView.ResultHandler { result: Result? ->
    result?.let { onResult(it.text) }
  }

  override fun pause() {
    if (isStarted) {
      scannerView.stopCameraPreview()
      viewFinder.showOverlay = false
    }
  }

  override fun toggleFlash() {
    if (isStarted) {
      scannerView.toggleFlash()
    }
  }

  override fun start() {
    scannerView.setResultHandler(resultHandler)
    scannerView.startCamera()
    isStarted = true
  }

  /**
   * Unlike toggleFlash, this reads the view's flash flag without checking isStarted.
   */
  override fun isFlashOn(): Boolean = scannerView.flash

  override fun stop() {
    scannerView.stopCamera()
    isStarted = false
  }

  override fun isStarted(): Boolean = isStarted

  override fun resume() {
    if (isStarted) {
      // The handler is passed again because resumeCameraPreview takes it as an argument.
      scannerView.resumeCameraPreview(resultHandler)
      viewFinder.showOverlay = true
    }
  }
}
