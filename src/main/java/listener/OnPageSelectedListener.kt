package listener

/** Paging events of the player list's layout manager. */
interface OnPageSelectedListener {
    fun onInitComplete()
    fun onPageSelected(position: Int)
    fun onPageRelease(position: Int)
}
