package listener

/** The seek bar of a player page was released at [progress] (ms). */
interface ProgressListener {
    fun onSeekTo(progress: Int)
}
