/*
 * Builds a 47 dp top bar in code. It holds a centred TitleViewLayout, a left LinearLayout with a
 * back button and two more buttons, and a right LinearLayout with two buttons; every button starts
 * hidden. Callers show, label and wire the buttons through the getters. On every layout pass
 * onLayout runs RecalculateLayout, which sizes each visible button from its text, sets each
 * container to the sum of its buttons' widths, and gives the title equal left and right margins
 * taken from the wider side so it stays centred. A custom view can replace the default title
 * between the two containers, and recoverDefaultTitleView puts the default back.
 */
package com.wellebex.hybrid.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.hybrid.utils.ResUtil;

/**
 * Navigation bar layout.
 */
@SuppressLint("NewApi")
public class NavBarLayout extends RelativeLayout {

	/**
	 * Default two-line title. It is kept in this field even while a custom view replaces it, and
	 * its layout params are reused when a custom view is sized or the default is restored.
	 */
	private TitleViewLayout mTitleView;

	/**
	 * Holds, from left to right, the back button, left button 1 and left button 2.
	 * RecalculateLayout sets its width from their computed widths.
	 */
	private LinearLayout mLeftBtnContainer;

	/**
	 * Holds right button 2 and then right button 1, so right button 1 sits at the far right edge.
	 */
	private LinearLayout mRightBtnContainer;

	private Button mBackBtn;

	private Button mLeftBtn1;

	private Button mLeftBtn2;

	private Button mRightBtn1;

	private Button mRightBtn2;

	/**
	 * Null until setCustomTitleView succeeds. While this view is shown, setTitle and
	 * setSecondTitle leave the default title alone.
	 */
	private View mCustomTitleView;

	/**
	 * count width of left button
	 */
	private int mLeftIconWidth = 0;
	/**
	 * count width of right button
	 */
	private int mRightIconWidth = 0;

	/**
	 * Side widths from the previous RecalculateLayout. On API 17 and below they hold the
	 * containers' laid-out widths; above that they hold the computed widths. A change against
	 * these values triggers new title margins.
	 */
	private int mLeftLastMargin = 0;
	private int mRightLastMargin = 0;

	/**
	 * Button side in dp. It is the height of every button, the width of a button with no text or
	 * short text, and the text width above which a button widens.
	 */
	private int mButtonSize = 30;

	private ViewTreeObserver mVto;

	public NavBarLayout(Context context) {
		super(context);
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		setBackgroundColor(Color.BLUE);
		float density = this.getResources().getDisplayMetrics().density;
		// Makes the bar a full-width strip 47 dp tall at the top. Setting these params already
		// calls requestLayout, before any child exists.
		RelativeLayout.LayoutParams rparams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (47 * density));

		rparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		this.setLayoutParams(rparams);
		this.setGravity(Gravity.CENTER_VERTICAL);

		// title
		this.mTitleView = new TitleViewLayout(this.getContext());
		// The title is 38 dp tall, centred in the 47 dp bar. RecalculateLayout sets its side
		// margins later.
		rparams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (38 * density));
		rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.mTitleView.setLayoutParams(rparams);
		this.mTitleView.setBackgroundColor(Color.TRANSPARENT);
		this.addView(this.mTitleView);

		// left button container
		this.mLeftBtnContainer = new LinearLayout(this.getContext());
		rparams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		rparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rparams.addRule(RelativeLayout.CENTER_VERTICAL);
		this.mLeftBtnContainer.setLayoutParams(rparams);
		// Generated ids let a custom title view be placed RIGHT_OF and LEFT_OF the two containers.
		this.mLeftBtnContainer.setId(ResUtil.creatID());
		this.addView(this.mLeftBtnContainer);

		// Each button is mButtonSize dp tall with a 5 dp margin on each side. These 10 dp are what
		// RecalculateLayout adds for each visible button.
		LinearLayout.LayoutParams ilparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.mButtonSize * density));
		ilparams.gravity = Gravity.CENTER;
		int padding_5 = (int) (5 * density);
		ilparams.setMargins(padding_5, 0, padding_5, 0);

		// back button
		this.mBackBtn = new Button(this.getContext());
		this.mBackBtn.setLayoutParams(ilparams);
		this.mBackBtn.setMinimumWidth((int) (this.mButtonSize * density));
		this.mBackBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		this.mBackBtn.setTextColor(Color.WHITE);
		this.mBackBtn.setBackgroundColor(Color.TRANSPARENT);
		this.mBackBtn.setSingleLine();
		// The variable is reused for a 2 dp inner padding, which textButtonWidth reads back from
		// the button.
		padding_5 = (int) (2 * density);
		this.mBackBtn.setPadding(padding_5, padding_5, padding_5, padding_5);
		this.mBackBtn.setVisibility(View.GONE);
		// Only the back button sets its own text gravity, left and vertically centred; the other
		// buttons keep the default Button gravity.
		this.mBackBtn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// A preset label means the back button, once made visible, is sized from its text rather
		// than as a square.
		this.mBackBtn.setText("返回");
		this.mLeftBtnContainer.addView(this.mBackBtn);

		// left button 1
		ilparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.mButtonSize * density));
		ilparams.gravity = Gravity.CENTER;
		padding_5 = (int) (5 * density);
		ilparams.setMargins(padding_5, 0, padding_5, 0);
		this.mLeftBtn1 = new Button(this.getContext());
		this.mLeftBtn1.setLayoutParams(ilparams);
		this.mLeftBtn1.setMinimumWidth((int) (this.mButtonSize * density));
		this.mLeftBtn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		this.mLeftBtn1.setTextColor(Color.WHITE);
		this.mLeftBtn1.setBackgroundColor(Color.TRANSPARENT);
		this.mLeftBtn1.setSingleLine();
		padding_5 = (int) (2 * density);
		this.mLeftBtn1.setPadding(padding_5, padding_5, padding_5, padding_5);
		this.mLeftBtn1.setVisibility(View.GONE);
		this.mLeftBtnContainer.addView(this.mLeftBtn1);

		// left button 2
		ilparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.mButtonSize * density));
		ilparams.gravity = Gravity.CENTER;
		padding_5 = (int) (5 * density);
		ilparams.setMargins(padding_5, 0, padding_5, 0);
		this.mLeftBtn2 = new Button(this.getContext());
		this.mLeftBtn2.setLayoutParams(ilparams);
		this.mLeftBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		this.mLeftBtn2.setTextColor(Color.WHITE);
		this.mLeftBtn2.setBackgroundColor(Color.TRANSPARENT);
		this.mLeftBtn2.setSingleLine();
		padding_5 = (int) (2 * density);
		this.mLeftBtn2.setPadding(padding_5, padding_5, padding_5, padding_5);
		this.mLeftBtn2.setVisibility(View.GONE);
		this.mLeftBtnContainer.addView(this.mLeftBtn2);

		// right button container
		this.mRightBtnContainer = new LinearLayout(this.getContext());
		rparams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rparams.addRule(RelativeLayout.CENTER_VERTICAL);
		this.mRightBtnContainer.setLayoutParams(rparams);
		this.mRightBtnContainer.setId(ResUtil.creatID());
		this.addView(this.mRightBtnContainer);

		// right button 2
		ilparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.mButtonSize * density));
		ilparams.gravity = Gravity.CENTER;
		padding_5 = (int) (5 * density);
		ilparams.setMargins(padding_5, 0, padding_5, 0);
		this.mRightBtn2 = new Button(this.getContext());
		this.mRightBtn2.setLayoutParams(ilparams);
		this.mRightBtn2.setMinimumWidth((int) (this.mButtonSize * density));
		this.mRightBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		this.mRightBtn2.setTextColor(Color.WHITE);
		this.mRightBtn2.setBackgroundColor(Color.TRANSPARENT);
		this.mRightBtn2.setSingleLine();
		padding_5 = (int) (2 * density);
		this.mRightBtn2.setPadding(padding_5, padding_5, padding_5, padding_5);
		this.mRightBtn2.setVisibility(View.GONE);
		this.mRightBtnContainer.addView(this.mRightBtn2);

		// right button 1
		ilparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.mButtonSize * density));
		ilparams.gravity = Gravity.CENTER;
		padding_5 = (int) (5 * density);
		ilparams.setMargins(padding_5, 0, padding_5, 0);
		this.mRightBtn1 = new Button(this.getContext());
		this.mRightBtn1.setLayoutParams(ilparams);
		this.mRightBtn1.setMinimumWidth((int) (this.mButtonSize * density));
		this.mRightBtn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		this.mRightBtn1.setTextColor(Color.WHITE);
		this.mRightBtn1.setBackgroundColor(Color.TRANSPARENT);
		this.mRightBtn1.setSingleLine();
		padding_5 = (int) (2 * density);
		this.mRightBtn1.setPadding(padding_5, padding_5, padding_5, padding_5);
		this.mRightBtn1.setVisibility(View.GONE);
		this.mRightBtnContainer.addView(this.mRightBtn1);
		// one-shot global layout listener
		this.mVto = this.getViewTreeObserver();
		// The listener is registered on the observer current at construction. It only unregisters
		// itself and changes no layout.
		this.mVto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// The observer taken at construction dies on attach, so the current one is used.
				// Calling remove on a dead observer throws IllegalStateException.
				NavBarLayout.this.mVto = NavBarLayout.this.getViewTreeObserver();
				if (!NavBarLayout.this.mVto.isAlive()) {
					return;
				}
				try {
					// unregister after the first layout pass
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						NavBarLayout.this.mVto.removeGlobalOnLayoutListener(this);
					} else {
						NavBarLayout.this.mVto.removeOnGlobalLayoutListener(this);
					}
				} catch (Throwable e) {
					// A failed removal is only logged, so the listener stays registered and
					// repeats the same check on later layouts.
					e.printStackTrace();
				}

			}

		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Also asks each container and title view to lay out again. The null checks are needed because
	 * init calls setLayoutParams, which reaches this method, before those children are created.
	 */
	@Override
	public void requestLayout() {
		super.requestLayout();
		if (mLeftBtnContainer != null)
			mLeftBtnContainer.requestLayout();
		if (mRightBtnContainer != null)
			mRightBtnContainer.requestLayout();
		if (mTitleView != null)
			mTitleView.requestLayout();
		if (mCustomTitleView != null)
			mCustomTitleView.requestLayout();
	}

	/**
	 * RelativeLayout places the children first, so the widths RecalculateLayout compares against
	 * come from this pass.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		RecalculateLayout();
	}

	/**
	 * Ignored while a custom title view is shown. A removed or hidden custom view is not shown, so
	 * the default title takes the text again.
	 */
	@SuppressLint("NewApi")
	public void setTitle(CharSequence title) {
		if (this.mCustomTitleView != null && this.mCustomTitleView.isShown()) {
			// use custom title view, do nothing
		} else if (this.mTitleView != null) {
			this.mTitleView.setTitle(title);
		}
	}

	/**
	 * Always reads the default title, even while a custom view is displayed in its place.
	 */
	public CharSequence getTitle() {
		if (this.mTitleView != null) {
			return this.mTitleView.getTitle();
		} else {
			return null;
		}
	}

	/**
	 * Same rule as setTitle. An empty value hides the second line of the default title.
	 */
	@SuppressLint("NewApi")
	public void setSecondTitle(CharSequence title) {
		if (this.mCustomTitleView != null && this.mCustomTitleView.isShown()) {
			// use custom title view, do nothing
		} else if (this.mTitleView != null) {
			this.mTitleView.setSecondTitle(title);
		}
	}

	public CharSequence getSecondTitle() {
		if (this.mTitleView != null) {
			return this.mTitleView.getSecondTitle();
		} else {
			return null;
		}
	}

	/**
	 * Changes only the main title line; the second line keeps its colour.
	 */
	public void setTitleColor(int color) {
		if (this.mTitleView != null) {
			this.mTitleView.setTitleColor(color);
		}
	}

	/**
	 * Sets text colour only; every button's background stays transparent.
	 */
	public void setButtonColor(int Color) {
		this.mBackBtn.setTextColor(Color);
		this.mLeftBtn1.setTextColor(Color);
		this.mLeftBtn2.setTextColor(Color);
		this.mRightBtn1.setTextColor(Color);
		this.mRightBtn2.setTextColor(Color);

	}

	/**
	 * Buttons start GONE. A caller makes one VISIBLE to show it, and the next layout pass sizes
	 * it.
	 */
	public Button getBackBtn() {
		return this.mBackBtn;
	}

	public Button getLeftBtn1() {
		return this.mLeftBtn1;
	}

	public Button getLeftBtn2() {
		return this.mLeftBtn2;
	}

	public Button getRightBtn1() {
		return this.mRightBtn1;
	}

	public Button getRightBtn2() {
		return this.mRightBtn2;
	}

	public TitleViewLayout getTitleView() {
		return this.mTitleView;
	}

	/**
	 * setCustomTitleView
	 * 
	 * @param title_view
	 */
	@SuppressLint("NewApi")
	public void setCustomTitleView(View title_view) {
		// Null params select the default placement between the two button containers.
		this.setCustomTitleView(title_view, null);
	}

	/**
	 * setCustomTitleView
	 * 
	 * @param title_view
	 * @param params
	 */
	@SuppressLint("NewApi")
	public void setCustomTitleView(View title_view, ViewGroup.LayoutParams params) {
		// Default placement copies the default title's size, MATCH_PARENT by 38 dp, and adds 8 dp
		// side margins. It pins the view between the two containers, so the view narrows as
		// buttons appear.
		if (params == null) {
			// If either view is null, nothing changes.
			if (this.mTitleView == null || title_view == null) {
				return;
			}
			// Only one custom view is attached at a time: the previous one is removed before the
			// new one is stored.
			if (this.mCustomTitleView != null)
				this.removeView(this.mCustomTitleView);
			this.mCustomTitleView = title_view;
			RelativeLayout.LayoutParams params_old = (RelativeLayout.LayoutParams) this.mTitleView
					.getLayoutParams();
			RelativeLayout.LayoutParams params_new = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params_new.height = params_old.height;
			params_new.width = params_old.width;
			params_new.rightMargin = params_new.leftMargin = (int) (8 * this
					.getResources().getDisplayMetrics().density);

			// fit screen with button layout
			params_new.addRule(RelativeLayout.RIGHT_OF,
					this.mLeftBtnContainer.getId());
			params_new.addRule(RelativeLayout.LEFT_OF,
					this.mRightBtnContainer.getId());

			// The default title is detached but kept, and RecalculateLayout still writes margins
			// into its params.
			this.removeView(this.mTitleView);
			this.addView(title_view, params_new);
		} else {
			// Caller params are passed to addView as given, with no placement rules added.
			if (this.mTitleView == null || title_view == null) {
				return;
			}
			if (this.mCustomTitleView != null)
				this.removeView(this.mCustomTitleView);
			this.mCustomTitleView = title_view;
			this.removeView(this.mTitleView);
			this.addView(title_view, params);
		}
	}

	/**
	 * recoverDefaultTitleView
	 */
	@SuppressLint("NewApi")
	public void recoverDefaultTitleView() {
		if (this.mTitleView == null) {
			return;
		}
		// The custom view is detached, but mCustomTitleView keeps the reference. Because that view
		// is no longer shown, setTitle writes to the default title again.
		if (this.mCustomTitleView != null) {
			this.removeView(this.mCustomTitleView);
		}
		// Removing first stops addView from failing on a child that already has a parent.
		// Re-adding also puts the title last among the children.
		this.removeView(this.mTitleView);
		RelativeLayout.LayoutParams params_old = (RelativeLayout.LayoutParams) this.mTitleView
				.getLayoutParams();
		this.addView(this.mTitleView, params_old);
	}

	public View getCustomTitleView() {
		return this.mCustomTitleView;
	}

	public LinearLayout getLeftButtonContainer() {
		return this.mLeftBtnContainer;
	}

	public LinearLayout getRightButtonContainer() {
		return this.mRightBtnContainer;
	}

	/**
	 * Package-visible flag, written only on API 17 and below. It mirrors needReLayout after each
	 * pass and is set true whenever new margins are requested.
	 */
	boolean needRelayoutAgain = true;

	/**
	 * Set when a visible button's laid-out width differs from the width just computed for it.
	 */
	private boolean needReLayout = false;

	/**
	 * Width for a text button: the text width plus its horizontal padding, with at least 10 px for
	 * padding, rounded up. With 2 dp padding at density 3 the padding is 12 px, so 100.2 px of
	 * text gives ceil(112.2) = 113.
	 */
	private int textButtonWidth(Button btn, float textWidth) {
		return (int) Math.ceil(textWidth
				+ Math.max(10, btn.getPaddingLeft() + btn.getPaddingRight()));
	}

	/**
	 * fit mTitleView margin with button container
	 */
	@SuppressLint("NewApi")
	private void RecalculateLayout() {
		// From API 18, each pass starts with the flag cleared. On older versions it carries over
		// from the last pass until the relayout branch below clears it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.needReLayout = false;
		}
		// Side widths are rebuilt from zero on each pass, and buttons that are GONE or INVISIBLE
		// add nothing.
		this.mLeftIconWidth = 0;
		this.mRightIconWidth = 0;
		float density = this.getResources().getDisplayMetrics().density;
		// back button
		if (this.mBackBtn.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(this.mBackBtn.getText())) {
				// A mismatch with the laid-out width means the new params width has not taken
				// effect yet. So the button is asked to lay out again, and the flag forces new
				// title margins.
				if (this.mBackBtn.getWidth() != (int) (this.mButtonSize * density)) {
					this.mBackBtn.requestLayout();
					this.needReLayout = true;
				}
				this.mBackBtn.getLayoutParams().width = (int) (this.mButtonSize * density);
				// The compound assignment truncates the float sum to int. At density 1.33 a square
				// button adds (30 + 10) * 1.33 = 53.2, stored as 53.
				this.mLeftIconWidth += (this.mButtonSize + 10) * density;
			} else {
				// Text wider than the square makes the button the text width plus its padding,
				// at least 10 raw pixels. The side width then adds the 10 dp of margins. For 90 px of text at
				// density 2, the button is 100 px and the side grows by 90 + 10 + 20 = 120.
				float textWidth = this.mBackBtn.getPaint().measureText(
						this.mBackBtn.getText().toString());
				// Text no wider than the square keeps the square button; only longer text widens
				// it.
				if (textWidth > this.mButtonSize * density) {
					if (this.mBackBtn.getWidth() != textButtonWidth(this.mBackBtn, textWidth)) {
						this.mBackBtn.requestLayout();
						this.needReLayout = true;
					}
					this.mBackBtn.getLayoutParams().width = textButtonWidth(this.mBackBtn, textWidth);
					this.mLeftIconWidth += (textButtonWidth(this.mBackBtn, textWidth) + 10 * density);
				} else {
					if (this.mBackBtn.getWidth() != (int) (this.mButtonSize * density)) {
						this.mBackBtn.requestLayout();
						this.needReLayout = true;
					}
					this.mBackBtn.getLayoutParams().width = (int) (this.mButtonSize * density);
					this.mLeftIconWidth += (this.mButtonSize + 10) * density;
				}
			}
		}
		// left button1
		if (this.mLeftBtn1.getVisibility() == View.VISIBLE) {
			// Same sizing rules as the back button.
			if (TextUtils.isEmpty(this.mLeftBtn1.getText())) {
				if (this.mLeftBtn1.getWidth() != (int) (this.mButtonSize * density)) {
					this.mLeftBtn1.requestLayout();
					this.needReLayout = true;
				}
				this.mLeftBtn1.getLayoutParams().width = (int) (this.mButtonSize * density);
				this.mLeftIconWidth += (this.mButtonSize + 10) * density;
			} else {
				float textWidth = this.mLeftBtn1.getPaint().measureText(
						this.mLeftBtn1.getText().toString());
				if (textWidth > this.mButtonSize * density) {
					if (this.mLeftBtn1.getWidth() != textButtonWidth(this.mLeftBtn1, textWidth)) {
						this.mLeftBtn1.requestLayout();
						this.needReLayout = true;
					}
					this.mLeftBtn1.getLayoutParams().width = textButtonWidth(this.mLeftBtn1, textWidth);
					this.mLeftIconWidth += (textButtonWidth(this.mLeftBtn1, textWidth) + 10 * density);
				} else {
					if (this.mLeftBtn1.getWidth() != (int) (this.mButtonSize * density)) {
						this.mLeftBtn1.requestLayout();
						this.needReLayout = true;
					}
					this.mLeftBtn1.getLayoutParams().width = (int) (this.mButtonSize * density);
					this.mLeftIconWidth += (this.mButtonSize + 10) * density;
				}
			}
		}
		// left button2
		if (this.mLeftBtn2.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(this.mLeftBtn2.getText())) {
				if (this.mLeftBtn2.getWidth() != (int) (this.mButtonSize * density)) {
					this.mLeftBtn2.requestLayout();
					this.needReLayout = true;
				}
				this.mLeftBtn2.getLayoutParams().width = (int) (this.mButtonSize * density);
				this.mLeftIconWidth += (this.mButtonSize + 10) * density;
			} else {
				float textWidth = this.mLeftBtn2.getPaint().measureText(
						this.mLeftBtn2.getText().toString());
				if (textWidth > this.mButtonSize * density) {
					if (this.mLeftBtn2.getWidth() != textButtonWidth(this.mLeftBtn2, textWidth)) {
						this.mLeftBtn2.requestLayout();
						this.needReLayout = true;
					}
					this.mLeftBtn2.getLayoutParams().width = textButtonWidth(this.mLeftBtn2, textWidth);
					this.mLeftIconWidth += (textButtonWidth(this.mLeftBtn2, textWidth) + 10 * density);
				} else {
					if (this.mLeftBtn2.getWidth() != (int) (this.mButtonSize * density)) {
						this.mLeftBtn2.requestLayout();
						this.needReLayout = true;
					}
					this.mLeftBtn2.getLayoutParams().width = (int) (this.mButtonSize * density);
					this.mLeftIconWidth += (this.mButtonSize + 10) * density;
				}
			}
		}
		// right button1
		if (this.mRightBtn1.getVisibility() == View.VISIBLE) {
			// Right buttons add to mRightIconWidth under the same rules as the left ones.
			if (TextUtils.isEmpty(this.mRightBtn1.getText())) {
				if (this.mRightBtn1.getWidth() != (int) (this.mButtonSize * density)) {
					this.mRightBtn1.requestLayout();
					this.needReLayout = true;
				}
				this.mRightBtn1.getLayoutParams().width = (int) (this.mButtonSize * density);
				this.mRightIconWidth += (this.mButtonSize + 10) * density;
			} else {
				float textWidth = this.mRightBtn1.getPaint().measureText(
						this.mRightBtn1.getText().toString());
				if (textWidth > this.mButtonSize * density) {
					if (this.mRightBtn1.getWidth() != textButtonWidth(this.mRightBtn1, textWidth)) {
						this.mRightBtn1.requestLayout();
						this.needReLayout = true;
					}
					this.mRightBtn1.getLayoutParams().width = textButtonWidth(this.mRightBtn1, textWidth);
					this.mRightIconWidth += (textButtonWidth(this.mRightBtn1, textWidth) + 10 * density);
				} else {
					if (this.mRightBtn1.getWidth() != (int) (this.mButtonSize * density)) {
						this.mRightBtn1.requestLayout();
						this.needReLayout = true;
					}
					this.mRightBtn1.getLayoutParams().width = (int) (this.mButtonSize * density);
					this.mRightIconWidth += (this.mButtonSize + 10) * density;
				}
			}
		}
		// right button2
		if (this.mRightBtn2.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(this.mRightBtn2.getText())) {
				if (this.mRightBtn2.getWidth() != (int) (this.mButtonSize * density)) {
					this.mRightBtn2.requestLayout();
					this.needReLayout = true;
				}
				this.mRightBtn2.getLayoutParams().width = (int) (this.mButtonSize * density);
				this.mRightIconWidth += (this.mButtonSize + 10) * density;
			} else {
				float textWidth = this.mRightBtn2.getPaint().measureText(
						this.mRightBtn2.getText().toString());
				if (textWidth > this.mButtonSize * density) {
					if (this.mRightBtn2.getWidth() != textButtonWidth(this.mRightBtn2, textWidth)) {
						this.mRightBtn2.requestLayout();
						this.needReLayout = true;
					}
					this.mRightBtn2.getLayoutParams().width = textButtonWidth(this.mRightBtn2, textWidth);
					this.mRightIconWidth += (textButtonWidth(this.mRightBtn2, textWidth) + 10 * density);
				} else {
					if (this.mRightBtn2.getWidth() != (int) (this.mButtonSize * density)) {
						this.mRightBtn2.requestLayout();
						this.needReLayout = true;
					}
					this.mRightBtn2.getLayoutParams().width = (int) (this.mButtonSize * density);
					this.mRightIconWidth += (this.mButtonSize + 10) * density;
				}
			}
		}

		// On API 17 and below, needRelayoutAgain records whether this pass found a button width
		// out of date.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.needRelayoutAgain = this.needReLayout;
		}

		RelativeLayout.LayoutParams params_title = (LayoutParams) this.mTitleView
				.getLayoutParams();
		// prepare param for button container.
		// acquire highest button container width

		RelativeLayout.LayoutParams params_left = (LayoutParams) this.mLeftBtnContainer
				.getLayoutParams();
		RelativeLayout.LayoutParams params_right = (LayoutParams) this.mRightBtnContainer
				.getLayoutParams();

		// The wider side sets both title margins so the title stays centred. For example, 80 px of
		// left buttons and 200 px of right buttons give a margin of 200 on both sides.
		int container_width_h = (this.mLeftIconWidth > this.mRightIconWidth) ? this.mLeftIconWidth
				: this.mRightIconWidth;

		// Each container gets exactly its summed width, which includes 10 dp of margins per
		// button.
		params_left.width = this.mLeftIconWidth;
		params_right.width = this.mRightIconWidth;

		// New margins and child layouts are requested only when a side width changed since the
		// last pass or a button width was out of date. Otherwise the pass ends without new
		// requests, which lets repeated layouts settle.
		if (this.mLeftIconWidth != this.mLeftLastMargin
				|| this.mRightIconWidth != this.mRightLastMargin
				|| this.needReLayout) {
			// reset relayout for next global layout
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				this.needReLayout = false;
				this.needRelayoutAgain = true;
			}
			// Margins go on the default title's params even when a custom view has replaced it;
			// the custom view keeps its own placement.
			params_title.leftMargin = container_width_h;
			params_title.rightMargin = container_width_h;
			if (this.mTitleView != null) {
				this.mTitleView.requestLayout();
			}
			if (this.mLeftBtnContainer != null) {
				this.mLeftBtnContainer.requestLayout();
			}
			if (this.mRightBtnContainer != null) {
				this.mRightBtnContainer.requestLayout();
			}
		}

		// On API 17 and below, the next comparison is against the containers' laid-out widths.
		// Passes keep requesting layout until those widths match the computed ones.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.mLeftLastMargin = this.mLeftBtnContainer.getWidth();
			this.mRightLastMargin = this.mRightBtnContainer.getWidth();
		} else {
			this.mLeftLastMargin = this.mLeftIconWidth;
			this.mRightLastMargin = this.mRightIconWidth;

		}
	}

	public String backButtonDrawableFileName = null;
	public String leftButton1DrawableFileName = null;
	public String leftButton2DrawableFileName = null;
	public String rightButton2DrawableFileName = null;
	public String rightButton1DrawableFileName = null;
}
