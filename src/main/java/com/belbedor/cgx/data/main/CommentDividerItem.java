package com.belbedor.cgx.data.main;

/**
 * Singleton marker item for a divider in the comment list.
 */
public final class CommentDividerItem {
    public static final CommentDividerItem INSTANCE = new CommentDividerItem();
    
    /**
     * The private constructor keeps INSTANCE as the only object, so an identity comparison finds
     * every divider.
     */
    private CommentDividerItem() {}
}
