package listener

/** Taken by AUIVideoListView.setOnRefreshListener, which keeps nothing. */
interface RefreshListener
