/*
 * Container that lets the user pull its content down to reveal a refresh header or up to reveal a
 * load-more footer. dispatchTouchEvent accumulates a signed pullOffset, moves the state machine
 * through setState and requests a layout; onLayout then stacks the header, content and footer
 * shifted by that offset. On release, the offset snaps to the header or footer height to hold it
 * open while the work runs. The owner's finishLoading call posts a delayed message to
 * RefreshHandler, which resets the state and the offset. The content child must implement Pullable
 * so the layout can tell when it sits at its top or bottom edge.
 */
package com.dalbelix.view.refreshview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.tvmb.core.util.XLog;

/**
 * 实现下拉刷新和上拉加载的容器View
 * <p>
 * 子View依次为头部、内容(需实现Pullable)、尾部；加载完毕时调用finishLoading()
 *
 */
public class PullToRefreshLayout extends ViewGroup {
	private static final String TAG = PullToRefreshLayout.class.getSimpleName();

	static final int RefreshLayoutNormal = 0;
	private static final int RefreshLayoutReleaseToRefresh = 1;
	private static final int RefreshLayoutRefreshing = 2;

	private static final int RefreshLayoutReleaseToLoad = 3;
	private static final int RefreshLayoutLoadingMore = 4;

	static final int RefreshLayoutOver = 6;

	private View headerView;
	private View contentView;
	private View footerView;

	/**
	 * Pull thresholds taken on the first layout from the measured height of the first child inside
	 * the header and the footer; pulling past one arms a refresh or a load.
	 */
	private int headerHeight;
	private int footerHeight;

	private float downX;
	private float downY;
	private float lastY;
	private float lastX;
	private float deltaY;
	private float deltaX;
	/**
	 * Signed shift applied to all three children in onLayout: a positive value reveals the header,
	 * a negative one reveals the footer, and zero shows only the content.
	 */
	float pullOffset;
	/**
	 * Starting value only: the end of dispatchTouchEvent recomputes it from the current offset
	 * after every event.
	 */
	private float resistance = 2.0f;

	/**
	 * Holds 0 while a single pointer drives the pull; a second pointer going down or up sets it to
	 * -1, so the next move re-anchors instead of adding a jump.
	 */
	private int primaryPointer;

	private boolean firstLayout = true;
	private boolean refreshOnStart = false; // whether the header should be
											// visible at start
	private boolean touching;
	/**
	 * When true, an upward pull shows the Over state instead of arming a load; setLoadOver and
	 * RefreshHandler set it.
	 */
	boolean loadOver;

	private OnRefreshListener listener;

	private ImageView headerArrow;
	private ProgressBar headerProgress;
	private TextView headerText;

	private ImageView footerArrow;
	private ProgressBar footerProgress;
	private TextView footerText;
	private TextView footerOverText;

	/**
	 * 执行自动回滚的handler
	 */
	protected Handler handler = new RefreshHandler(this);

	// 状态时间
	private long delay = 1000L;

	// 状态
	private int state = RefreshLayoutNormal;

	/**
	 * The header and footer arrows share these animations; fillAfter keeps an arrow at its end
	 * angle once its 200 ms turn finishes.
	 */
	RotateAnimation flipAnimation, flipBackAnimation;

	private GestureDetector gestureDetector;

	private boolean rotated = false; // used for
										// flip/flip back
										// animations

	// 刷新结束
	boolean finished = false;

	/**
	 * 刷新接口
	 *
	 */
	public interface OnRefreshListener {
	}

	public PullToRefreshLayout(Context context) {
		super(context);
		init();
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs,
							   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * 设置刷新监听器
	 *
	 * @param listener
	 */
	public final void setListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	private void init() {
		getChildCount();

		this.gestureDetector = new GestureDetector(getContext(), new VerticalScrollDetector());
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setRepeatCount(0);
		flipAnimation.setDuration(200);

		flipBackAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipBackAnimation.setFillAfter(true);
		flipBackAnimation.setInterpolator(new LinearInterpolator());
		flipBackAnimation.setRepeatCount(0);
		flipBackAnimation.setDuration(200);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				primaryPointer = 0;
				touching = true;
				downY = lastY = event.getY();
				downX = lastX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				if (primaryPointer == 0){
					deltaX = Math.abs(event.getX() - downX);
					deltaY = Math.abs(event.getY() - downY);
					// Finger travel is divided by resistance, so a 45 px move at a resistance of
					// 4.5 adds 10 to the offset.
					pullOffset += (event.getY() - lastY)/resistance;
					XLog.e(TAG, "MOVE PullY:" + pullOffset);
					// A downward pull counts only when the content is at its top, the offset is
					// positive, no load is running and the travel is more vertical than
					// horizontal.
					if (((Pullable) contentView).isAtTop() && pullOffset > 0 && state != RefreshLayoutLoadingMore && deltaY > deltaX) {
						// With a header height of 120, an offset of 130 arms the refresh and flips
						// the arrow; dropping back to 110 returns to Normal and flips it back,
						// unless a refresh is already running.
						if (pullOffset > headerHeight) {
							if (state != RefreshLayoutRefreshing) {
								setState(RefreshLayoutReleaseToRefresh);
								if (!rotated) {
									rotated = true;
									headerArrow.startAnimation(flipAnimation);
								}
							}
						} else {
							if (state != RefreshLayoutRefreshing) {
								setState(RefreshLayoutNormal);
								if (rotated) {
									rotated = false;
									headerArrow.startAnimation(flipBackAnimation);
								}
							}
						}
					} else if (((Pullable) contentView).isAtBottom() && pullOffset < 0 && state != RefreshLayoutRefreshing && deltaY > deltaX) {
						// Once loading is over, an upward pull only shows the Over footer and
						// never arms a load.
						if(loadOver){
							setState(RefreshLayoutOver);
						}
						if (state != RefreshLayoutOver){
							if (Math.abs(pullOffset) > footerHeight) {
								if (state != RefreshLayoutLoadingMore) {
									setState(RefreshLayoutReleaseToLoad);
									if (!rotated) {
										rotated = true;
										footerArrow.startAnimation(flipAnimation);
									}
								}
							} else {
								if (state != RefreshLayoutLoadingMore) {
									setState(RefreshLayoutNormal);
									if (rotated) {
										rotated = false;
										footerArrow.startAnimation(flipBackAnimation);
									}
								}
							}
						}
					} else {
						// Any other move, such as a sideways drag or a pull away from the edges,
						// drops the offset and lays the children out at rest again.
						pullOffset = 0;
						requestLayout();
					}
				}else{
					// First move after a pointer change: it only re-anchors, and lastY is updated
					// below, so the switch between pointers does not make the offset jump.
					primaryPointer = 0;
					lastX = event.getX();
				}

				//不是点击
				if (Math.abs(pullOffset) > 4){
					event.setAction(MotionEvent.ACTION_CANCEL);
					// A horizontal step larger than the pull so far cancels the pull.
					if (Math.abs(event.getX() - lastX) > Math.abs(pullOffset)){
						pullOffset = 0;
					}
					XLog.e(TAG, "MOVE Layout PullY:" + pullOffset);
					requestLayout();
				}
				lastY = event.getY();
				lastX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				XLog.e(TAG, "UP PullY:" + pullOffset);
				touching = false;
				if (Math.abs(pullOffset) > 4) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
				if (pullOffset > 0) {
					// A release past the header height holds the header open at exactly its height
					// while refreshing: with a 120 header, an offset of 150 becomes 120, while 80
					// snaps back to 0.
					if (pullOffset > headerHeight) {
						pullOffset = headerHeight;
						if (state != RefreshLayoutRefreshing) {
							setState(RefreshLayoutRefreshing);
						}
					} else {
						pullOffset = 0;
						if (state != RefreshLayoutRefreshing){
							setState(RefreshLayoutNormal);
						}
					}
					requestLayout();
				} else if (pullOffset < 0) {
					// With loading over, the footer just springs back and no load starts.
					if(state == RefreshLayoutOver){
						pullOffset = 0;
						requestLayout();
						break;
					}
					// Mirrors the header case: past the footer height the offset becomes minus
					// that height and loading starts.
					if (Math.abs(pullOffset) > footerHeight) {
						pullOffset = -footerHeight;
						if (state != RefreshLayoutLoadingMore) {
							setState(RefreshLayoutLoadingMore);
						}
					} else {
						pullOffset = 0;
						if (state != RefreshLayoutLoadingMore){
							setState(RefreshLayoutNormal);
						}
					}
					requestLayout();
				}

				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				primaryPointer = -1;
				break;
		}

		// Resistance grows with the pull. With a measured height of 1000, an offset of 0 gives 2.5
		// and an offset of 500 gives 2.5 + 2 × tan(pi/4) = 4.5; the value rises steeply as the
		// offset nears the height.
		resistance = (float) (2.5 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (Math.abs(pullOffset))));
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 将状态设置成Normal，ReadyToRefresh，Refreshing，ReadyToLoad，LoadingMore，Over
	 */
	void setState(int state) {
		// The header and footer views are found only on the first layout, so a call made before
		// then throws at the first unchecked view; the catch swallows the error and only the state
		// field changes.
		try {
			this.state = state;
			switch (state) {
				case RefreshLayoutNormal:
					if (headerText != null)
						headerText.setText("下拉刷新");
					headerProgress.setVisibility(View.GONE);
					headerArrow.setImageResource(R.drawable.pull_down);
					headerArrow.setVisibility(View.VISIBLE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("上拉加载");
					footerProgress.setVisibility(View.GONE);
					footerArrow.setImageResource(R.drawable.pull_up);
					footerArrow.setVisibility(View.VISIBLE);
					footerOverText.setVisibility(View.GONE);
					break;
				case RefreshLayoutReleaseToRefresh:
					if (headerText != null)
						headerText.setText("释放立即刷新");

					headerProgress.setVisibility(View.GONE);
					headerArrow.setVisibility(View.VISIBLE);
					break;
				case RefreshLayoutRefreshing:
					if (headerText != null)
						headerText.setText("刷新中...");
					headerProgress.setVisibility(View.VISIBLE);
					headerArrow.setVisibility(View.GONE);
					// Clearing the animation drops the fillAfter rotation from the hidden arrow, so
					// the next pull flips it again.
					headerArrow.clearAnimation();
					rotated = false;
					break;
				case RefreshLayoutReleaseToLoad:
					if (footerText != null) {
						footerText.setText("释放立即加载");
					}
					footerProgress.setVisibility(View.GONE);
					footerArrow.setVisibility(View.VISIBLE);
					break;
				case RefreshLayoutLoadingMore:
					if (footerText != null) {
						footerText.setText("加载中...");
					}
					footerProgress.setVisibility(View.VISIBLE);
					footerArrow.setVisibility(View.GONE);
					footerArrow.clearAnimation();
					rotated = false;
					break;
				case RefreshLayoutOver:
					footerProgress.setVisibility(View.GONE);
					footerArrow.setVisibility(View.GONE);
					if (footerText != null) {
						footerText.setVisibility(View.GONE);
					}
					footerOverText.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置加载结果<br>
	 * 请务必在刷新或者加载完成时调用这个方法!!!
	 *
	 * @param refreshResult
	 *            0代表成功，1代表失败
	 * @param over
	 *            是否在回弹后显示加载完毕
	 */
	public final void finishLoading(int refreshResult, Boolean over) {
		// Only the footer is updated here: its arrow reappears with a success or fail image and
		// its progress bar hides. Any other result code leaves the arrow image unchanged.
		try {
			if (footerArrow != null) {
				footerArrow.clearAnimation();
				footerArrow.setVisibility(View.VISIBLE);
			}
			if (footerProgress != null)
				footerProgress.setVisibility(View.GONE);
			switch (refreshResult) {
				case 0:
					if (footerArrow != null)
						footerArrow.setImageResource(R.drawable.pull_success);
					if (footerText != null)
						footerText.setText("加载成功");
					break;
				case 1:
					if (footerArrow != null)
						footerArrow.setImageResource(R.drawable.pull_fail);
					if (footerText != null)
						footerText.setText("加载失败");
					break;
				default:
					break;
			}

			// After delay (1000 ms), RefreshHandler resets the state and the offset; over travels
			// as the message object and, when true, leaves the footer in the Over state.
			handler.sendMessageDelayed(handler.obtainMessage(0, over), delay);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setFinished() {
		this.finished = true;
	}

	public final void setLoadOver(boolean over) {
		this.loadOver = over;
		// Applies the footer state at once; if the header and footer views have not been found
		// yet, setState's catch leaves only the state field changed.
		if (over == true){
			setState(RefreshLayoutOver);
		}else{
			setState(RefreshLayoutNormal);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (firstLayout) {
			firstLayout = false;

			// The children must be the header, the Pullable content and the footer, in that order;
			// the header and footer must be ViewGroups whose first child supplies the threshold
			// height.
			headerView = getChildAt(0);
			contentView = getChildAt(1);
			footerView = getChildAt(2);

			headerHeight = ((ViewGroup) headerView).getChildAt(0).getMeasuredHeight();
			footerHeight = ((ViewGroup) footerView).getChildAt(0).getMeasuredHeight();
			XLog.i(TAG, "header height:" + headerHeight);
			XLog.i(TAG, "footer height:" + footerHeight);

			headerArrow = (ImageView) headerView.findViewById(R.id.iv_refreshing_arrow);
			headerProgress = (ProgressBar) headerView.findViewById(R.id.pb_refreshing_bar);
			headerText = (TextView) headerView.findViewById(R.id.tv_refreshing_state);

			footerArrow = (ImageView) footerView.findViewById(R.id.iv_loading_arrow);
			footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_loading_bar);
			footerText = (TextView) footerView.findViewById(R.id.tv_loading_state);
			footerOverText = (TextView) footerView.findViewById(R.id.tv_loading_over);

			if (refreshOnStart) {
				pullOffset = headerHeight;
				setState(RefreshLayoutRefreshing);
			}
		}
		// The header sits just above the offset, the content starts at it and the footer follows
		// the content. With an offset of 0 and a content height of 800, the header spans -h to 0,
		// the content 0 to 800 and the footer 800 onward; an offset of -60 lifts all three by 60.
		headerView.layout(0, (int) (pullOffset - headerView.getMeasuredHeight()), headerView.getMeasuredWidth(), (int) (pullOffset));
		contentView.layout(0, (int) (pullOffset), contentView.getMeasuredWidth(), (int) (pullOffset + contentView.getMeasuredHeight()));
		footerView.layout(0, (int) (pullOffset + contentView.getMeasuredHeight()), footerView.getMeasuredWidth(), (int) (pullOffset + contentView.getMeasuredHeight() + footerView.getMeasuredHeight()));
		XLog.e(TAG, "onLayout>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes this view's size from the specs, then measures the children with those same specs,
		// so the content is offered the container's full size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	final class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Called when a motion event occurs during scrolling. The return value
		 * indicates that the motion is a vertical scroll or not.
		 *
		 * @param e1
		 *            MotionEvent when a finger first touched the
		 *            surface
		 * @param e2
		 *            the move MotionEvent that triggered the current
		 *            onScroll
		 * @param distanceX
		 *            the distance of horizontal scrolling
		 * @param distanceY
		 *            the distance of vertical scrolling
		 * @return true if vertical, false otherwise
		 */
		@Override
		public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// True when the step is at least as vertical as it is horizontal; a tie counts as
			// vertical.
			return Math.abs(distanceY) >= Math.abs(distanceX);
		}
	}

}
