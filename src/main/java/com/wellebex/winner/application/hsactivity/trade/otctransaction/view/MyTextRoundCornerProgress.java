/*
 * Draws a rounded progress bar with a text label. A background layout holds a progress layout
 * whose width is set to the filled share of the bar, and a text view is aligned to the left edge
 * of the progress layout. Two styleable sets supply the initial values. Drawing waits for
 * onSizeChanged, which stores the width and then rebuilds the background, the progress width and
 * the text. The setters clamp or store their values and redraw at once. In the layout editor, the
 * view only shows a label with the class name.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class MyTextRoundCornerProgress extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private TextView progressText;
    private LinearLayout backgroundLayout;
    private LinearLayout progressLayout;

    private float max; // 最大刻度
    private float progress; // 当前进度
    private String progressTextString; // 当前进度文字
    private int progressTextColor; // 文字颜色
    private int progressTextSize; // 文字大小
    private int progressTextMargin; // 文字边距
    private int cornerRadius; // 圆角弧度
    private int backgroundColor; // 背景颜色
    /**
     * The padding is applied on all four sides of the background layout and is subtracted twice
     * from the width available to the progress bar.
     */
    private int backgroundPadding;
    private int progressColor; // 进度颜色

    private OnProgressChangeListener progressListener;
    /**
     * This is the width from the last onSizeChanged. Until then it is 0, so the progress layout
     * gets width 0.
     */
    private int viewWidth;

    public MyTextRoundCornerProgress(Context context) {
        super(context);

        // In the layout editor, styled attributes and inflation are skipped and a placeholder
        // label is shown instead.
        if (isInEditMode()) {
            initEditModeView(context);
        } else {
            initAttributes(context, null);
        }
    }

    public MyTextRoundCornerProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            initEditModeView(context);
        } else {
            initAttributes(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyTextRoundCornerProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            initEditModeView(context);
        } else {
            initAttributes(context, attrs);
        }
    }

    /**
     * 编辑模式下的显示方式
     */
    private void initEditModeView(Context context) {
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(getClass().getSimpleName());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(getResources().getColor(R.color.otc_transction_default));
        addView(textView);
    }

    /**
     * 初始化布局参数
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Defaults are a 6dp radius, 0dp padding, a max of 100, progress 0, gray_font for the
        // background and white for the progress.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgress);
        cornerRadius = (int) attributes.getDimension(R.styleable.RoundCornerProgress_rcRadius, StringUtils.dipToPx(6f));
        backgroundPadding = (int) attributes.getDimension(R.styleable.RoundCornerProgress_rcBackgroundPadding, StringUtils.dipToPx(0f));
        max = attributes.getFloat(R.styleable.RoundCornerProgress_rcMax, 100);
        progress = attributes.getFloat(R.styleable.RoundCornerProgress_rcProgress, 0);
        backgroundColor = attributes.getColor(R.styleable.RoundCornerProgress_rcBackgroundColor, context.getResources().getColor(R.color.gray_font));
        progressColor = attributes.getColor(R.styleable.RoundCornerProgress_rcProgressColor, context.getResources().getColor(R.color.white));
        // The first TypedArray is recycled before the second styleable set is read into the same
        // variable.
        attributes.recycle();

        attributes = context.obtainStyledAttributes(attrs, R.styleable.TextRoundCornerProgress);
        progressTextColor = attributes.getColor(R.styleable.TextRoundCornerProgress_rcTextProgressColor, Color.WHITE);
        progressTextSize = (int) attributes.getDimension(R.styleable.TextRoundCornerProgress_rcTextProgressSize, StringUtils.dipToPx(16f));
        progressTextMargin = (int) attributes.getDimension(R.styleable.TextRoundCornerProgress_rcTextProgressMargin, StringUtils.dipToPx(10f));
        progressTextString = attributes.getString(R.styleable.TextRoundCornerProgress_rcTextProgress);
        attributes.recycle();

        // Any existing children are removed, so the inflated progress layout is the only content.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.layout_text_round_corner_progress_bar, this);

        backgroundLayout = (LinearLayout) findViewById(R.id.layout_background);
        progressLayout = (LinearLayout) findViewById(R.id.layout_progress);
        progressText = (TextView) findViewById(R.id.tv_progress);
        // The text is aligned after the first layout pass, once the view has been measured.
        progressText.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself, so this alignment runs only on the first global layout.
        progressText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        updateTextLayout();
    }

    @SuppressWarnings("deprecation")
    private void updateTextLayout() {
        // The cast requires tv_progress to sit in a RelativeLayout. All four horizontal rules are
        // cleared before ALIGN_LEFT is set, so no earlier rule competes with it.
        RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        textViewParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
        textViewParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        textViewParams.addRule(RelativeLayout.LEFT_OF, 0);
        textViewParams.addRule(RelativeLayout.RIGHT_OF, 0);
        progressText.setLayoutParams(textViewParams);
        progressText.getMeasuredWidth();
        textViewParams = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        textViewParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.layout_progress);
        progressText.setLayoutParams(textViewParams);
    }

    /**
     * A negative max is ignored. If the current progress is above the new max, it is pulled down
     * to it. For example, progress 80 with setMax(50) becomes 50.
     */
    public final void setMax(float max) {
        if (max >= 0) {
            this.max = max;
        }

        if (this.progress > this.max) {
            this.progress = this.max;
        }
        updateProgressDrawable();
    }

    /**
     * Progress is clamped to the range 0 to max. With max 100, -5 becomes 0 and 150 becomes 100.
     */
    public final void setProgress(float progress) {
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > max) {
            this.progress = max;
        } else {
            this.progress = progress;
        }

        updateProgressDrawable();
        updateTextLayout();
        if (progressListener != null) {
            this.getId();
        }
    }

    public final void resetCorners() {
        // This stores 6 as a raw pixel value, while the attribute default of 6f goes through
        // StringUtils.dipToPx.
        this.cornerRadius = 6;
        updateBackgroundDrawable();
        updateProgressDrawable();
    }

    public final void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        updateProgressDrawable();
    }

    public final void setProgressBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;

        updateBackgroundDrawable();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!isInEditMode()) {
            // The width is stored first because updateProgressDrawable reads it to size the filled
            // part.
            viewWidth = w;

            updateBackgroundDrawable();

            backgroundLayout.setPadding(backgroundPadding, backgroundPadding, backgroundPadding, backgroundPadding);

            updateProgressDrawable();

            progressText.setText(this.progressTextString);
            progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.progressTextSize);
            ViewGroup.MarginLayoutParams textViewParams = (ViewGroup.MarginLayoutParams) progressText.getLayoutParams();
            textViewParams.setMargins(progressTextMargin, 0, progressTextMargin, 0);
            progressText.setLayoutParams(textViewParams);

            updateTextLayout();

            progressText.setTextColor(this.progressTextColor);

            // The runnable is posted to the view's message queue and runs after 5 ms.
            postDelayed(new ProgressRefreshRunnable(this), 5);
        }
    }

    final void updateProgressDrawable() {
        LinearLayout progress = this.progressLayout;
        float maxValue = this.max;
        float progressValue = this.progress;
        float width = (float) this.viewWidth;
        int cornerRadius = this.cornerRadius;
        int padding = this.backgroundPadding;

        GradientDrawable drawable = createRoundDrawable(this.progressColor);
        // Every corner uses cornerRadius minus half the padding, with integer division. A radius
        // of 6 and padding of 4 give 4, and padding of 3 gives 6 - 1 = 5.
        drawable.setCornerRadii(new float[]{(float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2)), (float) (cornerRadius - (padding / 2))});
        progress.setBackgroundDrawable(drawable);

        ViewGroup.LayoutParams params = progress.getLayoutParams();
        // The width is the inner width divided by max/progress. With viewWidth 300, padding 10,
        // max 100 and progress 40, this gives 280 / 2.5 = 112. Progress 0 makes the divisor
        // infinite, so the width is 0. If max is also 0, the result is NaN, which casts to 0.
        params.width = (int) (((width - (((float) padding) * 2.0f)) / (maxValue / progressValue)));
        progress.setLayoutParams(params);
    }

    private void updateBackgroundDrawable() {
        GradientDrawable background = createRoundDrawable(backgroundColor);
        // The background uses the same corner formula as the progress drawable, so the inner and
        // outer curves match.
        background.setCornerRadii(new float[]{(float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2)), (float) (cornerRadius - (backgroundPadding / 2))});
        backgroundLayout.setBackgroundDrawable(background);

    }

    /**
     * The drawable is a plain filled rectangle. Callers set the corner radii afterwards.
     */
    private static final GradientDrawable createRoundDrawable(int backgroundColor) {
        GradientDrawable roundDrawable = new GradientDrawable();
        roundDrawable.setShape(GradientDrawable.RECTANGLE);
        roundDrawable.setColor(backgroundColor);
        return roundDrawable;
    }
}
