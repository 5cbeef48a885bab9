package app.danmaku

/** Deferred action that carries a time value; [kind] selects which one runs on [host]. */
class SeekAction(
  private val host: Any,
  private val position: Long,
  private val kind: Int,
) : Runnable {

  /**
   * Kind 0 seeks the danmaku view to position in ms. Any other kind does nothing.
   */
  override fun run() {
    when (kind) {
      0 -> with(null) { (host as DanmakuController).danmakuView.seekTo(position) }
    }
  }
}
