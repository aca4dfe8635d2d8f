package scanning

/**
 * A barcode scanner as its screens drive it: started, paused and resumed, its torch toggled.
 */
interface BarCodeScanner {
  fun start()

  fun stop()

  fun pause()

  fun resume()

  fun toggleFlash()

  fun isStarted(): Boolean

  fun isFlashOn(): Boolean
}
