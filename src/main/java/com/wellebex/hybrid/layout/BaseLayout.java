/*
 * Builds a full-screen vertical page frame: a status-bar strip on top, then a relative container
 * where a navigation header floats over a column made of a transparent spacer, the content area
 * and a footer. setHeaderAlpha fades the header background and shrinks the spacer in proportion,
 * so content slides up under the header as it turns transparent. At low alpha it also hides the
 * titles and swaps icon buttons for alternate PNG assets, backing up each original background on
 * the first swap and restoring it at full alpha. Callers can swap in their own header view and
 * restore the default one later, and can show or hide the status-bar strip for immersive or tinted
 * modes.
 */
package com.wellebex.hybrid.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class BaseLayout extends LinearLayout {
    /**
     * 更换图片alpha通道阀值
     */
    public static int CRITICALITYVALUE = 30;
    /**
     * Strip sized to the system status bar height; it is the first child, so it pushes everything
     * else down by that height while it is visible or invisible, but not while it is gone.
     */
    private final ImageView statusbar;
    /**
     * Holds the content column at index 0 and the header at index 1, so the header is drawn over
     * the top of the column.
     */
    private final RelativeLayout coreAreaContainer;
    private final LinearLayout linearLayoutView;
    /**
     * Invisible spacer at the top of the column that reserves room for the header; setHeaderAlpha
     * changes its height so the content moves up beneath the header as the header fades.
     */
    private final ImageView fillEmptyPostionView;
    private final LinearLayout content;
    private final LinearLayout footer;
    /**
     * Default header, added last to the container; setCustomHeader and recoverDefaultHear swap it
     * in and out at index 1.
     */
    private final NavBarLayout header;
    // 自定义Headerview
    private View customheader;
    /**
     * Cache for getStatusBarHeight; zero or less means it has not been resolved yet.
     */
    private int mStatusBarHeight = 0;

    // ------------header部分
    // 沉浸式模式时是否修改statusbar颜色透明
    private boolean mEnableSystembarHint = true;

    // ------------resize Header section----------
    /**
     * 备份Header初始背景
     */
    private ColorDrawable originalDrawable = null;
    /**
     * 文字按钮alpha化时使用的背景颜色
     */
    public String buttonTextAlphaColor = null;
    /**
     * 备份backButton背景初始化Drawable
     */
    private Drawable backButtonOriginalDrawable = null;
    /**
     * 备份leftButton1背景初始化Drawable
     */
    private Drawable leftButton1OriginalDrawable = null;
    /**
     * 备份leftButton2背景初始化Drawable
     */
    private Drawable leftButton2OriginalDrawable = null;
    /**
     * 备份rightButton2背景初始化Drawable
     */
    private Drawable rightButton2OriginalDrawable = null;
    /**
     * 备份rightButton1背景初始化Drawable
     */
    private Drawable rightButton1OriginalDrawable = null;
    /**
     * backButton按钮alpha化时使用的替换图片名
     */
    public String backButtonReplaceDrawableFileName = null;
    /**
     * leftButton1按钮alpha化时使用的替换图片名
     */
    public String leftButton1ReplaceDrawableFileName = null;
    /**
     * leftButton2按钮alpha化时使用的替换图片名
     */
    public String leftButton2ReplaceDrawableFileName = null;
    /**
     * rightButton2按钮alpha化时使用的替换图片名
     */
    public String rightButton2ReplaceDrawableFileName = null;
    /**
     * rightButton1按钮alpha化时使用的替换图片名
     */
    public String rightButton1ReplaceDrawableFileName = null;
    /**
     * Used by changeAllButtonAlpha to open the replacement icon assets.
     */
    private Context context;

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        statusbar = new ImageView(context);
        // The field is still 0 here, so this call does the system resource lookup and caches the
        // result.
        mStatusBarHeight = getStatusBarHeight();
        statusbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mStatusBarHeight));
        addView(statusbar);
        coreAreaContainer = new RelativeLayout(context);
        coreAreaContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coreAreaContainer);

        linearLayoutView = new LinearLayout(context);
        linearLayoutView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayoutView.setOrientation(LinearLayout.VERTICAL);
        coreAreaContainer.addView(linearLayoutView);

        fillEmptyPostionView = new ImageView(context);
        fillEmptyPostionView.setAlpha(0f);
        // 获取当前设备dpi
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 计算像素
        int h = (int) (47 * dm.density);
        fillEmptyPostionView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, h));
        linearLayoutView.addView(fillEmptyPostionView);

        content = new LinearLayout(context);
        // Weight 1 lets the content take whatever height the spacer and footer leave free.
        content.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
        linearLayoutView.addView(content);

        footer = new LinearLayout(context);
        footer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayoutView.addView(footer);

        header = new NavBarLayout(context);
        // Added after the column, so the header sits at index 1 and overlaps the spacer area.
        coreAreaContainer.addView(header);
    }

    public final ImageView getStatusbarContent() {
        return statusbar;
    }

    public final NavBarLayout getHeader() {
        return header;
    }

    public final LinearLayout getContent() {
        return content;
    }

    public final LinearLayout getFooter() {
        return footer;
    }

    public final ImageView getfillEmptyPostionView() {
        return fillEmptyPostionView;
    }

    public final View getCustomHeader() {
        return customheader;
    }

    public final void setCustomHeader(View view) {
        setCustomHeader(view, null);
    }

    /**
     * With null params the view keeps its own layout params; in both branches it replaces the
     * header at index 1, keeping it above the content column.
     */
    public final void setCustomHeader(View view, RelativeLayout.LayoutParams layoutParams) {
        this.customheader = view;
        if (layoutParams == null) {
            if (header != null) {
                coreAreaContainer.removeView(header);
                coreAreaContainer.addView(view, 1);
            }
        } else {
            if (header != null) {
                customheader.setLayoutParams(layoutParams);
                coreAreaContainer.removeView(header);
                coreAreaContainer.addView(this.customheader, 1);
            }
        }
    }

    /**
     * Detaches the custom header and puts the default header back at index 1, but only if a custom
     * header was set and the default one is not already attached.
     */
    public void recoverDefaultHear() {
        if (header == null) {
            return;
        } else {
            if (customheader != null) {
                coreAreaContainer.removeView(customheader);
                if (header.getParent() == null) {
                    coreAreaContainer.addView(header, 1);
                }
            }
        }
    }

    /**
     * Reads the platform's "status_bar_height" dimension once; if the resource cannot be found the
     * height stays 0, and because the cache test is "<= 0" the lookup is then retried on every
     * call.
     */
    public int getStatusBarHeight() {
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mStatusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return mStatusBarHeight;
    }

    /**
     * Gives the status-bar strip a solid color and turns off the tint flag.
     */
    public void setStausBarColor(int color) {
        if (statusbar != null) {
            statusbar.setBackgroundColor(color);
            mEnableSystembarHint = false;
        }
    }

    /**
     * Drops the backed-up button backgrounds so the next low-alpha swap captures whatever
     * backgrounds the buttons have at that moment.
     */
    public void recoveryAllButtonOriginalDrawable() {
        backButtonOriginalDrawable = null;
        leftButton1OriginalDrawable = null;
        leftButton2OriginalDrawable = null;
        rightButton2OriginalDrawable = null;
        rightButton1OriginalDrawable = null;
    }

    /**
     * Resets every button to the default naming rule, where the asset name is the header's own
     * icon name plus "_alpha".
     */
    public void recoveryAllButtonReplaceDrawableFileNames() {
        backButtonReplaceDrawableFileName = null;
        leftButton1ReplaceDrawableFileName = null;
        leftButton2ReplaceDrawableFileName = null;
        rightButton2ReplaceDrawableFileName = null;
        rightButton1ReplaceDrawableFileName = null;
    }

    /**
     * 设置Header透明度，alphaValue必须介于0至255之间，占位View高度按该值等比例调整
     */
    public void setHeaderAlpha(int alphaValue, String defaultAlphaStyle) {
        // Validated first, so nothing is changed when the value is out of range.
        if (alphaValue < 0 || alphaValue > 255) {
            throw new RuntimeException("alphaValue值必须介于0至255之间");
        }

        // 获取当前设备dpi
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 计算像素
        float h = 47 * dm.density;

        // A supplied color string is parsed into a new backup on every call and wins over the
        // header's current background; Color.parseColor throws on a string it cannot parse.
        if (defaultAlphaStyle != null) {
            originalDrawable = new ColorDrawable(Color.parseColor(defaultAlphaStyle));
        } else {
            // 如果没传递开发人员声明的颜色，备份Header当前背景
            if (originalDrawable == null) {
                // Backed up only once, so later calls keep the first background even after its
                // alpha has been lowered; the cast requires the header background to be a
                // ColorDrawable.
                originalDrawable = (ColorDrawable) getHeader().getBackground();
            }
        }

        // Full opacity resets everything: titles shown, button backgrounds restored, spacer back
        // to the full 47dp, and the button backups cleared for the next fade.
        if (alphaValue == 255) {
            recoveryAllTitleVisibility();
            // 恢复透明度
            restoreAllButtonAlpha("backButton");
            restoreAllButtonAlpha("leftButton1");
            restoreAllButtonAlpha("leftButton2");
            restoreAllButtonAlpha("rightButton2");
            restoreAllButtonAlpha("rightButton1");
            // Reinstalls the backup before setting alpha, so alpha 255 is applied to the backed-up
            // drawable rather than to whatever background is currently set.
            getHeader().setBackgroundDrawable(originalDrawable);
            getHeader().getBackground().setAlpha(alphaValue);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getfillEmptyPostionView().getLayoutParams();
            layoutParams.height = (int) h;
            getfillEmptyPostionView().setLayoutParams(layoutParams);
            getfillEmptyPostionView().requestLayout();
            recoveryAllButtonOriginalDrawable();
            return;
        } else if (alphaValue <= CRITICALITYVALUE) {
            // header内容均透明
            setAllTitleInVisible();
            changeAllButtonAlpha("backButton");
            changeAllButtonAlpha("leftButton1");
            changeAllButtonAlpha("leftButton2");
            changeAllButtonAlpha("rightButton2");
            changeAllButtonAlpha("rightButton1");
        }
        getHeader().getBackground().setAlpha(alphaValue);

        // Spacer height follows alpha linearly; e.g. density 3.0 gives h = 141, and alpha 128
        // gives 141 * 128 / 255 = 70.77, truncated to 70 px, while alpha 0 gives 0.
        int heightResult = (int) ((h * alphaValue) / 255f);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getfillEmptyPostionView().getLayoutParams();
        layoutParams.height = heightResult;
        if (layoutParams.height <= 0) {
            layoutParams.height = 0;
        }
        getfillEmptyPostionView().setLayoutParams(layoutParams);
        getfillEmptyPostionView().requestLayout();
    }

    /**
     * Undoes changeAllButtonAlpha for one button named by the style key; buttons that are not
     * visible are skipped.
     */
    private void restoreAllButtonAlpha(String style) {
        Button backTarget = null;
        if ("backButton".equals(style)) {
            backTarget = getHeader().getBackBtn();
        } else if ("leftButton1".equals(style)) {
            backTarget = getHeader().getLeftBtn1();
        } else if ("leftButton2".equals(style)) {
            backTarget = getHeader().getLeftBtn2();
        } else if ("rightButton2".equals(style)) {
            backTarget = getHeader().getRightBtn2();
        } else if ("rightButton1".equals(style)) {
            backTarget = getHeader().getRightBtn1();
        }
        if (backTarget.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text buttons never get a backup, so they are reset to a transparent background instead
        // of an original drawable.
        if (!TextUtils.isEmpty(backTarget.getText().toString())) {
            backTarget.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        // For icon buttons, nothing happens unless changeAllButtonAlpha stored a backup for that
        // button earlier.
        Drawable drawable = null;
        if ("backButton".equals(style)) {
            if (backButtonOriginalDrawable == null) {
                return;
            } else {
                drawable = backButtonOriginalDrawable;
            }
        } else if ("leftButton1".equals(style)) {
            if (leftButton1OriginalDrawable == null) {
                return;
            } else {
                drawable = leftButton1OriginalDrawable;
            }
        } else if ("leftButton2".equals(style)) {
            if (leftButton2OriginalDrawable == null) {
                return;
            } else {
                drawable = leftButton2OriginalDrawable;
            }
        } else if ("rightButton2".equals(style)) {
            if (rightButton2OriginalDrawable == null) {
                return;
            } else {
                drawable = rightButton2OriginalDrawable;
            }
        } else if ("rightButton1".equals(style)) {
            if (rightButton1OriginalDrawable == null) {
                return;
            } else {
                drawable = rightButton1OriginalDrawable;
            }
        } else {
            return;
        }
        backTarget.setBackgroundDrawable(drawable);
    }

    /**
     * 按钮有文字时设置alpha背景色，否则从asset中取得对应alpha处理的icon png
     */
    @SuppressLint("NewApi")
	private void changeAllButtonAlpha(String style) {
        Button backTarget = null;
        if ("backButton".equals(style)) {
            backTarget = getHeader().getBackBtn();
        } else if ("leftButton1".equals(style)) {
            backTarget = getHeader().getLeftBtn1();
        } else if ("leftButton2".equals(style)) {
            backTarget = getHeader().getLeftBtn2();
        } else if ("rightButton2".equals(style)) {
            backTarget = getHeader().getRightBtn2();
        } else if ("rightButton1".equals(style)) {
            backTarget = getHeader().getRightBtn1();
        }
        if (backTarget.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!TextUtils.isEmpty(backTarget.getText().toString())) {
            // Text buttons get the configured color string, or gray when none is set, instead of
            // an image.
            backTarget.setBackgroundColor(!TextUtils.isEmpty(buttonTextAlphaColor) ? Color.parseColor(buttonTextAlphaColor) : Color.GRAY);
            return;
        }
        try {
            InputStream ins = null;
            if ("backButton".equals(style)) {
                // The backup is taken only on the first swap, so repeated low-alpha calls do not
                // overwrite the original with the alpha image already set.
                if (backButtonOriginalDrawable == null) {
                    backButtonOriginalDrawable = backTarget.getBackground();
                }
                // 有替换图片名时直接使用，否则在默认图片名后拼接_alpha
                String fileName = backButtonReplaceDrawableFileName != null ? backButtonReplaceDrawableFileName : null;
                // An empty or null replacement name falls back to the header's icon name plus
                // "_alpha"; e.g. the name "back" opens "gmu/gmu_icon/back_alpha.png".
                fileName = TextUtils.isEmpty(fileName) ? header.backButtonDrawableFileName + "_alpha" : fileName;
                ins = context.getAssets().open(String.format("gmu/gmu_icon/%s.png", fileName));
            } else if ("leftButton1".equals(style)) {
                if (leftButton1OriginalDrawable == null) {
                    leftButton1OriginalDrawable = backTarget.getBackground();
                }
                String fileName = leftButton1ReplaceDrawableFileName != null ? leftButton1ReplaceDrawableFileName : null;
                fileName = TextUtils.isEmpty(fileName) ? header.leftButton1DrawableFileName + "_alpha" : fileName;
                ins = context.getAssets().open(String.format("gmu/gmu_icon/%s.png", fileName));
            } else if ("leftButton2".equals(style)) {
                if (leftButton2OriginalDrawable == null) {
                    leftButton2OriginalDrawable = backTarget.getBackground();
                }
                String fileName = leftButton2ReplaceDrawableFileName != null ? leftButton2ReplaceDrawableFileName : null;
                fileName = TextUtils.isEmpty(fileName) ? header.leftButton2DrawableFileName + "_alpha" : fileName;
                ins = context.getAssets().open(String.format("gmu/gmu_icon/%s.png", fileName));
            } else if ("rightButton2".equals(style)) {
                if (rightButton2OriginalDrawable == null) {
                    rightButton2OriginalDrawable = backTarget.getBackground();
                }
                String fileName = rightButton2ReplaceDrawableFileName != null ? rightButton2ReplaceDrawableFileName : null;
                fileName = TextUtils.isEmpty(fileName) ? header.rightButton2DrawableFileName + "_alpha" : fileName;
                ins = context.getAssets().open(String.format("gmu/gmu_icon/%s.png", fileName));
            } else if ("rightButton1".equals(style)) {
                if (rightButton1OriginalDrawable == null) {
                    rightButton1OriginalDrawable = backTarget.getBackground();
                }
                String fileName = rightButton1ReplaceDrawableFileName != null ? rightButton1ReplaceDrawableFileName : null;
                fileName = TextUtils.isEmpty(fileName) ? header.rightButton1DrawableFileName + "_alpha" : fileName;
                ins = context.getAssets().open(String.format("gmu/gmu_icon/%s.png", fileName));
            }
            if (ins != null) {
                try {
                    // The stream is closed in the finally block even if decoding throws.
                    backTarget.setBackgroundDrawable(new BitmapDrawable(null, BitmapFactory.decodeStream(ins)));
                } finally {
                    ins.close();
                }
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 所有标题都不可见
     */
    public void setAllTitleInVisible() {
        // INVISIBLE keeps the title's space in the header layout, so the header does not re-flow
        // while it fades.
        TitleViewLayout titleVew = getHeader().getTitleView();
        if (titleVew != null) titleVew.setVisibility(View.INVISIBLE);
        View customTitleView = getHeader().getCustomTitleView();
        if (customTitleView != null) customTitleView.setVisibility(View.INVISIBLE);
    }

    /**
     * 恢复所有标题可见
     */
    public void recoveryAllTitleVisibility() {
        TitleViewLayout titleVew = getHeader().getTitleView();
        if (titleVew != null) titleVew.setVisibility(View.VISIBLE);
        View customTitleView = getHeader().getCustomTitleView();
        if (customTitleView != null) customTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also gives up the strip's height, so the content column moves up into the status-bar
     * area; disabling shows the strip again at its cached height.
     */
    public void setImmersiveMode(boolean isEnable) {
        if (isEnable) {
            if (statusbar == null) {
                return;
            } else {
                statusbar.setVisibility(View.GONE);
            }
        } else {
            if (statusbar == null) {
                return;
            } else {
                statusbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike setImmersiveMode, disabling uses INVISIBLE, so the strip keeps its height and the
     * layout below does not move.
     */
    public void setSystemBarTint(boolean isEnable) {
        if (isEnable) {
            if (statusbar != null) {
                mEnableSystembarHint = true;
                statusbar.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            if (statusbar != null) {
                mEnableSystembarHint = false;
                statusbar.setVisibility(View.INVISIBLE);
            } else {
                return;
            }
        }
    }
}
