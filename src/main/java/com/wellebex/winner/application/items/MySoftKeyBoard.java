/*
 * Shows a custom keyboard in a PopupWindow over an activity and types its keys into an EditText,
 * either the focused view or, in search layouts, a code field whose text feeds a debounced stock
 * search. The constructors size the panel from the screen and the softkeyboard_type preference.
 * show2 inflates the layout for keyboardType on first use, runs initKeyButtons then
 * setKeyListeners, places the popup and shrinks the host layout; hideAndRestoreLayout undoes that
 * resize. Static helpers take the board as an argument and act on its package-visible fields and
 * its two handlers. show2 must run before setKeyboardType, bindCodeEdit or release.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalAddActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade2.TradeCallback;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MySoftKeyBoard {
    /**
     * Set to a comma by the static initializer; toAdapterItems splits each candidate's codeAndName
     * on it, and split treats it as a regular expression.
     */
    public static String separator;
    CandidateAdapter candidateAdapter;
    private Button cancelButton;
    PopupWindow searchPopup;
    /**
     * Number of generated futures key slots: the total key count from the keyboard_futures
     * preference, raised to at least 40. It shifts the indices of the tab, exit and point buttons
     * in keyButtons.
     */
    private int futuresCount;
    View previewView;
    int anchorIndex;
    /**
     * Holding built by selectCandidate from the chosen stock packet and handed to
     * selectionCallback.
     */
    Holding selectedModel;
    /**
     * The code_edit field of the search layouts, found again by bindCodeEdit on each search show;
     * appendInput writes here while useKeyboardEdit is true.
     */
    EditText codeEdit;
    ImageView clearInput;
    LinearLayout noDataLayout;
    /**
     * Created lazily by show2 and kept across shows; setKeyboardType dismisses and nulls it so the
     * next show2 inflates the layout for the new type.
     */
    PopupWindow keyboardPopup;
    /**
     * When set, show2 hides the system input method from this field's window before showing a type
     * 0 or 3 panel.
     */
    EditText inputEdit;
    /**
     * Original params of containerLayout captured by setContainer. show2 and hideAndRestoreLayout
     * build copies from them instead of editing them, so the original size stays available for
     * restoring.
     */
    LinearLayout.LayoutParams containerParams;
    /**
     * Main layout params of a LoginActivity, saved on the first show2 and put back and cleared by
     * hideAndRestoreLayout; while non-null, show2 does not resize that layout again.
     */
    FrameLayout.LayoutParams savedMainParams;
    ViewGroup keyboardView;
    /**
     * For stock layouts 79 fixed slots; for futures layouts 19 plus futuresCount slots, where 0 to
     * 9 are digits, generated keys start at 10, the four tabs and exit sit at 10 to 14 plus
     * futuresCount and point at 18 plus futuresCount. Slots 15 to 17 plus futuresCount and unused
     * generated slots stay null.
     */
    Button[] keyButtons;
    /**
     * The futures delete and OK keys are ImageButtons, so they are kept in their own fields
     * instead of keyButtons.
     */
    ImageButton futuresDeleteButton;
    ImageButton futuresOkButton;
    /**
     * Maps a group key, "0" to "3" for the shown rows, to that group's key labels; parsed once and
     * kept even when setKeyboardType rebuilds the buttons.
     */
    HashMap<String, List<String>> futuresMap;
    /**
     * Copy of the last key image made by captureViewDrawable for the key preview.
     */
    Bitmap drawingCache;
    CatchEventListView stockList;
    CandidateItem[] stockItems;
    ArrayList<TokenPacket> searchResults;
    int screenWidth = 0;
    private int screenHeight = 0;
    private int statusBarHeight = 0;
    /**
     * Height left for the host content while the panel shows: screen height minus panel height
     * minus 70 dp, minus the navigation bar when it is visible.
     */
    private int contentHeight = 0;
    /**
     * Platform versions whose release string starts with "1." get the dialog animation, all others
     * the input method animation.
     */
    private int animationStyle = Build.VERSION.RELEASE.startsWith("1.") ? android.R.style.Animation_Dialog
            : android.R.style.Animation_InputMethod;
    /**
     * Search text equal to this literal, or to quoteSiteCommand, is handled by showSiteInfo, which
     * compares against the same literals.
     */
    private final String tradeSiteCommand = ".help.site.trade";
    private final String quoteSiteCommand = ".help.site.quote";
    /**
     * Set when requestStockInfo starts loading history candidates; resetLoading clears it.
     */
    volatile boolean loading = false;
    /**
     * History candidates rebuilt by requestStockInfo, newest history entry first.
     */
    List<CandidateItem> stockItemList;
    /**
     * Every entry of the softkeyboard_type preference in order. calculateLayout appends without
     * clearing, so each setKeyboardType adds the entries again; only the first element is ever
     * read.
     */
    ArrayList<String> keyboardTypes;
    /**
     * Insertion-ordered map from a type string to its panel view; the first key decides which
     * panel getCurrentKeyboardType reports and which panel is shown.
     */
    LinkedHashMap<String, View> keyboardViews;
    /**
     * Removed from hideHandler whenever a showing search popup is dismissed; release sets it to
     * null.
     */
    Runnable hideRunnable;
    /**
     * Selects the layout in show2: 0 normal, 1 search, 2 futures search, 3 futures normal. Types 0
     * and 3 are fixed-height bottom panels; 1 and 2 cover the screen below the status bar.
     */
    public int keyboardType;
    boolean ready;
    /**
     * Guards the one-time translucent status bar subtraction from keyboardPanelHeight in show2;
     * setKeyboardType sets it again after recomputing the height.
     */
    private boolean firstShow;
    /**
     * Host view given by setContainer that show2 shrinks to contentHeight and hideAndRestoreLayout
     * restores.
     */
    private FrameLayout containerLayout;
    private int keyboardWidth;
    /**
     * 215 dp for types 0 and 3, otherwise screen height minus status bar height.
     */
    private int keyboardPanelHeight;
    /**
     * Used only as the lock object in postSearch.
     */
    SparseArray<String> pendingMessages;
    View.OnTouchListener keyTouchListener;
    private View.OnTouchListener previewTouchListener;
    /**
     * Created together with previewView on the first key preview and reused afterwards.
     */
    PopupWindow previewPopup;
    /**
     * Height of the keyboard panel measured on the first key preview; 0 means not yet measured.
     */
    int previewHeight;
    /**
     * Receives quote replies for history candidates and the delayed what 1 refresh posted by
     * requestStockInfo.
     */
    Handler messageHandler;
    /**
     * Receives the debounced search text as what -2 from postSearch and runs hideRunnable.
     */
    Handler hideHandler;
    /**
     * True by default so appendInput writes into codeEdit; bindEditText sets it false so keys go
     * to whatever view has focus.
     */
    boolean useKeyboardEdit;
    private View.OnClickListener digitClickListener;
    private View.OnClickListener spaceClickListener;
    private View.OnClickListener futuresKeyListener;
    private View.OnClickListener exitClickListener;
    private View.OnClickListener enterClickListener;
    View.OnLongClickListener deleteLongClickListener;
    View.OnClickListener pointClickListener;
    View.OnClickListener searchClickListener;
    View.OnClickListener caseClickListener;
    View.OnClickListener switchModeListener;
    View.OnClickListener futuresNameClickListener;
    View.OnClickListener clearClickListener;
    View.OnClickListener deleteClickListener;
    Activity activity;
    TextView clearHistoryView;
    private View noDataView;
    /**
     * Receives the activity and the chosen Holding in selectCandidate; when null the board is
     * still dismissed.
     */
    TradeCallback selectionCallback;

    static {
        MySoftKeyBoard.separator = ",";
    }

    /**
     * Clears the loading flag and returns the constant false.
     */
    static boolean resetLoading(final MySoftKeyBoard board) {
        board.loading = false;
        return false;
    }

    /**
     * Creates every listener and handler with this board as argument and sets defaults; both
     * public constructors chain through here so activity is set before any layout math runs.
     */
    private MySoftKeyBoard(final Activity activity) {
        stockItemList = new ArrayList<CandidateItem>();
        keyboardTypes = new ArrayList<String>();
        keyboardViews = new LinkedHashMap<String, View>();
        hideRunnable = new HidePopupRunnable(this);
        keyboardType = 0;
        ready = false;
        firstShow = true;
        containerLayout = null;
        keyboardWidth = 0;
        keyboardPanelHeight = 0;
        pendingMessages = new SparseArray<String>();
        keyTouchListener = new KeyboardViewTouchListener(this);
        previewTouchListener = new KeyPreviewTouchListener(this);
        previewPopup = null;
        previewHeight = 0;
        messageHandler = new StockInfoHandler(this);
        hideHandler = new SearchResultHandler(this);
        useKeyboardEdit = true;
        digitClickListener = new ButtonTextListener(this);
        spaceClickListener = new SpaceKeyListener(this);
        futuresKeyListener = new ClearAndInputListener(this);
        exitClickListener = new DelayedClickListener(this);
        enterClickListener = new EnterKeyListener(this);
        deleteLongClickListener = new DeleteLongClickListener(this);
        pointClickListener = new ButtonTextListener(this);
        searchClickListener = new SearchClickListener(this);
        caseClickListener = new CaseToggleListener(this);
        switchModeListener = new KeyboardSwitchListener(this);
        futuresNameClickListener = new FuturesTabListener(this);
        clearClickListener = new ClearInputListener(this);
        deleteClickListener = new BackspaceListener(this);
        this.activity = activity;
    }

    /**
     * Builds a search board (type 1) whose chosen stock goes to selectionCallback.
     */
    public MySoftKeyBoard(final Activity activity,
                          final TradeCallback selectionCallback) {
        this(activity, 1);
        this.selectionCallback = selectionCallback;
    }

    /**
     * keyboardType is assigned before calculateLayout, which needs it to pick the panel height.
     */
    public MySoftKeyBoard(final Activity activity, final int keyboardType) {
        this(activity);
        this.keyboardType = keyboardType;
        (this.clearHistoryView = new TextView(this.activity))
                .setText("\u6e05\u9664\u641c\u7d22\u5386\u53f2");
        final AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        this.clearHistoryView.setTextColor(this.activity.getResources()
                .getColor(R.color._454545));
        this.clearHistoryView.setTextColor(this.activity.getResources()
                .getColor(R.color.stock_up_color));
        this.clearHistoryView
                .setMinHeight((int) this.activity.getResources().getDimension(
                        R.dimen.fenshidata_numwidth));
        this.clearHistoryView.setBackgroundColor(this.activity.getResources()
                .getColor(R.color.white_list_bg));
        this.clearHistoryView.setPadding(0, 0, 0, 12);
        this.clearHistoryView.setGravity(Gravity.CENTER);
        this.clearHistoryView.setLayoutParams(layoutParams);
        // The dimension is already in pixels.
        this.clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (float) this.activity.getResources().getDimensionPixelSize(
                        R.dimen.font_small));
        // Inflated without a parent, so its layout params come from wherever it is later added.
        this.noDataView = (LinearLayout) this.activity.getLayoutInflater().inflate(
                R.layout.search_no_data, null);
        // Fills keyboardTypes and the size fields from the screen; everything show2 positions
        // depends on these values.
        this.calculateLayout();
    }

    /**
     * Shows the panel whose key equals the current type and hides the rest. Example: with keys "1"
     * and "0" in that order the current type is "1", so the english panel becomes visible and the
     * number panel is hidden.
     */
    private void showSelectedKeyboard() {
        final String currentKeyboardType = this.getCurrentKeyboardType();
        for (final String key : this.keyboardViews.keySet()) {
            final View view = this.keyboardViews.get(key);
            if (String.valueOf(currentKeyboardType).equals(key)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the three stock panels, then maps each preference entry 0, 1 or 2 to its panel in
     * order; other numbers are skipped and a non-numeric entry throws NumberFormatException. An
     * empty preference leaves the map empty. Example: "2|0" gives "2" to digital and "0" to
     * number.
     */
    private void initKeyboardViews() {
        this.keyboardViews.clear();
        final View viewById = this.keyboardView.findViewById(R.id.number);
        final View viewById2 = this.keyboardView.findViewById(R.id.english);
        final View viewById3 = this.keyboardView.findViewById(R.id.digital);
        viewById.setVisibility(View.GONE);
        viewById2.setVisibility(View.GONE);
        viewById3.setVisibility(View.GONE);
        final String typeConfig = WinnerApplication2.getInstance().getPreferences()
                .getString("softkeyboard_type");
        if (!TextUtils.isEmpty(typeConfig)) {
            final String[] split = typeConfig.split("\\|");
            for (int i = 0; i < split.length; ++i) {
                final int intValue = Integer.valueOf(split[i]);
                if (intValue == 0) {
                    // A repeated entry replaces the value but keeps its first position in the
                    // LinkedHashMap.
                    this.keyboardViews.put(split[i], viewById);
                } else if (intValue == 1) {
                    this.keyboardViews.put(split[i], viewById2);
                } else {
                    if (intValue != 2) {
                        continue;
                    }
                    this.keyboardViews.put(split[i], viewById3);
                }
            }
        }
    }

    /**
     * Example: a 1920 px screen with type 0 gets a 215 dp panel; contentHeight is 1920 minus that
     * panel minus 70 dp, minus the navigation bar height when the bar is present and visible.
     * Types 1 and 2 use the whole height below the status bar.
     */
    private void calculateLayout() {
        final String typeConfig = WinnerApplication2.getInstance().getPreferences()
                .getString("softkeyboard_type");
        if (!TextUtils.isEmpty(typeConfig)) {
            final String[] split = typeConfig.split("\\|");
            for (int i = 0; i < split.length; ++i) {
                this.keyboardTypes.add(split[i]);
            }
        }
        this.activity.getWindowManager().getDefaultDisplay();
        this.screenWidth = StringUtils.getScreenWidth();
        this.screenHeight = StringUtils.getScreenHeight();
        final Rect outRect = new Rect();
        this.activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(outRect);
        // The status bar height is read as the top of the window's visible display frame.
        this.statusBarHeight = outRect.top;
        this.keyboardWidth = this.screenWidth;
        if (this.keyboardType == 0 || this.keyboardType == 3) {
            this.keyboardPanelHeight = StringUtils.dpToPx(215.0f);
        } else {
            this.keyboardPanelHeight = this.screenHeight
                    - this.statusBarHeight;
        }
        this.contentHeight = this.screenHeight - this.keyboardPanelHeight
                - StringUtils.dpToPx(70.0f);
        if (StringUtils2.hasNavigationBar(this.activity) && StringUtils2.isNavigationBarVisible()) {
            this.contentHeight -= StringUtils2.getNavigationBarHeight(this.activity);
        }
        WinnerApplication2.getInstance().requestSessionIds();
    }

    /**
     * A call with the current type does nothing. Otherwise it drops the buttons and the popup so
     * the next show2 inflates and wires the new layout; the popup must already exist or dismiss
     * throws NullPointerException.
     */
    public final void setKeyboardType(final int keyboardType) {
        if (keyboardType == this.keyboardType) {
            return;
        }
        this.keyboardType = keyboardType;
        this.keyButtons = null;
        this.keyboardPopup.dismiss();
        this.keyboardPopup = null;
        this.calculateLayout();
        this.firstShow = true;
    }

    /**
     * The touch listener is installed on the given field; clearing useKeyboardEdit makes
     * appendInput write to the focused view instead of codeEdit.
     */
    public final void bindEditText(final EditText inputEdit) {
        inputEdit.setOnTouchListener(new SoftInputTouchListener(this));
        this.useKeyboardEdit = false;
    }

    /**
     * The container's params must be LinearLayout.LayoutParams or the cast throws
     * ClassCastException; they are stored as the size to restore later.
     */
    public final void setContainer(final FrameLayout containerLayout) {
        this.containerLayout = containerLayout;
        this.containerParams = (LinearLayout.LayoutParams) containerLayout
                .getLayoutParams();
    }

    /**
     * Only search layouts contain code_edit. The text watcher is added once per code field.
     */
    final void bindCodeEdit() {
        final EditText edit = (EditText) this.keyboardPopup.getContentView()
                .findViewById(R.id.code_edit);
        // The popup content may be reused between shows, so the watcher is added only when the
        // found view differs from the stored one.
        if (edit != this.codeEdit) {
            edit.addTextChangedListener(new CodeTextWatcher(this));
        }
        this.codeEdit = edit;
        // setOnTouchListener replaces any earlier listener, so setting it on every call adds no
        // duplicates.
        this.codeEdit.setOnTouchListener(new CodeEditTouchListener(this));
    }

    /**
     * Shows the message in a dialog with a single OK button that only closes it.
     */
    private void showSiteDialog(final String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setTitle("\u7ad9\u70b9\u4fe1\u606f");
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(R.string.dialog_ok_btn_text, null);
        alertDialog.show();
    }

    /**
     * False before the first show2 and after setKeyboardType or release drop the popup.
     */
    public final boolean isShowing() {
        if (this.keyboardPopup == null) {
            return false;
        }
        return this.keyboardPopup.isShowing();
    }

    /**
     * Returns the first key of keyboardViews, or the first preference entry when that map is
     * empty. Throws IndexOutOfBoundsException when both are empty; show2 parses the result with
     * Integer.valueOf.
     */
    private String getCurrentKeyboardType() {
        ArrayList<String> list;
        if (this.keyboardViews.size() <= 0) {
            list = this.keyboardTypes;
        } else {
            final Iterator<String> iterator = this.keyboardViews.keySet()
                    .iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            }
            list = this.keyboardTypes;
        }
        return list.get(0);
    }

    public final void show2() {
        // Recomputed on each show so the navigation bar's current visibility is used.
        this.contentHeight = this.screenHeight - this.keyboardPanelHeight
                - StringUtils.dpToPx(70.0f);
        if (StringUtils2.hasNavigationBar(this.activity) && StringUtils2.isNavigationBarVisible()) {
            this.contentHeight -= StringUtils2.getNavigationBarHeight(this.activity);
        }
        Object params = null;
        // Three host cases: ordinary activities get a copy of containerParams with contentHeight;
        // the two repurchase pages have their main layout params edited in place; a LoginActivity
        // gets a FrameLayout copy of its saved params. For a login page that already saved params,
        // params stays null and nothing is resized again.
        if (this.activity == null || !(this.activity instanceof LoginActivity)) {
            if (!(this.activity instanceof RepurchaseNormalEntrustPage) && !(this.activity instanceof RepurchaseNormalAddActivity)) {
                if (this.containerLayout != null) {
                    params = new LinearLayout.LayoutParams(this.containerParams.width, this.containerParams.height, this.containerParams.weight);
                    ((LinearLayout.LayoutParams) params).setMargins(this.containerParams.leftMargin, this.containerParams.topMargin, this.containerParams.rightMargin, this.containerParams.bottomMargin);
                    ((LinearLayout.LayoutParams) params).height = this.contentHeight;
                }
            } else {
                params = (LinearLayout.LayoutParams) ((AbstractTradeActivity) this.activity).mainLayout.getLayoutParams();
                ((LinearLayout.LayoutParams) params).height = this.contentHeight;
            }
        } else if (this.savedMainParams == null) {
            this.savedMainParams = (FrameLayout.LayoutParams) ((AbstractTradeActivity) this.activity).mainLayout.getLayoutParams();
            params = new FrameLayout.LayoutParams(this.savedMainParams.width, this.savedMainParams.height);
            ((FrameLayout.LayoutParams) params).setMargins(this.savedMainParams.leftMargin, this.savedMainParams.topMargin, this.savedMainParams.rightMargin, this.savedMainParams.bottomMargin);
            ((FrameLayout.LayoutParams) params).height = this.contentHeight;
        }
        // The preferred panel type is parsed before any popup work, so an invalid preference fails
        // here.
        final int intValue = Integer.valueOf(this.getCurrentKeyboardType());
        // The popup and its content are built once per keyboard type; later calls reuse them.
        if (this.keyboardPopup == null) {
            (this.keyboardPopup = new PopupWindow(this.activity)).setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.popup_bg_color));
            int keyboardView = R.layout.keyboard_normal_layout;
            if (this.keyboardType == 1) {
                keyboardView = R.layout.keyboard_search_layout;
            } else if (this.keyboardType == 2) {
                keyboardView = R.layout.keyboard_futures_search;
            } else if (this.keyboardType == 3) {
                keyboardView = R.layout.keyboard_futures_normal;
            }
            this.keyboardView = (ViewGroup) this.activity.getLayoutInflater().inflate(keyboardView, null);
            this.keyboardPopup.setContentView(this.keyboardView);
            // Only search layouts get the dismiss listener.
            if (this.keyboardType == 1 || this.keyboardType == 2) {
                this.keyboardPopup.setOnDismissListener(new KeyboardDismissListener(this));
            }
            // A non-focusable popup leaves input focus in the activity window while its keys stay
            // touchable.
            this.keyboardPopup.setFocusable(false);
            this.keyboardPopup.setTouchable(true);
            this.keyboardPopup.setOutsideTouchable(false);
            this.keyboardPopup.setAnimationStyle(this.animationStyle);
            // initKeyButtons must run before setKeyListeners, which indexes keyButtons without
            // bounds checks.
            this.initKeyButtons();
            this.setKeyListeners();
        }
        this.keyboardPopup = this.keyboardPopup;
        // Bottom-panel types: the system input method is hidden first, then the popup is placed at
        // the bottom of the screen.
        if (this.keyboardType == 0 || this.keyboardType == 3) {
            if (this.inputEdit != null) {
                ((InputMethodManager) this.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
            }
            if (this.keyboardPopup == null || !this.keyboardPopup.isShowing()) {
                if (this.keyboardPopup != null) {
                    // Example: screen 1920, panel 645 gives top 1275; with a translucent status
                    // bar of 60 it drops by 60 plus 40 to 1175, and a visible 126 px navigation
                    // bar moves the popup to y 1049.
                    int top = this.screenHeight - this.keyboardPanelHeight;
                    if (StringUtils.isTranslucentStatusBar()) {
                        final Rect outRect = new Rect();
                        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                        this.statusBarHeight = outRect.top;
                        top -= this.statusBarHeight + 2 * this.statusBarHeight / 3;
                    }
                    try {
                        int navBarHeight = 0;
                        if (StringUtils2.hasNavigationBar(this.activity) && StringUtils2.isNavigationBarVisible()) {
                            navBarHeight = StringUtils2.getNavigationBarHeight(this.activity);
                        }
                        final View anchor = this.activity.getCurrentFocus();
                        // Shown at the top first, then update moves and sizes it; the decor view
                        // is the anchor when nothing has focus.
                        this.keyboardPopup.showAtLocation(anchor != null ? anchor : this.activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                        this.keyboardPopup.update(0, top - navBarHeight, this.keyboardWidth, this.keyboardPanelHeight);
                        this.keyboardPopup.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bgd));
                    } catch (Exception ex) {
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }
            // The key is the parsed number as a string, so a preference entry such as "01" would
            // not match its map key and no panel is made visible here.
            final View selectedView = this.keyboardViews.get(String.valueOf(intValue));
            if (selectedView != null) {
                selectedView.setVisibility(View.VISIBLE);
            }
        } else {
            // The translucent status bar correction is subtracted from the panel height once per
            // layout. firstShow stops it from being subtracted again on later shows.
            if (StringUtils.isTranslucentStatusBar() && this.firstShow) {
                this.keyboardPanelHeight -= this.statusBarHeight + 2 * this.statusBarHeight / 3;
                this.firstShow = false;
            }
            // Search layouts reveal the keyborad_id key panel on every show.
            this.showKeyboardView();
            if (this.keyboardPopup == null || !this.keyboardPopup.isShowing()) {
                // The search layout is anchored to the activity's search_button; when it is
                // missing the popup is not shown and the following update has no effect.
                final View currentFocus = this.activity.findViewById(R.id.search_button);
                if (this.keyboardPopup != null) {
                    int navBarHeight = 0;
                    if (StringUtils2.hasNavigationBar(this.activity) && StringUtils2.isNavigationBarVisible()) {
                        navBarHeight = StringUtils2.getNavigationBarHeight(this.activity);
                    }
                    if (currentFocus != null) {
                        this.keyboardPopup.showAtLocation(currentFocus, Gravity.TOP, 0, 0);
                    }
                    // Placed just below the status bar, with the navigation bar height taken off
                    // the panel height.
                    this.keyboardPopup.update(0, this.statusBarHeight, this.keyboardWidth, this.keyboardPanelHeight - navBarHeight);
                }
                // The host is told only when this call actually brings the popup up.
                if (this.activity instanceof AbstractTradeActivity) {
                    ((AbstractTradeActivity) this.activity).onShowSoftKeyboard();
                }
            }
            this.bindCodeEdit();
            (this.stockList = (CatchEventListView) this.keyboardPopup.getContentView().findViewById(R.id.stock_list)).setSelector(R.drawable.trade_list_button_background);
            this.stockList.setEventListener(new StockListEventListener(this));

            this.clearInput = (ImageView) this.keyboardPopup.getContentView().findViewById(R.id.clear_input);
            this.noDataLayout = (LinearLayout) this.keyboardPopup.getContentView().findViewById(R.id.no_data_layout);
            (this.cancelButton = (Button) this.keyboardPopup.getContentView().findViewById(R.id.cancle_btn)).setTag("back");
            this.cancelButton.setOnClickListener(this.exitClickListener);
            this.clearInput.setOnClickListener(this.clearClickListener);
        }
        // A null activity counts as an ordinary host; for the special hosts null params leave
        // their layout untouched.
        if (this.activity == null || (!(this.activity instanceof LoginActivity) && !(this.activity instanceof RepurchaseNormalEntrustPage) && !(this.activity instanceof RepurchaseNormalAddActivity))) {
            this.applyContainerParams((LinearLayout.LayoutParams) params);
        } else if (params != null) {
            ((AbstractTradeActivity) this.activity).mainLayout.setLayoutParams((ViewGroup.LayoutParams) params);
        }
        // History candidates are loaded or refreshed on every show.
        this.requestStockInfo();
    }

    /**
     * Does nothing when there is no container or no params.
     */
    private void applyContainerParams(final LinearLayout.LayoutParams layoutParams) {
        if (this.containerLayout != null && layoutParams != null) {
            this.containerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each popup is checked separately; any exception is printed and not rethrown.
     */
    public final void dismiss() {
        try {
            if (this.previewView != null && this.previewPopup.isShowing()) {
                this.previewPopup.dismiss();
            }
            if (this.keyboardPopup != null && this.keyboardPopup.isShowing()) {
                this.keyboardPopup.dismiss();
            }
            if (this.searchPopup != null) {
                if (this.searchPopup.isShowing()) {
                    this.searchPopup.dismiss();
                    // The pending hide is removed so it does not run against the dismissed search
                    // popup.
                    this.hideHandler.removeCallbacks(this.hideRunnable);
                }
                // Cleared even when it was not showing, so it is created anew when next needed.
                this.searchPopup = null;
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Dismisses every popup, undoes the resize that show2 made for the host type, clears the
     * search code and list, then calls onExitSoftBoard. A host that is not an
     * AbstractTradeActivity throws ClassCastException there, which is ignored.
     */
    public final void hideAndRestoreLayout() {
        this.dismiss();
        if (this.activity == null || !(this.activity instanceof LoginActivity)) {
            if (!(this.activity instanceof RepurchaseNormalEntrustPage) && !(this.activity instanceof RepurchaseNormalAddActivity)) {
                LinearLayout.LayoutParams layoutParams = null;
                if (this.containerLayout != null) {
                    // A fresh copy restores the container to its original height rather than
                    // contentHeight.
                    layoutParams = new LinearLayout.LayoutParams(this.containerParams.width, this.containerParams.height, this.containerParams.weight);
                    layoutParams.setMargins(this.containerParams.leftMargin, this.containerParams.topMargin, this.containerParams.rightMargin, this.containerParams.bottomMargin);
                    layoutParams.weight = this.containerParams.weight;
                }
                this.applyContainerParams(layoutParams);
            } else {
                final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ((AbstractTradeActivity) this.activity).mainLayout.getLayoutParams();
                // This gives the page its full height back.
                layoutParams2.height = LinearLayout.LayoutParams.MATCH_PARENT;
                ((AbstractTradeActivity) this.activity).mainLayout.setLayoutParams(layoutParams2);
            }
        } else if (this.savedMainParams != null) {
            ((AbstractTradeActivity) this.activity).mainLayout.setLayoutParams(this.savedMainParams);
            // Cleared so the next show2 saves the login layout's params again.
            this.savedMainParams = null;
        }
        if (this.codeEdit != null) {
            // Clearing the code field also reaches the text watcher added in bindCodeEdit.
            this.codeEdit.setText("");
        }
        if (this.stockList != null) {
            this.stockList.setAdapter(null);
        }
        try {
            if (this.activity != null) {
                ((AbstractTradeActivity) this.activity).onExitSoftBoard();
            }
        } catch (ClassCastException ex) {
        }
    }

    /**
     * Runs only when keyButtons is null, which is after construction or setKeyboardType. Futures
     * layouts get digits plus keys generated from the keyboard_futures preference; stock layouts
     * map 79 fixed view ids.
     */
    private void initKeyButtons() {
        if (this.keyButtons == null) {
            if (this.keyboardType == 2 || this.keyboardType == 3) {
                int count;
                if (this.futuresMap == null) {
                    // Entries look like "group:key-key-...", separated by commas
                    final String config = WinnerApplication2.getInstance()
                            .getPreferences().getString("keyboard_futures");
                    this.futuresMap = new HashMap<String, List<String>>();
                    // Example: "0:a-b-c,1:d-e-f-g-h-i" gives group "0" three keys and group "1"
                    // six, count 9. Entries without a colon are skipped; a repeated group replaces
                    // the earlier list, yet both lists are counted.
                    final String[] entries = config.split(",");
                    count = 0;
                    for (int i = 0; i < entries.length; ++i) {
                        final int index = entries[i].indexOf(":");
                        if (index != -1) {
                            final String group = entries[i].substring(0, index);
                            final String[] values = entries[i].substring(index + 1)
                                    .split("-");
                            final List<String> list = new ArrayList<String>();
                            for (final String value : values) {
                                list.add(value);
                            }
                            this.futuresMap.put(group, list);
                            count += list.size();
                        }
                    }
                } else {
                    // When the map is already parsed the count is taken from its values again.
                    count = 0;
                    for (final List<String> list : this.futuresMap.values()) {
                        count += list.size();
                    }
                }
                this.futuresCount = count;
                // At least 40 slots are reserved. Example: 9 keys give futuresCount 40 and an
                // array of 59 buttons.
                if (this.futuresCount <= 40) {
                    this.futuresCount = 40;
                }
                this.keyButtons = new Button[19 + this.futuresCount];
                this.keyButtons[0] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_0);
                this.keyButtons[1] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_1);
                this.keyButtons[2] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_2);
                this.keyButtons[3] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_3);
                this.keyButtons[4] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_4);
                this.keyButtons[5] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_5);
                this.keyButtons[6] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_6);
                this.keyButtons[7] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_7);
                this.keyButtons[8] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_8);
                this.keyButtons[9] = (Button) this.keyboardView
                        .findViewById(R.id.futures_num_9);
                LinearLayout linearLayout = null;
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.0f;
                layoutParams.setMargins(5, 5, 5, 5);
                int buttonIndex = 10;
                // Groups "0" to "3" become button rows; keys of any other group are counted but
                // never placed.
                for (int group = 0; group < 4; ++group) {
                    final List<String> groupKeys = this.futuresMap.get(String
                            .valueOf(group));
                    if (groupKeys != null) {
                        // More than five keys are split over two rows
                        final int firstRowCount = (groupKeys.size() <= 5) ? groupKeys.size()
                                : ((groupKeys.size() + 1) / 2);
                        final int secondRowId;
                        switch (group) {
                            case 1: {
                                linearLayout = (LinearLayout) this.keyboardView
                                        .findViewById(R.id.linearLayout_futures_zz_first);
                                secondRowId = R.id.linearLayout_futures_zz_second;
                                break;
                            }
                            case 2: {
                                linearLayout = (LinearLayout) this.keyboardView
                                        .findViewById(R.id.linearLayout_futures_sh_first);
                                secondRowId = R.id.linearLayout_futures_sh_second;
                                break;
                            }
                            case 3: {
                                linearLayout = (LinearLayout) this.keyboardView
                                        .findViewById(R.id.linearLayout_futures_zj_first);
                                secondRowId = R.id.linearLayout_futures_zj_second;
                                break;
                            }
                            default: {
                                linearLayout = (LinearLayout) this.keyboardView
                                        .findViewById(R.id.linearLayout_futures_dl_first);
                                secondRowId = R.id.linearLayout_futures_dl_second;
                                break;
                            }
                        }
                        final LinearLayout linearLayout2 = (LinearLayout) this.keyboardView
                                .findViewById(secondRowId);
                        for (int col = 0; col < firstRowCount; ++col, ++buttonIndex) {
                            (this.keyButtons[buttonIndex] = new Button(this.activity))
                                    .setText(groupKeys.get(col));
                            final Drawable drawable = WinnerApplication2.getInstance().getContext().getResources().getDrawable(R.drawable.keyboard_but_a);
                            this.keyButtons[buttonIndex].setBackgroundDrawable(drawable);
                            // All generated keys share one params object with weight 1, so each
                            // row splits its width evenly.
                            linearLayout.addView(this.keyButtons[buttonIndex], layoutParams);
                        }
                        for (int col = firstRowCount; col < groupKeys.size(); ++col, ++buttonIndex) {
                            (this.keyButtons[buttonIndex] = new Button(this.activity)).setText(groupKeys.get(col));
                            final Drawable drawable = this.activity.getResources().getDrawable(R.drawable.keyboard_but_a);
                            this.keyButtons[buttonIndex].setBackgroundDrawable(drawable);
                            linearLayout2.addView(this.keyButtons[buttonIndex], layoutParams);
                        }
                    }
                }
                // These fixed keys follow the generated slot range, so their indices move with
                // futuresCount.
                this.keyButtons[10 + this.futuresCount] = (Button) this.keyboardView.findViewById(R.id.futures_name_dl);
                this.keyButtons[11 + this.futuresCount] = (Button) this.keyboardView.findViewById(R.id.futures_name_zz);
                this.keyButtons[12 + this.futuresCount] = (Button) this.keyboardView.findViewById(R.id.futures_name_sh);
                this.keyButtons[13 + this.futuresCount] = (Button) this.keyboardView.findViewById(R.id.futures_name_zj);
                this.keyButtons[14 + this.futuresCount] = (Button) this.keyboardView.findViewById(R.id.futures_exit);
                this.futuresDeleteButton = (ImageButton) this.keyboardView.findViewById(R.id.futures_delete);
                this.futuresOkButton = (ImageButton) this.keyboardView.findViewById(R.id.futures_ok);
                this.keyButtons[18 + this.futuresCount] = (Button) this.keyboardView.findViewById(R.id.futures_point);
            } else {
                // Stock layout indices: 0-9 digits, 10 point, 11-14 code prefixes, 15-50 eng 0-9
                // and a-z, 51 space, 52 case, 53 and 57 and 74 mode switches, 54 and 58 and 75
                // exit or hide, 55 and 59 and 76 enter, 56 and 60 and 77 delete, 61 and 62 extra
                // number keys, 63-72 digital digits, 73 digital 00, 78 digital point.
                // setKeyListeners depends on this order.
                this.keyButtons = new Button[79];
                this.keyButtons[0] = (Button) this.keyboardView.findViewById(R.id.num_0);
                this.keyButtons[1] = (Button) this.keyboardView.findViewById(R.id.num_1);
                this.keyButtons[2] = (Button) this.keyboardView.findViewById(R.id.num_2);
                this.keyButtons[3] = (Button) this.keyboardView.findViewById(R.id.num_3);
                this.keyButtons[4] = (Button) this.keyboardView.findViewById(R.id.num_4);
                this.keyButtons[5] = (Button) this.keyboardView.findViewById(R.id.num_5);
                this.keyButtons[6] = (Button) this.keyboardView.findViewById(R.id.num_6);
                this.keyButtons[7] = (Button) this.keyboardView.findViewById(R.id.num_7);
                this.keyButtons[8] = (Button) this.keyboardView.findViewById(R.id.num_8);
                this.keyButtons[9] = (Button) this.keyboardView.findViewById(R.id.num_9);
                this.keyButtons[10] = (Button) this.keyboardView
                        .findViewById(R.id.num_point);
                this.keyButtons[11] = (Button) this.keyboardView
                        .findViewById(R.id.num_600);
                this.keyButtons[12] = (Button) this.keyboardView
                        .findViewById(R.id.num_601);
                this.keyButtons[13] = (Button) this.keyboardView
                        .findViewById(R.id.num_002);
                this.keyButtons[14] = (Button) this.keyboardView
                        .findViewById(R.id.num_300);
                this.keyButtons[15] = (Button) this.keyboardView
                        .findViewById(R.id.eng_0);
                this.keyButtons[16] = (Button) this.keyboardView
                        .findViewById(R.id.eng_1);
                this.keyButtons[17] = (Button) this.keyboardView
                        .findViewById(R.id.eng_2);
                this.keyButtons[18] = (Button) this.keyboardView
                        .findViewById(R.id.eng_3);
                this.keyButtons[19] = (Button) this.keyboardView
                        .findViewById(R.id.eng_4);
                this.keyButtons[20] = (Button) this.keyboardView
                        .findViewById(R.id.eng_5);
                this.keyButtons[21] = (Button) this.keyboardView
                        .findViewById(R.id.eng_6);
                this.keyButtons[22] = (Button) this.keyboardView
                        .findViewById(R.id.eng_7);
                this.keyButtons[23] = (Button) this.keyboardView
                        .findViewById(R.id.eng_8);
                this.keyButtons[24] = (Button) this.keyboardView
                        .findViewById(R.id.eng_9);
                this.keyButtons[25] = (Button) this.keyboardView
                        .findViewById(R.id.eng_a);
                this.keyButtons[26] = (Button) this.keyboardView
                        .findViewById(R.id.eng_b);
                this.keyButtons[27] = (Button) this.keyboardView
                        .findViewById(R.id.eng_c);
                this.keyButtons[28] = (Button) this.keyboardView
                        .findViewById(R.id.eng_d);
                this.keyButtons[29] = (Button) this.keyboardView
                        .findViewById(R.id.eng_e);
                this.keyButtons[30] = (Button) this.keyboardView
                        .findViewById(R.id.eng_f);
                this.keyButtons[31] = (Button) this.keyboardView
                        .findViewById(R.id.eng_g);
                this.keyButtons[32] = (Button) this.keyboardView
                        .findViewById(R.id.eng_h);
                this.keyButtons[33] = (Button) this.keyboardView
                        .findViewById(R.id.eng_i);
                this.keyButtons[34] = (Button) this.keyboardView
                        .findViewById(R.id.eng_j);
                this.keyButtons[35] = (Button) this.keyboardView
                        .findViewById(R.id.eng_k);
                this.keyButtons[36] = (Button) this.keyboardView
                        .findViewById(R.id.eng_l);
                this.keyButtons[37] = (Button) this.keyboardView
                        .findViewById(R.id.eng_m);
                this.keyButtons[38] = (Button) this.keyboardView
                        .findViewById(R.id.eng_n);
                this.keyButtons[39] = (Button) this.keyboardView
                        .findViewById(R.id.eng_o);
                this.keyButtons[40] = (Button) this.keyboardView
                        .findViewById(R.id.eng_p);
                this.keyButtons[41] = (Button) this.keyboardView
                        .findViewById(R.id.eng_q);
                this.keyButtons[42] = (Button) this.keyboardView
                        .findViewById(R.id.eng_r);
                this.keyButtons[43] = (Button) this.keyboardView
                        .findViewById(R.id.eng_s);
                this.keyButtons[44] = (Button) this.keyboardView
                        .findViewById(R.id.eng_t);
                this.keyButtons[45] = (Button) this.keyboardView
                        .findViewById(R.id.eng_u);
                this.keyButtons[46] = (Button) this.keyboardView
                        .findViewById(R.id.eng_v);
                this.keyButtons[47] = (Button) this.keyboardView
                        .findViewById(R.id.eng_w);
                this.keyButtons[48] = (Button) this.keyboardView
                        .findViewById(R.id.eng_x);
                this.keyButtons[49] = (Button) this.keyboardView
                        .findViewById(R.id.eng_y);
                this.keyButtons[50] = (Button) this.keyboardView
                        .findViewById(R.id.eng_z);
                this.keyButtons[51] = (Button) this.keyboardView
                        .findViewById(R.id.eng_blank_space);
                this.keyButtons[52] = (Button) this.keyboardView
                        .findViewById(R.id.eng_changecase);
                this.keyButtons[53] = (Button) this.keyboardView
                        .findViewById(R.id.eng_123);
                this.keyButtons[54] = (Button) this.keyboardView
                        .findViewById(R.id.eng_exit);
                this.keyButtons[55] = (Button) this.keyboardView
                        .findViewById(R.id.eng_enter);
                this.keyButtons[56] = (Button) this.keyboardView
                        .findViewById(R.id.eng_del);
                this.keyButtons[57] = (Button) this.keyboardView
                        .findViewById(R.id.num_abc);
                this.keyButtons[58] = (Button) this.keyboardView
                        .findViewById(R.id.num_hide);
                this.keyButtons[59] = (Button) this.keyboardView
                        .findViewById(R.id.num_enter);
                this.keyButtons[60] = (Button) this.keyboardView
                        .findViewById(R.id.num_del);
                this.keyButtons[61] = (Button) this.keyboardView
                        .findViewById(R.id.num_if);
                this.keyButtons[62] = (Button) this.keyboardView
                        .findViewById(R.id.num_00);
                this.keyButtons[63] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_0);
                this.keyButtons[64] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_1);
                this.keyButtons[65] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_2);
                this.keyButtons[66] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_3);
                this.keyButtons[67] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_4);
                this.keyButtons[68] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_5);
                this.keyButtons[69] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_6);
                this.keyButtons[70] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_7);
                this.keyButtons[71] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_8);
                this.keyButtons[72] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_9);
                this.keyButtons[73] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_00);
                this.keyButtons[74] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_abc);
                this.keyButtons[75] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_hide);
                this.keyButtons[76] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_enter);
                this.keyButtons[77] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_del);
                this.keyButtons[78] = (Button) this.keyboardView
                        .findViewById(R.id.digital_num_point);
                // The panel map is built only for stock layouts; for futures layouts it stays as
                // it was, so getCurrentKeyboardType falls back to keyboardTypes.
                this.initKeyboardViews();
                this.showSelectedKeyboard();
                for (final String key : this.keyboardViews.keySet()) {
                    this.keyboardViews.get(key).setOnTouchListener(this.keyTouchListener);
                }
            }
        }
    }

    /**
     * Turning the drawing cache off then on discards a stale cache so the rebuilt one shows the
     * key's current look. The bitmap is copied so the preview keeps its own image. Any exception,
     * such as a view that yields no cache, returns null.
     */
    private Drawable captureViewDrawable(final View view) {
        Drawable bitmapDrawable = null;
        try {
            view.setDrawingCacheEnabled(false);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            this.drawingCache = Bitmap.createBitmap(view.getDrawingCache());
            if (!this.drawingCache.isRecycled()) {
                bitmapDrawable = new BitmapDrawable(this.activity.getResources(), this.drawingCache);
            }
        } catch (Exception ex) {
        }
        return bitmapDrawable;
    }

    /**
     * Futures layouts: digits type their label, generated keys use the futures key listener, tabs
     * switch groups, plus exit, delete, OK and point. Stock layouts: every character key types its
     * label and the special keys get their own roles. Finally every non-null button gets the
     * press-preview touch listener.
     */
    private void setKeyListeners() {
        if (this.keyboardType == 2 || this.keyboardType == 3) {
            for (int i = 0; i < 10 + this.futuresCount; ++i) {
                // Generated slots beyond the real key count are null and are skipped.
                if (this.keyButtons[i] != null) {
                    View.OnClickListener onClickListener;
                    if (i >= 10) {
                        onClickListener = this.futuresKeyListener;
                    } else {
                        onClickListener = this.digitClickListener;
                    }
                    this.keyButtons[i].setOnClickListener(onClickListener);
                }
            }
            this.keyButtons[10 + this.futuresCount]
                    .setOnClickListener(this.futuresNameClickListener);
            this.keyButtons[11 + this.futuresCount]
                    .setOnClickListener(this.futuresNameClickListener);
            this.keyButtons[12 + this.futuresCount]
                    .setOnClickListener(this.futuresNameClickListener);
            this.keyButtons[13 + this.futuresCount]
                    .setOnClickListener(this.futuresNameClickListener);
            this.keyButtons[14 + this.futuresCount]
                    .setOnClickListener(this.exitClickListener);
            this.futuresDeleteButton.setOnClickListener(this.deleteClickListener);
            this.futuresDeleteButton
                    .setOnLongClickListener(this.deleteLongClickListener);
            this.futuresOkButton.setOnClickListener(this.enterClickListener);
            this.keyButtons[18 + this.futuresCount]
                    .setOnClickListener(this.pointClickListener);
            this.futuresDeleteButton.setOnTouchListener(this.previewTouchListener);
            this.futuresOkButton.setOnTouchListener(this.previewTouchListener);
        } else {
            // Slots 0 to 50 cover the digits, point, prefix keys and all letters. The stock branch
            // has no null checks, so each stock layout must contain all 79 ids or this throws
            // NullPointerException.
            for (int j = 0; j <= 50; ++j) {
                this.keyButtons[j].setOnClickListener(this.digitClickListener);
            }
            for (int k = 63; k <= 72; ++k) {
                this.keyButtons[k].setOnClickListener(this.digitClickListener);
            }
            this.keyButtons[51].setOnClickListener(this.spaceClickListener);
            this.keyButtons[52].setOnClickListener(this.caseClickListener);
            this.keyButtons[61].setOnClickListener(this.digitClickListener);
            this.keyButtons[62].setOnClickListener(this.digitClickListener);
            this.keyButtons[73].setOnClickListener(this.digitClickListener);
            this.keyButtons[54].setOnClickListener(this.exitClickListener);
            this.keyButtons[58].setOnClickListener(this.exitClickListener);
            this.keyButtons[75].setOnClickListener(this.exitClickListener);
            this.keyButtons[78].setOnClickListener(this.digitClickListener);
            this.keyButtons[55].setOnClickListener(this.enterClickListener);
            this.keyButtons[59].setOnClickListener(this.enterClickListener);
            this.keyButtons[76].setOnClickListener(this.enterClickListener);
            this.keyButtons[56] .setOnLongClickListener(this.deleteLongClickListener);
            this.keyButtons[60].setOnLongClickListener(this.deleteLongClickListener);
            this.keyButtons[56].setOnClickListener(this.deleteClickListener);
            this.keyButtons[60].setOnClickListener(this.deleteClickListener);
            this.keyButtons[77].setOnClickListener(this.deleteClickListener);
            this.keyButtons[77].setOnLongClickListener(this.deleteLongClickListener);
            this.keyButtons[53].setOnClickListener(this.switchModeListener);
            this.keyButtons[57].setOnClickListener(this.switchModeListener);
            this.keyButtons[74].setOnClickListener(this.switchModeListener);
        }
        // Runs after the click listeners so every key, including delete and OK in the futures
        // layouts, shows a press preview.
        for (final Button button : this.keyButtons) {
            if (button != null) {
                button.setOnTouchListener(this.previewTouchListener);
            }
        }
    }

    final void dismissPreview() {
        if (this.previewPopup != null && this.previewPopup.isShowing()) {
            this.previewPopup.dismiss();
        }
    }

    /**
     * Makes the keyborad_id key panel of the inflated layout visible.
     */
    final void showKeyboardView() {
        this.keyboardView.findViewById(R.id.keyborad_id).setVisibility(View.VISIBLE);
    }

    /**
     * With an adapter already present it only schedules a refresh: the pending what 1 message is
     * replaced, so rapid calls end in one refresh 300 ms after the last. Otherwise it rebuilds the
     * history candidate list and requests their quotes.
     */
    final void requestStockInfo() {
        if (this.candidateAdapter != null) {
            this.messageHandler.removeMessages(1);
            final Message message = Message.obtain();
            message.what = 1;
            message.obj = 1;
            this.messageHandler.sendMessageDelayed(message, 300L);
            return;
        }
        this.loading = true;
        this.stockItemList.clear();
        // Example: history A, B, C is walked from the end, giving candidates C, B, A. Entries that
        // do not parse are skipped.
        final ArrayList<String> history = WinnerApplication2.getInstance().getSettingsStore().getSearchHistory();
        final ArrayList<Identifier> list = new ArrayList<Identifier>();
        // No request is made when the history is null or empty; the cleared list then stays empty.
        if (history != null && history.size() > 0) {
            for (int i = history.size() - 1; i >= 0; --i) {
                final Identifier identifier = StringUtils.parseStockCode(history.get(i));
                if (identifier != null) {
                    list.add(identifier);
                    final CandidateItem item = new CandidateItem(this);
                    item.identifier = identifier;
                    this.stockItemList.add(item);
                }
            }
            // Replies for the parsed identifiers are delivered to messageHandler.
            TradeRequests.requestQuotes(list, new byte[]{1, -48}, this.messageHandler, null);
        }
    }

    /**
     * Both popups must have been created, by a show2 and a first key preview, or dismiss throws
     * NullPointerException; afterwards the board cannot be shown again without setKeyboardType
     * rebuilding it.
     */
    public final void release() {
        this.keyboardPopup.dismiss();
        this.previewPopup.dismiss();
        this.keyboardPopup = null;
        this.previewPopup = null;
        this.hideRunnable = null;
    }

    /**
     * Hides the key panel only when it is visible. setFocusable(false) drops the code field's
     * current focus, and setFocusableInTouchMode(true) makes it focusable again, so a later touch
     * can focus it. Needs keyboardView and codeEdit to be bound.
     */
    static void leaveSpecialKeyboard(final MySoftKeyBoard board) {
        final View view = board.keyboardView.findViewById(R.id.keyborad_id);
        if (view.getVisibility() != View.GONE) {
            board.codeEdit.setFocusable(false);
            board.codeEdit.setFocusableInTouchMode(true);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true and shows the matching site in a dialog when the command equals one of the two
     * help literals, otherwise false. Example: ".help.site.quote" shows "quote_site: " followed by
     * quoteSite; a null site prints as "null".
     */
    static boolean showSiteInfo(final MySoftKeyBoard board, final String command) {
        StringBuilder builder;
        String site;
        if (command.equals(".help.site.trade")) {
            builder = new StringBuilder("trade_site: ");
            site = WinnerApplication2.tradeSite;
        } else {
            if (!command.equals(".help.site.quote")) {
                return false;
            }
            builder = new StringBuilder("quote_site: ");
            site = WinnerApplication2.quoteSite;
        }
        board.showSiteDialog(builder.append(site).toString());
        return true;
    }

    /**
     * Debounces search text: each call replaces the pending what -2 message, so typing "6", "60"
     * and "600" within 300 ms delivers only "600".
     */
    static void postSearch(final MySoftKeyBoard board, final String text) {
        synchronized (board.pendingMessages) {
            board.hideHandler.removeMessages(-2);
            final Message message = Message.obtain();
            message.what = -2;
            message.obj = text;
            board.hideHandler.sendMessageDelayed(message, 300L);
        }
    }

    /**
     * Builds a popup above the pressed key showing a captured image of it. The panel height is
     * measured once per board and cached in previewHeight.
     */
    static void showKeyPreview(final MySoftKeyBoard board, final View view) {
        board.dismissPreview();
        view.getLeft();
        if (board.previewHeight == 0) {
            View contentView;
            int panelId;
            if (board.keyboardType == 2) {
                contentView = board.keyboardPopup.getContentView();
                panelId = R.id.keyboard_futures;
            } else if (board.keyboardType == 3) {
                contentView = board.keyboardPopup.getContentView();
                panelId = R.id.keyborad_futures_id;
            } else {
                contentView = board.keyboardPopup.getContentView();
                panelId = R.id.keyborad_id;
            }
            board.previewHeight = contentView.findViewById(panelId).getHeight();
        }
        final View parent = (View) view.getParent();
        if (parent.getId() == R.id.a_line_layout) {
            parent.getParent();
        } else if (parent.getId() == R.id.z_line_layout) {
            parent.getParent();
        } else if (parent.getId() == R.id.linearLayout_futures_dl_first
                || parent.getId() == R.id.linearLayout_futures_dl_second
                || parent.getId() == R.id.linearLayout_futures_zz_first
                || parent.getId() == R.id.linearLayout_futures_zz_second
                || parent.getId() == R.id.linearLayout_futures_sh_first
                || parent.getId() == R.id.linearLayout_futures_sh_second) {
            if (parent.getId() == R.id.linearLayout_futures_zz_first
                    || parent.getId() == R.id.linearLayout_futures_dl_second
                    || parent.getId() == R.id.linearLayout_futures_zz_second
                    || parent.getId() == R.id.linearLayout_futures_sh_second) {
                final DisplayMetrics metrics = new DisplayMetrics();
                board.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final float density = metrics.density;
            }
            parent.getParent();
        }
        // The preview is a little larger than the pressed key
        int previewWidth = view.getWidth() * 6 / 5;
        // Example: a 100 by 120 key gives a 120 by 160 preview.
        final int previewHeight = view.getHeight() * 4 / 3;
        // The preview popup and its view are created on first use and reused for later presses.
        if (board.previewView == null) {
            final View itemView = board.activity.getLayoutInflater().inflate(R.layout.keyboard_presspriview_item, null);
            board.previewView = itemView.findViewById(R.id.title_text);
            board.previewPopup = new PopupWindow(itemView);
        }
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int width = view.getWidth();
        final Drawable drawable = board.captureViewDrawable(view);
        // When capture fails the preview keeps the previous image.
        if (drawable != null) {
            board.previewView.setBackgroundDrawable(drawable);
        }
        try {
            // The coordinates are absolute screen positions.
            board.previewPopup.showAtLocation(board.activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, location[0], location[1]);
            // The width is capped before centering. Example: a 1000 px key on a 1080 px screen
            // gives 1080, shifted left by 40.
            if (previewWidth > board.screenWidth) {
                previewWidth = board.screenWidth;
            }
            // Centered over the key and moved up by its own height. Example: key at x 200, y 1500,
            // width 100, preview 120 by 160 gives x 190, y 1340.
            location[0] -= (previewWidth - width) / 2;
            final DisplayMetrics metrics = new DisplayMetrics();
            board.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            board.previewPopup.update(location[0], location[1] - previewHeight, previewWidth, previewHeight);
        } catch (RuntimeException ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Builds one map per candidate holding codeAndName and, under "exist", the string form of
     * hasStock for its identifier. A null codeAndName throws NullPointerException.
     */
    static ArrayList<Map<String, String>> toAdapterItems(final CandidateItem[] items) {
        final ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < items.length; i++) {
            final Map<String, String> map = new HashMap<String, String>();
            final String[] parts = items[i].codeAndName.split(separator);
            // split drops trailing empty strings, so a codeAndName made only of separators gives
            // no parts and no "exist" entry.
            if (parts != null && parts.length > 0) {
                map.put("exist", "" + WinnerApplication2.getInstance().getSettingsStore().hasStock(items[i].identifier));
            }
            map.put("codeAndName", items[i].codeAndName);
            list.add(map);
        }
        return list;
    }

    /**
     * A null or empty code does nothing. An unknown stock shows a long toast.
     * Otherwise the holding goes to the callback and the board is dismissed, even when there is no
     * callback.
     */
    static void selectCandidate(final MySoftKeyBoard board, final String code, final TokenPacket stock) {
        if (code != null) {
            if (code.length() == 0) {
                return;
            }
            if (stock == null) {
                final String message = "\u4ee3\u7801" + code + "\u4e0d\u5b58\u5728!";
                Toast.makeText(board.activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            // A new Holding is built on each selection from the packet and its stock name.
            board.selectedModel = new Holding();
            board.selectedModel.setProduct(stock);
            board.selectedModel.setStockName(stock.getStockName());
            if (board.selectionCallback != null) {
                // The candidate list is reset before the callback receives the holding.
                WinnerApplication2.getInstance().setCandidateList((List) null);
                board.selectionCallback.onOpen(board.activity, board.selectedModel);
            }
            board.dismiss();
        }
    }

    /**
     * Inserts the key text over the current selection of the target EditText, after checking it
     * against the field's input type; a target that is not an EditText is ignored.
     */
    static void appendInput(final MySoftKeyBoard board, final String input) {
        Logger.log("input......");
        View currentFocus = board.activity.getCurrentFocus();
        if (board.useKeyboardEdit) {
            currentFocus = board.codeEdit;
        }
        if (currentFocus != null && currentFocus instanceof EditText) {
            try {
                final EditText editText = (EditText) currentFocus;
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                // A selection dragged backwards has start after end, so they are swapped first.
                if (selectionStart > selectionEnd) {
                    final int swap = selectionStart;
                    selectionStart = selectionEnd;
                    selectionEnd = swap;
                }
                // Number fields accept digits only, decimal fields one point, phone fields no point
                if (editText.getInputType() != (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) && editText.getInputType() != InputType.TYPE_CLASS_NUMBER) {
                    if (editText.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                        // Only the first character is checked, so multi-character keys such as
                        // "00" or "600" pass on their first character. Example: a decimal field
                        // holding "12.5" rejects "."; empty input throws on charAt and is caught
                        // below.
                        final char charAt = input.charAt(0);
                        if (charAt == '.') {
                            if (editText.getText().toString().contains(".")) {
                                return;
                            }
                        } else {
                            if (charAt < '0') {
                                return;
                            }
                            if (charAt > '9') {
                                return;
                            }
                        }
                    } else if (editText.getInputType() == InputType.TYPE_CLASS_PHONE && input.charAt(0) == '.') {
                        return;
                    }
                } else {
                    final char charAt = input.charAt(0);
                    if (charAt < '0') {
                        return;
                    }
                    if (charAt > '9') {
                        return;
                    }
                }
                final String current = editText.getText().toString();
                // Example: text "1234" with selection 1 to 3 and input "9" becomes "194".
                final String replaced = current.substring(0, selectionStart) + input + current.substring(selectionEnd);
                final String previous = editText.getText().toString();
                editText.setText(replaced);
                // The cursor goes to the end of the text, not just after the inserted part.
                editText.setSelection(editText.getText().toString().length());
                if (board.useKeyboardEdit && previous.length() != 0) {
                    board.stockList.getAdapter();
                    return;
                }
            } catch (Exception ex) {
                ThrowableExtension.printStackTrace(ex);
            }
        }
    }

    /**
     * Resets the four exchange tabs to the normal background with white text, marks the chosen one
     * with no background and black text, and sets the key area's background for that group. Index
     * 0 to 3 matches dl, zz, sh, zj, the same order as the rows in initKeyButtons.
     */
    static void showFuturesGroup(final MySoftKeyBoard board, final int index) {
        final Drawable drawable = board.activity.getResources().getDrawable(R.drawable.s_keyboard_btn_b1);
        board.keyboardPopup.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(drawable);
        board.keyboardPopup.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(drawable);
        board.keyboardPopup.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(drawable);
        board.keyboardPopup.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(drawable);
        ((Button) board.keyboardPopup.getContentView().findViewById(R.id.futures_name_dl)).setTextColor(Color.WHITE);
        ((Button) board.keyboardPopup.getContentView().findViewById(R.id.futures_name_zz)).setTextColor(Color.WHITE);
        ((Button) board.keyboardPopup.getContentView().findViewById(R.id.futures_name_sh)).setTextColor(Color.WHITE);
        ((Button) board.keyboardPopup.getContentView().findViewById(R.id.futures_name_zj)).setTextColor(Color.WHITE);
        int backgroundId = 0;
        View contentView;
        int tabId;
        switch (index) {
            case 0:
                backgroundId = R.drawable.keyboard_dalian;
                board.keyboardPopup.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(null);
                contentView = board.keyboardPopup.getContentView();
                tabId = R.id.futures_name_dl;
                ((Button) contentView.findViewById(tabId)).setTextColor(Color.BLACK);
                break;
            case 1:
                backgroundId = R.drawable.keyboard_zhengzhuo;
                board.keyboardPopup.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(null);
                contentView = board.keyboardPopup.getContentView();
                tabId = R.id.futures_name_zz;
                ((Button) contentView.findViewById(tabId)).setTextColor(Color.BLACK);
                break;
            case 2:
                backgroundId = R.drawable.keyboard_shanghai;
                board.keyboardPopup.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(null);
                contentView = board.keyboardPopup.getContentView();
                tabId = R.id.futures_name_sh;
                ((Button) contentView.findViewById(tabId)).setTextColor(Color.BLACK);
                break;
            case 3:
                backgroundId = R.drawable.keyboard_zjsuo;
                board.keyboardPopup.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(null);
                contentView = board.keyboardPopup.getContentView();
                tabId = R.id.futures_name_zj;
                ((Button) contentView.findViewById(tabId)).setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
        // Any other index leaves backgroundId at 0, for which getDrawable throws
        // Resources.NotFoundException after the tabs were already reset.
        board.keyboardPopup.getContentView().findViewById(R.id.futures_keyboard_input)
                .setBackgroundDrawable(board.activity.getResources().getDrawable(backgroundId));
    }
}
