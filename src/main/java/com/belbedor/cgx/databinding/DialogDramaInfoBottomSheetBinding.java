/*
 * Holds one final, non-null reference to each view with an id in the drama info bottom-sheet
 * layout, so callers can reach those views directly. The static bind and inflate methods all lead
 * to ViewDataBinding's bind or inflateInternal with R.layout.dialog_drama_info_bottom_sheet. When
 * no component is given, they use DataBindingUtil's default component. Whatever those helpers
 * return is cast to this type, and the concrete subclass passes the views it finds in the inflated
 * tree through the constructor.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.cgx.R;
import com.belbedor.cgx.ui.main.view.DramaRecommendView;
import com.noober.background.view.BLRelativeLayout;

public abstract class DialogDramaInfoBottomSheetBinding extends ViewDataBinding {

    /**
     * Custom view for recommendations. The subclass fills it from binding slot 13.
     */
    @NonNull public final DramaRecommendView dramaRecommendView;
    /**
     * Root view of the layout. The subclass passes binding slot 0 here and clears its tag.
     */
    @NonNull public final RelativeLayout flBottomSheet;
    @NonNull public final FrameLayout flContentContainer;
    /**
     * Favorite button container of the BLRelativeLayout type, filled from slot 18.
     */
    @NonNull public final BLRelativeLayout flFavoriteBtn;
    @NonNull public final ImageView ivPoster;
    @NonNull public final LinearLayout llEpisodesContent;
    @NonNull public final LinearLayout llHeader;
    @NonNull public final LinearLayout llRangeSelector;
    @NonNull public final LinearLayout llTabBar;
    @NonNull public final LinearLayout llTags;
    @NonNull public final NestedScrollView nsvIntro;
    @NonNull public final RelativeLayout rlFavoriteBtn;
    /**
     * Episode grid list. Nothing here sets its adapter or layout manager.
     */
    @NonNull public final RecyclerView rvEpisodeGrid;
    @NonNull public final TextView tvDramaStatus;
    @NonNull public final TextView tvDramaTitle;
    @NonNull public final TextView tvFavoriteText;
    @NonNull public final TextView tvSynopsis;
    @NonNull public final TextView tvTabEpisodes;
    @NonNull public final TextView tvTabIntro;
    /**
     * A plain View with the id v_drag_handle, filled from slot 1.
     */
    @NonNull public final View vDragHandle;

    /**
     * The views arrive in alphabetical order of field name, not in the order of the view tree, so
     * each argument must match the cast the subclass makes from its slot. _localFieldCount is the
     * number of observed fields, and the subclass passes 0.
     */
    public DialogDramaInfoBottomSheetBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DramaRecommendView dramaRecommendView,
        RelativeLayout flBottomSheet,
        FrameLayout flContentContainer,
        BLRelativeLayout flFavoriteBtn,
        ImageView ivPoster,
        LinearLayout llEpisodesContent,
        LinearLayout llHeader,
        LinearLayout llRangeSelector,
        LinearLayout llTabBar,
        LinearLayout llTags,
        NestedScrollView nsvIntro,
        RelativeLayout rlFavoriteBtn,
        RecyclerView rvEpisodeGrid,
        TextView tvDramaStatus,
        TextView tvDramaTitle,
        TextView tvFavoriteText,
        TextView tvSynopsis,
        TextView tvTabEpisodes,
        TextView tvTabIntro,
        View vDragHandle
    ) {
        // The parent must be initialized before any field is assigned. The fields are final, so
        // each is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);

        this.dramaRecommendView = dramaRecommendView;
        this.flBottomSheet = flBottomSheet;
        this.flContentContainer = flContentContainer;
        this.flFavoriteBtn = flFavoriteBtn;
        this.ivPoster = ivPoster;
        this.llEpisodesContent = llEpisodesContent;
        this.llHeader = llHeader;
        this.llRangeSelector = llRangeSelector;
        this.llTabBar = llTabBar;
        this.llTags = llTags;
        this.nsvIntro = nsvIntro;
        this.rlFavoriteBtn = rlFavoriteBtn;
        this.rvEpisodeGrid = rvEpisodeGrid;
        this.tvDramaStatus = tvDramaStatus;
        this.tvDramaTitle = tvDramaTitle;
        this.tvFavoriteText = tvFavoriteText;
        this.tvSynopsis = tvSynopsis;
        this.tvTabEpisodes = tvTabEpisodes;
        this.tvTabIntro = tvTabIntro;
        this.vDragHandle = vDragHandle;
    }

    /**
     * Binds to a view that is already inflated, using the default component. The view has to be
     * the root of this layout, or the cast in the two-argument bind can fail.
     */
    public static DialogDramaInfoBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDramaInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDramaInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the data binding library pick the binding class to build. Its result
        // is cast to this type.
        return (DialogDramaInfoBottomSheetBinding)bind(component, view, R.layout.dialog_drama_info_bottom_sheet);
    }

    @Deprecated
    @NonNull
    public static DialogDramaInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The four-argument inflate lets a caller choose the component. The other inflate
        // overloads reach inflateInternal either here or at the matching call below.
        return (DialogDramaInfoBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_drama_info_bottom_sheet, parent, attachToParent, component);
    }

    @NonNull
    public static DialogDramaInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDramaInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null for the parent and false for attaching, so the root gets no layout
        // parameters from a parent.
        return (DialogDramaInfoBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_drama_info_bottom_sheet, null, false, component);
    }

}
