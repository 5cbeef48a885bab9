package ext

import app.drama.ui.DramaPlayerViewHolder

/** A count as the player shows it: plain below 10000, in 万 from there (12345 -> "1.2万"). */
fun Int.formatCount(): String = DramaPlayerViewHolder.CountFormatter.formatCount(this)
