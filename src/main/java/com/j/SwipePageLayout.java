/*
 * Places up to nine page items on two quarter-circle arcs around a bottom corner and runs their
 * touch, drag-to-reorder and delete gestures. The first four items go on the inner radius and the
 * rest on the outer one, and slot positions come from geometry alone, so hit tests and animations
 * use the same maths as layout. onTouch records the pressed item on down and posts a long-press
 * task; a move past the slop cancels that task and, in edit mode, drags the item and swaps it with
 * the item under the finger; up counts as a tap, deletes or clicks, then slides the item back.
 * Reorders and deletes run as an AnimatorSet followed by a zero-length animator that runs a task
 * with the new array, and isAnimating blocks new reorders until it finishes. The static accessors
 * give those helper tasks access to private state.
 */
package com.j;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.FloatingWheelOverlay;
import com.sp.swipe.view.SwipePageItem;
import com.calteno.layout.TorchPreviewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.talrolor.AppConstants;
import net.talrolor.AppItem;
import net.talrolor.GeometryUtils;
import net.talrolor.LongPressTask;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.talrolor.PageItemMoveAnimator;
import net.talrolor.PageItemsCallback;
import net.talrolor.PageLayoutTask;
import net.talrolor.PageResetTask;
import net.talrolor.PageTranslateAnimator;
import net.talrolor.RunOnAnimationEnd;
import net.talrolor.R;
import net.talrolor.ViewUtils;

public class SwipePageLayout extends ViewGroup implements View.OnLongClickListener, View.OnTouchListener {
	private static final Logger LOG = LoggerFactory.getLogger(SwipePageLayout.class.getSimpleName());
	/**
	 * Side length in pixels of every item square, used both to measure children and to size their
	 * bounds.
	 */
	private int itemSize;
	/**
	 * Inner arc radius, read from the pagePaddingX dimension; outerRadius is read from
	 * pagePaddingY.
	 */
	private int innerRadius;
	private int outerRadius;
	private SwipePageItem[] items;
	/**
	 * Set by setItems; when false, no long-press task is posted on touch down.
	 */
	private boolean longPressEnabled = true;
	private PageItemsCallback editCallback;
	private boolean editMode = false;
	private PointF downPoint = new PointF();
	private PointF currentPoint = new PointF();
	private int touchSlop;
	private int pagingTouchSlop;
	/**
	 * Edit mode as it was at touch down, so the up event acts on the mode the gesture began in
	 * even if a long press switched it partway through.
	 */
	private boolean editModeAtDown = false;
	private SwipePageItem pressedItem;
	/**
	 * Reset to (0,0) on each down; a dragged item's translation is this origin plus how far the
	 * finger has moved since down.
	 */
	private PointF itemOrigin = new PointF();
	private long touchDownTime;
	private boolean moved = false;
	private boolean longPressed = false;
	private int longPressTimeout;
	/**
	 * Posted on down only when an item is hit, and removed on a move past touchSlop, on up and on
	 * cancel.
	 */
	private final Runnable longPressRunnable = new LongPressTask(this);

	/**
	 * Static accessors like this one expose private fields so helper tasks and animators outside
	 * the class can read or replace them.
	 */
	public static PageItemsCallback getEditCallback(final SwipePageLayout layout) {
		return layout.editCallback;
	}

	public static PointF getDownPoint(final SwipePageLayout layout) {
		return layout.downPoint;
	}

	public static SwipePageItem getPressedItem(final SwipePageLayout layout) {
		return layout.pressedItem;
	}

	public static void moveView(final View view, final float tx, final float ty) {
		setTranslation(view, tx, ty);
	}

	public static void relayout(final SwipePageLayout layout, final int height) {
		layout.layoutItems(height);
	}

	public static boolean setLongPressed(final SwipePageLayout layout, final boolean longPressed) {
		layout.longPressed = longPressed;
		return longPressed;
	}

	/**
	 * Replaces only the array; the child views are not added or removed here.
	 */
	public static SwipePageItem[] assignItems(final SwipePageLayout layout, final SwipePageItem[] items) {
		layout.items = items;
		return items;
	}

	public static PointF getCurrentPoint(final SwipePageLayout layout) {
		return layout.currentPoint;
	}

	public static boolean isMoved(final SwipePageLayout layout) {
		return layout.moved;
	}

	public static PointF getItemOrigin(final SwipePageLayout layout) {
		return layout.itemOrigin;
	}

	public static SwipePageItem[] getItems(final SwipePageLayout layout) {
		return layout.items;
	}

	@SuppressWarnings("UnusedDeclaration")
    public SwipePageLayout(final Context context) {
		super(context);
		init(context);
	}

	@SuppressWarnings("UnusedDeclaration")
    public SwipePageLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@SuppressWarnings("UnusedDeclaration")
    public SwipePageLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Every constructor calls this. Both slops and the long-press timeout come from the platform
	 * view configuration, scaled for the screen density.
	 */
	public void init(final Context context) {
		final Resources r = getResources();
		itemSize = r.getDimensionPixelSize(R.dimen.pageItemSize);
		innerRadius = r.getDimensionPixelSize(R.dimen.pagePaddingX);
		outerRadius = r.getDimensionPixelSize(R.dimen.pagePaddingY);
		final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		touchSlop = viewConfiguration.getScaledTouchSlop();
		pagingTouchSlop = viewConfiguration.getScaledPagingTouchSlop();
		longPressTimeout = ViewConfiguration.getLongPressTimeout();
		setPersistentDrawingCache(PERSISTENT_ANIMATION_CACHE | PERSISTENT_SCROLLING_CACHE);
		setDrawingCacheBackgroundColor(Color.BLACK);
	}

	public void setEditCallback(final PageItemsCallback callback) {
		editCallback = callback;
	}

	/**
	 * Rebuilds the page from scratch: all old child views are removed and one new item is created
	 * for each AppItem, in list order.
	 */
	public void setItems(final List<AppItem> appItems, final boolean longPressEnabled, final OnClickListener clickListener) {
		removeAllViews();
		final Context context = getContext();
		final TorchPreviewLayout torchPanel = ViewUtils.findAncestor(this, FloatingWheelOverlay.class).getTorchPanel();
		final SwipePageItem[] tmpItems = new SwipePageItem[appItems.size()];
		for (int i = 0; i < appItems.size(); ++i) {
			final AppItem appItem = appItems.get(i);
			final SwipePageItem item = new SwipePageItem(getContext());
			item.setOnClickListener(clickListener);
			item.setOnLongClickListener(this);
			// This must come after setOnClickListener, which makes a view clickable; the items
			// then take no touches themselves, and clicks reach them only through performClick in
			// onTouch.
			item.setClickable(false);
			item.setLongClickable(false);
			item.setTitle(appItem.getTitle());
			appItem.bindTo(context, item);
			// New items take the current edit mode, so a rebuild during editing keeps their delete
			// badges.
			item.setDeleteMode(editMode);
			item.setTag(appItem);
			AppConstants.setupItem(context, item, appItem, torchPanel);
			addView(item);
			tmpItems[i] = item;
		}
		items = tmpItems;
		// The items field is replaced only after every child has been added, so layout and hit
		// tests never see a half-built array.
		this.longPressEnabled = longPressEnabled;
	}

	@Override
	public boolean onLongClick(final View v) {
		setEditMode(true);
		return true;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Get the size of this View.
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Every child is measured as an exact itemSize square, while this view takes the full size
		// its parent offers.
		final int childWidthSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
		final int childHeightSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);

		measureChildren(childWidthSpec, childHeightSpec);

		setMeasuredDimension(widthSize, heightSize);
	}

	// The first four items sit on the inner arc, the rest on the outer arc
	static float getItemAngle(final int itemCount, final int idx, final boolean alignLeft) {
		final float angle;
		if (idx < 4) {
			final int c = Math.min(4, itemCount);
			angle = alignLeft ? (idx + 0.5f) * -90.0f / c : -180.0f + (idx + 0.5f) * 90.0f / c;
		} else {
			final int c = itemCount - 4;
			angle = alignLeft ? (c - idx + 4 - 0.5f) * -90.0f / c : -180.0f + (c - idx + 4 - 0.5f) * 90.0f / c;
		}
		return angle;
	}

	/**
	 * The arc is centred on the bottom-left corner, or on (height, height) when aligned right, so
	 * x also uses height. The angles are negative, so items sit above that corner.
	 */
	static Point getItemCenter(final int itemCount, final int idx, final int innerRadius, final int outerRadius, final int height, final boolean alignLeft) {
		// Worked example with alignLeft, angle -45, r 100 and height 300: cos gives 70.71,
		// truncated to 70, and sin gives -70.71, truncated to -70, so the centre is (70, 230).
		final double radian = Math.toRadians(getItemAngle(itemCount, idx, alignLeft));
		final int r = idx < 4 ? innerRadius : outerRadius;
		return new Point(
				((alignLeft ? 0 : height) + (int) (r * Math.cos(radian))),
				height + (int) (r * Math.sin(radian))
		);
	}

	static Rect getItemBounds(final int n, final int idx, final int innerRadius, final int outerRadius, final int height, final int itemSize, final boolean alignLeft) {
		final Point rel = getItemCenter(n, idx, innerRadius, outerRadius, height, alignLeft);
		// Integer halving drops a pixel for odd sizes: an itemSize of 49 yields 48-pixel bounds.
		final int halfSize = itemSize / 2;
		return new Rect(rel.x - halfSize, rel.y - halfSize, rel.x + halfSize, rel.y + halfSize);
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		layoutItems(b - t);
	}

	/**
	 * Angles use the full item count, but only the first nine items are placed; any later items
	 * keep whatever layout they had.
	 */
	private void layoutItems(final int height) {
		final boolean alignLeft = ViewUtils.isAlignLeft((ViewGroup) getParent());
		final int n = items != null ? items.length : 0;
		for (int i = 0; i < 9 && i < n; ++i) {
			final Rect rel = getItemBounds(n, i, innerRadius, outerRadius, height, itemSize, alignLeft);
			items[i].layout(rel.left, rel.top, rel.right, rel.bottom);
		}
	}

	private static void setTranslation(final View view, final float tx, final float ty) {
		view.setTranslationX(tx);
		view.setTranslationY(ty);
	}

	/**
	 * Hit testing uses the computed slot rectangles rather than the children's current positions,
	 * so a translated item is still found at its slot. It returns the first slot containing the
	 * point, or null when none does or the array is null.
	 */
	private SwipePageItem findItemAt(final SwipePageItem[] array, final float x, final float y) {
		final boolean alignLeft = ViewUtils.isAlignLeft((ViewGroup) getParent());
		final int height = getHeight();
		SwipePageItem pageItem = null;
		final int n = array != null ? array.length : 0;
		for (int i = 0; i < 9 && i < n; ++i) {
			final Rect rel = getItemBounds(n, i, innerRadius, outerRadius, height, itemSize, alignLeft);
			if (rel.contains((int) x, (int) y)) {
				pageItem = array[i];
				break;
			}
		}
		return pageItem;
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * Toggles the delete badge on each current item; items created later pick the mode up in
	 * setItems.
	 */
	public void setEditMode(final boolean editMode) {
		this.editMode = editMode;
		if (items != null) {
			for (SwipePageItem item : items) {
				item.setDeleteMode(editMode);
			}
		}
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		// Each down starts a fresh gesture, with new point objects and the moved and long-press
		// flags cleared.
		case MotionEvent.ACTION_DOWN:
			downPoint = new PointF(event.getX(), event.getY());
			touchDownTime = System.currentTimeMillis();
			pressedItem = findItemAt(items, event.getX(), event.getY());
			itemOrigin = new PointF();
			editModeAtDown = editMode;
			moved = false;
			longPressed = false;
			if (pressedItem != null && longPressEnabled) {
				postDelayed(longPressRunnable, longPressTimeout);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			currentPoint = new PointF(event.getX(), event.getY());
			// Moving beyond touchSlop marks the gesture as moved and cancels the pending long
			// press; small jitter inside the slop leaves it armed.
			if (!GeometryUtils.isNear(downPoint, currentPoint, touchSlop)) {
				moved = true;
				removeCallbacks(longPressRunnable);
			}
			dragPressedItem();
			break;
		case MotionEvent.ACTION_UP: {
			currentPoint = new PointF(event.getX(), event.getY());
			// A tap is an up within pagingTouchSlop of the down point with no long press fired
			// during the gesture.
			if (GeometryUtils.isNear(downPoint, currentPoint, pagingTouchSlop) && !longPressed) {
				if (editModeAtDown) {
					if (pressedItem == null) {
						;
					} else if (!pressedItem.getAppInfo().getKey().startsWith(AppConstants.FIXED_ITEM_PREFIX)) {
						// The delete icon rect is relative to the item, so it is shifted by the
						// item's offset inside this layout before being tested against the up
						// point.
						final Rect rel = new Rect(pressedItem.getIconDeleteRect());
						final Point point = ViewUtils.getRelativeOffset(this, pressedItem);
						rel.offset(point.x, point.y);
						if (rel.contains((int) currentPoint.x, (int) currentPoint.y)) {
							removeItem(pressedItem);
						}
					} else {
						pressedItem.performClick();
					}
				} else { // click app item
					if (pressedItem != null) {
						pressedItem.performClick();
					}
				}
			}
			// After any up, tap or not, the pressed item slides back to zero translation over 200
			// ms.
			if (pressedItem != null) {
				animateTranslation(pressedItem, 0, 0, 200);
			}
			pressedItem = null;
			removeCallbacks(longPressRunnable);
			break;
		}
		case MotionEvent.ACTION_CANCEL:
			if (pressedItem != null) {
				animateTranslation(pressedItem, 0, 0, 200);
			}
			pressedItem = null;
			removeCallbacks(longPressRunnable);
			break;
		}
		// The event counts as handled only while edit mode is on, evaluated after this event has
		// been processed.
		return editMode;
	}

	private void dragPressedItem() {
		// Dragging needs edit mode and a removable item; bringToFront makes the dragged item draw
		// above its neighbours.
		if (editMode && pressedItem != null && pressedItem.isRemovable()) {
			pressedItem.bringToFront();
			setTranslation(pressedItem, itemOrigin.x + currentPoint.x - downPoint.x, itemOrigin.y + currentPoint.y - downPoint.y);
			// While a reorder animation runs, the item still follows the finger but no new swap
			// starts.
			if (!isAnimating()) {
				final boolean alignLeft = ViewUtils.isAlignLeft((ViewGroup) getParent());
				SwipePageItem dragged = pressedItem;
				SwipePageItem dest = findItemAt(items, currentPoint.x, currentPoint.y);
				if (dest != null && dest != dragged && dest.isRemovable()) {
					int draggedIndex = indexOf(items, dragged);
					int destIndex = indexOf(items, dest);
					// rel0 and rel1 are the slot centres before the swap, passed to the layout
					// task together with the swapped copy.
					final Point rel0 = getItemCenter(items.length, draggedIndex, innerRadius, outerRadius, getHeight(), alignLeft);
					final Point rel1 = getItemCenter(items.length, destIndex, innerRadius, outerRadius, getHeight(), alignLeft);
					SwipePageItem[] swapped = swapItems(items, draggedIndex, destIndex);
					// items is still the old order here; the reorder animation compares it with
					// the swapped copy.
					animateReorder(items, swapped, dragged, 200, new PageLayoutTask(this, swapped, rel1, rel0, dragged));
				}
			}
		}
	}

	/**
	 * Nothing happens during an animation, or when the item is absent or not removable. The view
	 * is removed at once, and the others animate into slots computed for the smaller count.
	 */
	private void removeItem(final SwipePageItem item) {
		if (!isAnimating()) {
			final SwipePageItem[] swapped = withoutItem(items, item);
			if (swapped.length != items.length && item.isRemovable()) {
				removeView(item);
				animateReorder(items, swapped, item, 200, new PageResetTask(this, swapped));
			}
		}
	}

	/**
	 * Matches by identity, not equals, and returns -1 when the element is absent.
	 */
	private static <T> int indexOf(T[] items, T dest) {
		int result = -1;
		for (int i = 0; i < items.length; ++i) {
			if (items[i] == dest) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Removes only the first element equal to the argument. Arrays.copyOf supplies a correctly
	 * typed array of the new size, so 5 items give a 4-element result, or 5 if nothing matched.
	 */
	private static <T> T[] withoutItem(T[] items, T dragged) {
		ArrayList<T> list = new ArrayList<T>();
		list.addAll(Arrays.asList(items));
		list.remove(dragged);
		return list.toArray(Arrays.copyOf(items, list.size()));
	}

	/**
	 * Both indices must be valid; an index of -1 throws.
	 */
	private static <T> T[] swapItems(T[] items, int idx0, int idx1) {
		// The input array is left unchanged.
		T[] copy = Arrays.copyOf(items, items.length);
		T tmp = copy[idx0];
		copy[idx0] = copy[idx1];
		copy[idx1] = tmp;
		return copy;
	}

	/**
	 * Holds the most recent reorder sequence; single-item slide-backs from animateTranslation are
	 * not tracked here.
	 */
	AnimatorSet animatorSet;

	boolean isAnimating() {
		return animatorSet != null && animatorSet.isRunning();
	}

	/**
	 * The animator runs from 0 to 1 and the listener gets the start translation and the delta to
	 * reach (x1, y1).
	 */
	private void animateTranslation(final View view, final float x1, final float y1, final long duration) {
		final float startX = view.getTranslationX();
		final float startY = view.getTranslationY();
		final ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration);
		anim.addUpdateListener(new PageTranslateAnimator(this, view, startX, x1 - startX, startY, y1 - startY));
		anim.start();
	}

	/**
	 * Every item except draggedItem is animated from its slot in src to its slot in dst, each
	 * computed with its own array's length. Skipping draggedItem also keeps indexOf from returning
	 * -1 when draggedItem is the one removed from dst.
	 */
	private void animateReorder(final SwipePageItem[] src, final SwipePageItem[] dst, final SwipePageItem draggedItem, final long duration, final Runnable onAnimationDone) {
		final boolean alignLeft = ViewUtils.isAlignLeft((ViewGroup) getParent());
		final List<Animator> animators = new ArrayList<>();
		for (int i = 0; i < src.length; ++i) { // for each item in src
				SwipePageItem item0 = src[i];
				if (draggedItem != item0) {
					int j = indexOf(dst, item0);
					final Point rel0 = getItemCenter(src.length, i, innerRadius, outerRadius, getHeight(), alignLeft);
					final Point rel1 = getItemCenter(dst.length, j, innerRadius, outerRadius, getHeight(), alignLeft);
					if (!rel0.equals(rel1)) { // if item has moved...
						final float dx = rel1.x - rel0.x; // compute delta x/y of center
						final float dy = rel1.y - rel0.y;
						ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration);
						anim.addUpdateListener(new PageItemMoveAnimator(this, item0, dx, dy));
						animators.add(anim);
					}
				}
		}
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animators); // do all the animations in parallel
		// The callback animator is sequenced after the parallel set, so the task sees every item
		// at its end position.
		this.animatorSet = new AnimatorSet();
		this.animatorSet.playSequentially(animatorSet, createCallbackAnimator(onAnimationDone)); // do callback after animators
		this.animatorSet.start();
	}

	/**
	 * With zero duration, this animator only supplies an end event that runs the task.
	 */
	static ValueAnimator createCallbackAnimator(final Runnable onAnimationDone) { // filler to run the callback after the animation set
		final ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(0);
		anim.addListener(new RunOnAnimationEnd(onAnimationDone));
		return anim;
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

}
