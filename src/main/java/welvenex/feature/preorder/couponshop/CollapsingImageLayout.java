/*
 * Moves a fixed set of children between expanded and collapsed positions as the parent
 * AppBarLayout scrolls. Children are matched by id: avatar, title, subtitle, btnFikaShop and
 * background, plus any Toolbar. Collapsed targets come from dimension resources and an optional dp
 * attribute, and the two public update methods can change them later. Expanded anchors are read
 * from each child's position in onLayout. The inner listener turns the app bar offset into a
 * 0-to-1 progress value and applies interpolated offsets through a ViewOffsetHelper cached on each
 * child, so the offsets survive relayouts.
 */
package welvenex.feature.preorder.couponshop;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.LocaleList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welvenex.common.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Anchors are keyed by child id, so if two children share one of the recognized ids, the later
 * child in child order overwrites the earlier one's expanded anchor.
 */
public class CollapsingImageLayout extends FrameLayout {

    /**
     * Case values for both update methods; any other value falls through to the default branch,
     * which restores every collapsed target set by the constructor.
     */
    private static final int ONE_DIGIT = 1;
    private static final int TWO_DIGIT = 2;
    private static final int THREE_DIGIT = 3;
    private static final int FOUR_DIGIT = 4;
    /**
     * The Expanded fields are filled in onLayout and the Collapsed fields come from resources; all
     * are pixel positions relative to this layout.
     */
    private int mImageLeftExpanded;
    private int mImageTopExpanded;
    private int mImageLeftCollapsed;
    private int mImageTopCollapsed;
    private int mTitleLeftExpanded;
    private int mTitleTopExpanded;
    private int mTitleLeftCollapsed;
    private int mTitleTopCollapsed;
    private int mSubtitleLeftExpanded;
    private int mSubtitleTopExpanded;
    private int mSubtitleLeftCollapsed;
    private int mSubtitleTopCollapsed;
    private int mBtnLeftExpanded;
    private int mBtnTopExpanded;
    private int mBtnLeftCollapsed;
    private int mBtnTopCollapsed;
    /**
     * Stays null until the first insets dispatch; until then the Toolbar check and the top shift
     * in onLayout both act as if the top inset were 0.
     */
    private WindowInsetsCompat mLastInsets;
    /**
     * Created on the first attach to an AppBarLayout and then kept, so that onDetachedFromWindow
     * removes the same instance it added.
     */
    private OnOffsetChangedListener mOnOffsetChangedListener;
    /**
     * Raw integer from the arc_progress attribute, read as dp; 0 means the
     * image_top_margin_collapsed dimension is used instead. For example, 24 on a screen with
     * density 2.0 gives 48 px.
     */
    private int topLeftMargin;

    public CollapsingImageLayout(Context context) {
        this(context, null);
    }

    public CollapsingImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute must be read before the collapsed targets below, because
        // mImageTopCollapsed depends on topLeftMargin.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ArcProgress, defStyleAttr, 0);
        initByAttributes(a);
        a.recycle();

        mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_left_margin_collapsed);
        if (topLeftMargin!=0){
            // The cast truncates: 11 dp at density 1.5 is 16.5, which is stored as 16 px.
            mImageTopCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftMargin, getResources().getDisplayMetrics());
        } else {
            mImageTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_top_margin_collapsed);
        }
        mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.title_left_margin_collapsed);
        mTitleTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.title_top_margin_collapsed);

        mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed);
        mSubtitleTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_top_margin_collapsed);
        mBtnLeftCollapsed =  getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed);
        mBtnTopCollapsed =  getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_top_margin_collapsed);

        // setWindowInsets stores the insets and returns them consumed, so children do not receive
        // the system window insets as well.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> setWindowInsets(insets));
    }

    /**
     * Reads arc_progress with a default of 0, so an unset attribute leaves topLeftMargin at 0.
     */
    protected void initByAttributes(TypedArray attributes) {
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0));
    }
    /**
     * Only stores the value and does not recompute mImageTopCollapsed; the new value is used the
     * next time one of the update methods runs.
     */
    private void setProgress(int progress) {
        this.topLeftMargin = progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // When we're attached, try and add a listener to our parent AppBarLayout
        final ViewParent parent = getParent();
        // If the parent is not an AppBarLayout, no offset listener is added and children stay at
        // their layout positions.
        if (parent instanceof AppBarLayout) {
            if (mOnOffsetChangedListener == null) {
                mOnOffsetChangedListener = new OnOffsetChangedListener();
            }
            ((AppBarLayout) parent).addOnOffsetChangedListener(mOnOffsetChangedListener);
        }

        // Asks for a fresh insets dispatch so mLastInsets gets filled after attaching.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // If we have an AppBarLayout, remove the previously added offset listener
        final ViewParent parent = getParent();
        // getParent is still set before super.onDetachedFromWindow runs; without this removal the
        // AppBarLayout would keep calling into, and holding, this view.
        if (mOnOffsetChangedListener != null && parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(mOnOffsetChangedListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super places every child back at its plain layout position and drops earlier offsets, so
        // the loop below has to record anchors and reapply offsets.
        super.onLayout(changed, l, t, r, b);

        for (int i = 0, z = getChildCount(); i < z; i++) {
            final View child = getChildAt(i);

            // If the child isn't set to fit system windows then we can offset it ourselves
            if (mLastInsets != null && !ViewCompat.getFitsSystemWindows(child)) {
                // Example: with a top inset of 63 px, a child laid out at top 0 is moved to 63,
                // while a child already at 80 stays where it is.
                final int insetTop = mLastInsets.getSystemWindowInsetTop();
                if (child.getTop() < insetTop) {
                    // If the child isn't fitting the system windows, but we've inset it, offset it
                    ViewCompat.offsetTopAndBottom(child, insetTop);
                }
            }

            // Each recognized child's laid-out position, before its offsets are applied again
            // below, becomes its expanded anchor; scrolling interpolates from here to the matching
            // collapsed field.
            int id = child.getId();

            // The recorded top already includes the inset shift above, so the avatar's
            // interpolation starts below the status bar.
            if (id == welvenex.feature.preorder.R.id.avatar) {
                mImageLeftExpanded = child.getLeft();
                mImageTopExpanded = child.getTop();
            } else if (id == welvenex.feature.preorder.R.id.title) {
                mTitleLeftExpanded = child.getLeft();
                mTitleTopExpanded = child.getTop();
            } else if (id == welvenex.feature.preorder.R.id.subtitle) {
                mSubtitleLeftExpanded = child.getLeft();
                mSubtitleTopExpanded = child.getTop();
            }else if (id == welvenex.feature.preorder.R.id.btnFikaShop) {
                mBtnLeftExpanded = child.getLeft();
                mBtnTopExpanded = child.getTop();
            }

            // Records the child's current top and left as its new base, then moves it by the
            // offsets stored from the last scroll event. This keeps collapsed positions after a
            // relayout, for example one triggered by new insets, without waiting for another
            // offset callback.
            getViewOffsetHelper(child).onViewLayout();
        }
    }

    /**
     * Compares by reference, so any new insets object, even with the same values, triggers a new
     * layout pass.
     */
    private WindowInsetsCompat setWindowInsets(final WindowInsetsCompat insets) {

        if (mLastInsets != insets) {
            // If our insets have changed, keep a reference to them, and request a layout
            mLastInsets = insets;
            requestLayout();
        }

        // Consume the system window insets
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Changes collapsed targets by digit count (1 to 4). Each case only rewrites the fields it
     * names, and every other field keeps the value from the previous call. For example, calling
     * with 3 and then with 1 leaves the title, subtitle and button at their three-digit left
     * positions and moves only the image. Only the default branch resets all of them.
     */
    public void updateXYPositions(int pointsSize) {
        switch (pointsSize){
            case ONE_DIGIT:
                // ONE_DIGIT moves only the image: its left comes from a subtitle dimension, and
                // its top is worked out the same way as in the constructor.
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_single_digit);
                if (topLeftMargin!=0){
                    mImageTopCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftMargin, getResources().getDisplayMetrics());
                } else {
                    mImageTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_top_margin_collapsed);
                }
                break;
            // TWO_DIGIT gives the title and subtitle the same left target; the image and all top
            // targets are unchanged.
            case TWO_DIGIT:
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated);
                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated);
                mBtnLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed_updated);
                break;

            case THREE_DIGIT:
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_three);
                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_three);
                mBtnLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed_updated_three);
                break;

            case FOUR_DIGIT:
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_four);
                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_four);
                mBtnLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed_updated_four);
                break;

            // Reached for 0, negative values or anything above 4; it recomputes all eight
            // collapsed targets exactly as the constructor does.
            default:
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_left_margin_collapsed);
                if (topLeftMargin!=0){
                    mImageTopCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftMargin, getResources().getDisplayMetrics());
                } else {
                    mImageTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_top_margin_collapsed);
                }
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.title_left_margin_collapsed);
                mTitleTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.title_top_margin_collapsed);

                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed);
                mSubtitleTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_top_margin_collapsed);
                mBtnLeftCollapsed =  getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed);
                mBtnTopCollapsed =  getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_top_margin_collapsed);
                break;
        }
        // invalidate only redraws. Offsets are computed in onOffsetChanged, so the new targets
        // show up at the next app bar offset change.
        invalidate();
    }

    /**
     * Uses the same scheme as updateXYPositions, but with the challenges dimensions. Unlike that
     * method, cases two to four also move the image's left target.
     */
    public void updateXYPositionsForChallenges(int size) {
        switch (size){
            case ONE_DIGIT:
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_single_digit_challenges);
                if (topLeftMargin!=0) {
                    mImageTopCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftMargin, getResources().getDisplayMetrics());
                } else {
                    mImageTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_top_margin_collapsed);
                }
                break;
            // Case two reuses the single-digit image dimension, so the image lands where it does
            // for one digit.
            case TWO_DIGIT:
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_single_digit_challenges);
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_challenges);
                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_challenges);
                mBtnLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed_updated_challenges);
                break;

            case THREE_DIGIT:
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_three_digit_challenges);
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_three_challenges);
                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_three_challenges);
                mBtnLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed_updated_three_challenges);
                break;

            case FOUR_DIGIT:
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_four_digit_challenges);
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_four_challenges);
                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed_updated_four_challenges);
                mBtnLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed_updated_four_challenges);
                break;

            // Same full reset as the default branch of updateXYPositions.
            default:
                mImageLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_left_margin_collapsed);
                if (topLeftMargin!=0){
                    mImageTopCollapsed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftMargin, getResources().getDisplayMetrics());
                } else {
                    mImageTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.image_top_margin_collapsed);
                }
                mTitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.title_left_margin_collapsed);
                mTitleTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.title_top_margin_collapsed);

                mSubtitleLeftCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_left_margin_collapsed);
                mSubtitleTopCollapsed = getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.subtitle_top_margin_collapsed);
                mBtnLeftCollapsed =  getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_left_margin_collapsed);
                mBtnTopCollapsed =  getResources().getDimensionPixelOffset(welvenex.feature.preorder.R.dimen.btn_top_margin_collapsed);
                break;
        }
        invalidate();
    }

    /**
     * Each child gets one helper, created on first use and stored as a view tag under the
     * R.id.title key. The helper is then reused by onLayout and by the offset listener, so both
     * see the same stored offsets. Children that are never animated get a helper too.
     */
    private static ViewOffsetHelper getViewOffsetHelper(final View view) {

        ViewOffsetHelper offsetHelper = (ViewOffsetHelper) view.getTag(welvenex.feature.preorder.R.id.title);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(view);
            view.setTag(welvenex.feature.preorder.R.id.title, offsetHelper);
        }

        return offsetHelper;
    }

    /**
     * Holds a view at its layout position plus a wanted offset, moving it with offsetTopAndBottom
     * and offsetLeftAndRight instead of asking for a new layout.
     */
    static class ViewOffsetHelper {

        private final View mView;

        /**
         * The Layout fields are the base from the last layout pass; the Offset fields are the
         * wanted shift from that base.
         */
        private int mLayoutTop;
        private int mLayoutLeft;
        private int mOffsetTop;
        private int mOffsetLeft;

        public ViewOffsetHelper(View view) {
            mView = view;
        }

        public void onViewLayout() {
            // Grab the original top and left
            mLayoutTop = mView.getTop();
            mLayoutLeft = mView.getLeft();

            // And offset it, if required
            updateOffsets();
        }

        private void updateOffsets() {
            // Moves by the gap between the wanted offset and the current shift, so repeated calls
            // do not add up. Example: layout top 100, current top 130 and wanted offset 50 give a
            // move of 50 - 30 = 20, leaving the top at 150.
            ViewCompat.offsetTopAndBottom(mView, mOffsetTop - (mView.getTop() - mLayoutTop));
            ViewCompat.offsetLeftAndRight(mView, mOffsetLeft - (mView.getLeft() - mLayoutLeft));
        }

        public void setTopAndBottomOffset(int offset) {

            // An unchanged value skips the move; after onViewLayout has reapplied the offset, the
            // view is already in place.
            if (mOffsetTop != offset) {
                mOffsetTop = offset;
                updateOffsets();
            }
        }

        public void setLeftAndRightOffset(int offset) {

            if (mOffsetLeft != offset) {
                mOffsetLeft = offset;
                updateOffsets();
            }
        }

    }

    /**
     * A non-static inner class, so it reads the outer layout's collapsed, expanded and inset
     * fields directly.
     */
    class OnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public void onOffsetChanged(final AppBarLayout layout, final int verticalOffset) {

            // With no insets yet, the Toolbar check below uses the full height of this layout.
            final int insetTop = mLastInsets != null ? mLastInsets.getSystemWindowInsetTop() : 0;

            // verticalOffset runs from 0 when expanded to -scrollRange when collapsed, so progress
            // runs from 0 to 1. For example, a range of 400 and an offset of -100 give 0.25.
            final int scrollRange = layout.getTotalScrollRange();
            final float scrolled = -verticalOffset;
            final float progress = scrolled / scrollRange;

            int i = 0;
            for (int z = getChildCount(); i < z; i++) {

                final View child = getChildAt(i);

                final ViewOffsetHelper offsetHelper = getViewOffsetHelper(child);

                // Adding -verticalOffset cancels the parent's upward scroll. Once the check fails,
                // the last offset stays, so the Toolbar scrolls away with the bar. Example: height
                // 600, inset 60 and Toolbar height 150 keep it in place while verticalOffset is at
                // least -390.
                if (child instanceof Toolbar) {

                    // Keep the Toolbar pinned while the remaining visible height still fits it
                    if (getHeight() - insetTop + verticalOffset >= child.getHeight()) {
                        offsetHelper.setTopAndBottomOffset(-verticalOffset);
                    }
                }
                // The background moves down by half the scroll inside this layout, so on screen it
                // moves up at half speed: after 200 px of scroll the offset is 100 and the net
                // rise is 100.
                if (child.getId() == welvenex.feature.preorder.R.id.background) {
                    // When the offset changes, offset the background layer slightly less.
                    // This ends up creating a pseudo parallax effect.
                    offsetHelper.setTopAndBottomOffset(Math.round(0.5f * scrolled));
                }
                // Scale goes from 1 down to 0.7 at full collapse, 0.85 at progress 0.5. The pivot
                // at 0,0 makes it shrink toward its top-left corner, which is the point being
                // interpolated.
                if (child.getId() == welvenex.feature.preorder.R.id.avatar) {
                    float scale = 1 - 0.3f * progress;
                    child.setScaleX(scale);
                    child.setScaleY(scale);

                    // Example: expanded top 200, collapsed top 40, progress 0.5 and verticalOffset
                    // -150 give -80 + 150 = 70, which puts the view at 270 in a parent that has
                    // scrolled up 150. On screen that is 120, or 200 - 80. The int casts truncate
                    // toward zero.
                    int topSwipe = (int) ((mImageTopCollapsed - mImageTopExpanded) * progress);
                    topSwipe = topSwipe - verticalOffset;
                    int leftSwipe = (int) ((mImageLeftCollapsed - mImageLeftExpanded) * progress);
                    child.setPivotX(0f);
                    child.setPivotY(0f);
                    offsetHelper.setTopAndBottomOffset(topSwipe);
                    offsetHelper.setLeftAndRightOffset(leftSwipe);
                }

                // The scale applies only when the child is a TextView and the first locale in the
                // configuration is de or fi. It shrinks toward the top-left corner, down to 0.85
                // at full collapse.
                if (child.getId() == welvenex.feature.preorder.R.id.title) {
                    if (child instanceof TextView) {
                        Configuration configuration = child.getContext().getResources().getConfiguration();
                        LocaleList localeList = configuration.getLocales();
                        if (!localeList.isEmpty()) {
                            // German and Finnish titles also shrink while collapsing
                            if (localeList.get(0).getLanguage().equalsIgnoreCase("de") || localeList.get(0).getLanguage().equalsIgnoreCase("fi")) {
                                {
                                    float scale = 1 - 0.15f * progress;
                                    child.setPivotX(0f);
                                    child.setPivotY(0f);
                                    child.setScaleX(scale);
                                    child.setScaleY(scale);
                                }
                            }
                        }
                    }

                    // This interpolation works like the avatar's and applies whether or not the
                    // title is a TextView.
                    int topSwipe = (int) ((mTitleTopCollapsed - mTitleTopExpanded) * progress);
                    topSwipe = topSwipe - verticalOffset;
                    int leftSwipe = (int) ((mTitleLeftCollapsed - mTitleLeftExpanded) * progress);
                    offsetHelper.setTopAndBottomOffset(topSwipe);
                    offsetHelper.setLeftAndRightOffset(leftSwipe);
                }

                // The subtitle follows the same interpolation but is never scaled.
                if (child.getId() == welvenex.feature.preorder.R.id.subtitle) {

                    int topSwipe = (int) ((mSubtitleTopCollapsed - mSubtitleTopExpanded) * progress);
                    topSwipe = topSwipe - verticalOffset;
                    int leftSwipe = (int) ((mSubtitleLeftCollapsed - mSubtitleLeftExpanded) * progress);
                    offsetHelper.setTopAndBottomOffset(topSwipe);
                    offsetHelper.setLeftAndRightOffset(leftSwipe);
                }

                // The button moves just like the subtitle: it is interpolated between its anchors
                // and the parent's scroll is cancelled, with no scaling.
                if (child.getId()==welvenex.feature.preorder.R.id.btnFikaShop){
                    int topSwipe = (int) ((mBtnTopCollapsed - mBtnTopExpanded) * progress);
                    topSwipe = topSwipe - verticalOffset;
                    int leftSwipe = (int) ((mBtnLeftCollapsed - mBtnLeftExpanded) * progress);
                    offsetHelper.setTopAndBottomOffset(topSwipe);
                    offsetHelper.setLeftAndRightOffset(leftSwipe);
                }
            }
        }
    }
}
