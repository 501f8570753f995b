/*
 * Builds the trade home page as a vertical list of collapsible sections, one per configured
 * top-level menu group that ends up with at least one child. buildGrid picks each section's icon
 * from its id or title and collects its children either from fixed lists or from the config
 * manager's mid and sub menus. It then wires the title row and check box so that checking the box
 * hands off to WidgetCheckedListener, which later calls back into the button factories here to
 * fill the section's grid. setTradeItems and setCategory must be called before buildGrid, and
 * every button shares one click listener and carries its jump data as a Bundle tag.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.TradeMenuClickListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.NineCaseHomeView;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited activity and items; items must have a first entry, since its quantity is
 * read for every child created below.
 */
public class TradeShowWidget extends NineCaseHomeView {
    /**
     * Top-level menu groups, each a candidate section; buildGrid reads them by index and also
     * copies their group names into a parallel list used for spacing.
     */
    protected List<ConfigValue> tradeItems;
    /**
     * Menu category passed to every config manager lookup; the value margin is also what lets
     * group 1-21-80 appear, and it must be non-null when that group is present because equals is
     * called on it.
     */
    protected String category;
    /**
     * Counts sections that got children, giving each a 1-based number that ends up under menuLines
     * in its buttons' bundles; it is only ever incremented, so a second buildGrid call continues
     * from the last number.
     */
    private int widgetCount = 0;

    /**
     * One listener instance shared by every button that createButton and createDetailedButton
     * make.
     */
    TradeMenuClickListener clickListener = new TradeMenuClickListener(new WidgetClickListener(this));

    public TradeShowWidget(Activity activity) {
        super(activity);
    }

    /**
     * Adds one inflated section per trade item to parentView, in list order. parentView must hand
     * LinearLayout.LayoutParams to views added without params, because the margin code below casts
     * to that type.
     */
    @Override
    @SuppressLint("InflateParams")
	public void buildGrid(ViewGroup parentView) {
        LayoutInflater mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Group names parallel to tradeItems by index, with null turned into the empty string so
        // the spacing checks can call equals on them. Skipped items keep their slot, so a section
        // is compared with the item just before it in the list even if that item showed nothing.
        List<String> groupLines = new ArrayList<String>();
        for (int i = 0; i < tradeItems.size(); i++) {
            String line = tradeItems.get(i).group;
            if (line == null) {
                line = "";
            }
            groupLines.add(line);
        }
        // 遍历根结点与子节点这两层
        for (int p = 0; p < tradeItems.size(); p++) {
            ConfigValue p_tree = tradeItems.get(p);

            String groupId = p_tree.id;
            String groupTitle = p_tree.title;
            String pageId = p_tree.id;
            // These three groups never become sections, whatever their title.
            if ("1-21-4".equals(groupId) || "1-21-9-1".equals(groupId) || "1-21-6".equals(groupId)) {
                continue;
            }

            // Inflated with no parent, so the container gets its layout params from parentView
            // when it is added below.
            ViewGroup widgetContainer = (ViewGroup) mInflater.inflate(R.layout.show_widget, null);

            TextView titleTextView = (TextView) widgetContainer
                    .findViewById(R.id.trade_textview);
            // Default icon; it stays for any branch below that sets none, such as the 泉友利 group.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.trade_home_show_widget);
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    null, null);

            // The chain below is tested in order and the first matching id or title wins, so a
            // group whose id and title both match takes the earlier test. Branches that add
            // children here bypass the config lookup further down, and a continue drops the group
            // with no section.
            ArrayList<WidgetItem> childList = new ArrayList<WidgetItem>();
            if (pageId.equals("1-21-30-1-1")) {
                continue;
            } else if (pageId.equals("1-21-59")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_fund);
            } else if (pageId.equals("1-21-5")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_fund);
            } else if (groupTitle.equals("理财")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_finance);
            } else if (groupTitle.equals("债券")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_bond);
            } else if (pageId.equals("1-21-9-2")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_financing);
            } else if (pageId.equals("1-21-9-3")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_margin);
            } else if (pageId.equals("1-21-39")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_ah_connect);
                // Both connect sections get a fixed set of six children with indices 0 to 5,
                // instead of children from the menu config. Every child carries the account type
                // of the page's grid (its cells' quantity), as every button of the page does.
                WidgetItem widgetItem = new WidgetItem(this, p_tree.id, "买入",
                        (this.items.get(0).getQuantity()), 0);
                childList.add(widgetItem);
                WidgetItem widgetItem1 = new WidgetItem(this, p_tree.id, "卖出",
                        (this.items.get(0).getQuantity()), 1);
                childList.add(widgetItem1);
                WidgetItem widgetItem2 = new WidgetItem(this, p_tree.id, "撤单",
                        (this.items.get(0).getQuantity()), 2);
                childList.add(widgetItem2);
                WidgetItem widgetItem3 = new WidgetItem(this, p_tree.id, "持仓",
                        (this.items.get(0).getQuantity()), 3);
                childList.add(widgetItem3);
                WidgetItem widgetItem4 = new WidgetItem(this, p_tree.id, "查询",
                        (this.items.get(0).getQuantity()), 4);
                childList.add(widgetItem4);
                WidgetItem widgetItem5 = new WidgetItem(this, p_tree.id, "其他",
                        (this.items.get(0).getQuantity()), 5);
                childList.add(widgetItem5);

            } else if (pageId.equals("1-21-58")) {
                drawable = activity.getResources().getDrawable(R.drawable.mi_shengangtong);
                WidgetItem widgetItem = new WidgetItem(this, p_tree.id, "买入",
                        (this.items.get(0).getQuantity()), 0);
                childList.add(widgetItem);
                WidgetItem widgetItem1 = new WidgetItem(this, p_tree.id, "卖出",
                        (this.items.get(0).getQuantity()), 1);
                childList.add(widgetItem1);
                WidgetItem widgetItem2 = new WidgetItem(this, p_tree.id, "撤单",
                        (this.items.get(0).getQuantity()), 2);
                childList.add(widgetItem2);
                WidgetItem widgetItem3 = new WidgetItem(this, p_tree.id, "持仓",
                        (this.items.get(0).getQuantity()), 3);
                childList.add(widgetItem3);
                WidgetItem widgetItem4 = new WidgetItem(this, p_tree.id, "查询",
                        (this.items.get(0).getQuantity()), 4);
                childList.add(widgetItem4);
                WidgetItem widgetItem5 = new WidgetItem(this, p_tree.id, "其他",
                        (this.items.get(0).getQuantity()), 5);
                childList.add(widgetItem5);

            } else if (groupTitle.equals("泉友利")) {
                WidgetItem widgetItem = new WidgetItem(this, p_tree.id, p_tree.title,
                        (this.items.get(0).getQuantity()));
                childList.add(widgetItem);
            } else if (pageId.equals("1-21-11")) {
                WidgetItem widgetItem = new WidgetItem(this, p_tree.id, p_tree.title,
                        (this.items.get(0).getQuantity()));
                childList.add(widgetItem);
                drawable = activity.getResources().getDrawable(R.drawable.image_bjhg);
            } else if (pageId.equals("1-21-13")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_huobijijin);
            } else if (groupTitle.equals("银证")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_yinzheng);
            } else if (groupTitle.equals("多银行")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_multibank);
            } else if (groupTitle.equals("密码修改")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_mima);
            }else if (pageId.equals("1-21-30")) {
				drawable = activity.getResources().getDrawable(R.drawable.image_unit_transfer_system);
			}  else if (groupTitle.equals("多金融产品") || groupTitle.equals("多金融-银行理财") || groupTitle.equals("多金融-服务产品")|| groupTitle.equals("多金融-证券理财")) {
				drawable = activity.getResources().getDrawable(R.drawable.image_multi_finance_product);
			} else if (groupTitle.equals("新股申购")) {
				drawable = activity.getResources().getDrawable(R.drawable.image_new_stock_purchase);
			} else if (pageId.equals("1-21-9-4")){
                drawable = activity.getResources().getDrawable(R.drawable.image_collateral);
            } else if (groupTitle.equals("综合查询")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_comprehensive_search);
            } else if (groupTitle.equals("个股期权")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_stock_option);
            } else if (groupTitle.equals("新易融")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_newyirong);
            } else if (groupTitle.equals("股票质押")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_stock_pledge);
            } else if (groupTitle.equals("现金宝") || groupTitle.equals("月月红")||groupTitle.equals("现金易")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_cash_treasure);
            } else if (groupTitle.equals("转账")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_transfer_account);
            }else if (groupTitle.equals("三板委托")) {
                drawable = activity.getResources().getDrawable(R.drawable.three_board_commission); }
            else if (groupTitle.equals("安全")) {
                drawable = activity.getResources().getDrawable(R.drawable.trade_security);
            }
            else if (groupTitle.equals("约定")) {
                drawable = activity.getResources().getDrawable(R.drawable.trade_deal);
            } else if (groupId.equals("1-21-80")) {
                // Group 1-21-80 is shown only in the margin category, as a single child with the
                // group's id and a fixed alternate title; any other category skips it.
                if (category.equals("margin")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_financing);
                    WidgetItem widgetItem = new WidgetItem(this, p_tree.id, p_tree.title,
                            (this.items.get(0).getQuantity()));
                    widgetItem.altTitle = "盘后交易";
                    childList.add(widgetItem);
                } else continue;
            }else if (groupTitle.equals("适当性管理")) {
                drawable = activity.getResources().getDrawable(R.drawable.appropriate_management);
            } else if (pageId.equals("1-21-9")) {
                drawable = activity.getResources().getDrawable(R.drawable.trade_account_rzrq);
            } else if (pageId.equals("1-21-51")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_lof);
            } else if (pageId.equals("1-51")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_stock_pledge);
            } else if (pageId.equals("1-21-7")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_multibank);
            } else if (pageId.equals("1-21-2")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_mima);
            } else if (pageId.equals("1-21-6")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_yinzheng);
            } else if (pageId.equals("1-21-4-19")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_yinzheng);
            } else if (pageId.equals("1-21-55")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_stock_price);
            } else if (pageId.equals("1-21-4-37")) {
                drawable = activity.getResources().getDrawable(R.drawable.image_stock_vote);
            } else if (pageId.equals("1-21-30-1")) {
				drawable = activity.getResources().getDrawable(R.drawable.image_unit_old_transfer_system);
			} else {
                if(StringUtils.isChujieVersion()){
                     drawable = activity.getResources().getDrawable(R.drawable.lmage_trade_chujie);}
                else {
                    drawable = activity.getResources().getDrawable(R.drawable.trade_otc);
                }
            }

            // For the sxzq app type this icon replaces whatever the chain chose, for every
            // section.
            if("sxzq".equals(WinnerApplication.getInstance().getPreferences().getValue("app_type"))){
                drawable =activity.getResources().getDrawable(R.drawable.hs_trade_show_widget_redline);
            }

            titleTextView.setText(groupTitle);
            titleTextView.setTextColor(activity.getResources().getColor(R.color._676769));
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    null, null);

            // Only groups with no fixed children ask the config manager. A group with no mid menus
            // takes its sub menus directly; with mid menus, each mid's sub menus are appended in
            // order, so two mids with 3 and 2 entries give 5 children.
            if (childList.size() == 0) {
                List<ConfigValue> mids = WinnerApplication.getInstance().getConfigManager()
                        .getMidMenus(category, groupId);
                if (mids == null || mids.size() == 0) {
                    List<ConfigValue> subTrade = WinnerApplication.getInstance().getConfigManager()
                            .getSubMenus(category, groupId, null);
                    // A missing sub menu list drops the whole section; an empty one leaves
                    // childList empty, which also means no section.
                    if (subTrade == null) {
                        continue;
                    }
                    for (int k = 0; k < subTrade.size(); k++) {

                        ConfigValue k_tree = subTrade.get(k);
                        // These ids are left out of the flat list; the mid-menu path below filters
                        // only the first two of them.
                        if (k_tree.id.equals("1-21-12") || k_tree.id.equals("1-21-16") || k_tree.id.equals("1-21-9-6-2") || k_tree.id.equals("1-21-9-6-3")) {
                            continue;
                        }
                        // Inside group 1-21-17 this one child gets a fixed alternate title, which
                        // ends up as the title entry of its button's bundle.
                        if (groupId.equals("1-21-17") && k_tree.id.equals("1-21-5-5")) {
                            WidgetItem widgetItem = new WidgetItem(this, k_tree.id, k_tree.title,
                                    (this.items.get(0).getQuantity()));
                            widgetItem.altTitle = "赎回撤单";
                            childList.add(widgetItem);
                        } else {
                            WidgetItem widgetItem = new WidgetItem(this, k_tree.id, k_tree.title,
                                    (this.items.get(0).getQuantity()));
                            childList.add(widgetItem);
                        }

                    }
                } else {
                    for (int m = 0; m < mids.size(); m++) {

                        ConfigValue m_tree = mids.get(m);

                        List<ConfigValue> subTrade = WinnerApplication.getInstance().getConfigManager()
                                .getSubMenus(category, groupId, m_tree.id);

                        if (subTrade != null) {
                            for (int k = 0; k < subTrade.size(); k++) {

                                ConfigValue k_tree = subTrade.get(k);
                                if (k_tree.id.equals("1-21-12") || k_tree.id.equals("1-21-16")) {
                                    continue;
                                }
                                WidgetItem widgetItem = new WidgetItem(this, k_tree.id, k_tree.title,
                                        (this.items.get(0).getQuantity()));
                                childList.add(widgetItem);
                            }
                        } else {
                            // A mid with no sub menu list stops the walk: later mids are not read,
                            // but children already collected stay.
                            break;
                        }
                    }
                }
            }

            // Sections with no children are never added to parentView.
            if (childList.size() != 0) {
                ViewStub viewStub = (ViewStub) widgetContainer
                        .findViewById(R.id.ninecase_viewstub);
                CheckBox checkBox = (CheckBox) widgetContainer.findViewById(R.id.trade_checkbox);
                // Incremented before use, so the first shown section is number 1.
                widgetCount += 1;
                checkBox.setOnCheckedChangeListener(new WidgetCheckedListener(this,
                        viewStub, childList, widgetCount, widgetContainer));

                // 整行都是点击
                widgetContainer.findViewById(R.id.show_title).setOnClickListener(new CheckBoxToggleListener(this, checkBox));

                // Forced to unchecked before the expand flag is read, so only a flagged group
                // starts open.
                checkBox.setChecked(false);
                // 设置是否展开
                String property = p_tree.property;
                if(property != null && hasExpandFlag(property)) {
                    // Checking here fires WidgetCheckedListener before the container is added to
                    // parentView; its scroll is posted to the handler, so it runs after the
                    // addView below has placed the container under its parent.
                    checkBox.setChecked(true);
                }

                parentView.addView(widgetContainer);
                ViewGroup.LayoutParams params = widgetContainer.getLayoutParams();

                // A top margin of 20 px separates groups, and 0 joins a section to the item before
                // it in the same non-empty group. Indexes 0 and 1 always get 20 unless index 1 is
                // the last item, so for groups A, B, B, B indexes 0 and 1 get 20 and indexes 2 and
                // 3 get 0.
                if (p + 1 == groupLines.size()) {
                    if (p > 0 && groupLines.get(p).equals(groupLines.get(p - 1)) && !"".equals(groupLines.get(p - 1))) {
                        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) params;
                        p1.setMargins(0, 0, 0, 0);
                    } else {
                        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) params;
                        p1.setMargins(0, 20, 0, 0);
                    }
                } else {
                    if(p<=1){
                        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) params;
                        p1.setMargins(0, 20, 0, 0);
                    }else {
                        if (!"".equals(groupLines.get(p) )&&groupLines.get(p).equals(groupLines.get(p - 1))) {
                            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) params;
                            p1.setMargins(0, 0, 0, 0);
                        } else {
                            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) params;
                            p1.setMargins(0, 20, 0, 0);
                        }

                    }

                }

                widgetContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Reads a comma-separated property string; the first entry containing expand decides, taking
     * everything after its first '=' and matching only 1. So color=red,expand=1 gives true,
     * expand=0,expand=1 gives false, and an entry with no '=' compares the whole entry, which
     * gives false.
     */
    private static boolean hasExpandFlag(String property) {
        String[] splits = property.split(",");
        for(String p : splits) {
            if (!p.contains("expand")) {
                continue;
            }
            String value = p.substring(p.indexOf('=') + 1, p.length());
            return value != null && value.equals("1");
        }
        return false;
    }

    /**
     * Makes a standalone grid button whose Bundle tag holds jumpId and tradeType. Titles of 8 or
     * more characters get 12 sp text and 8 px top and bottom padding.
     */
    protected Button createButton(final String pageId, String title, int tradeType) {
        Button btn = (Button) activity.getLayoutInflater().inflate(
                R.layout.home_ninecase_button_item, null);
        btn.setText(title);
        btn.setBackgroundResource(R.drawable.show_widget_btn_selector);
        if (title.length() >= 8) {
            btn.setTextSize(12);
            btn.setPadding(0, 8, 0, 8);
        }

        btn.setGravity(Gravity.CENTER);
        btn.setLines(2);
        btn.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));

        Bundle bundle = new Bundle();
        bundle.putString("jumpId", pageId);
        bundle.putInt("tradeType", tradeType);
        btn.setTag(bundle);
        btn.setOnClickListener(clickListener);
        return btn;
    }

    /**
     * 创建button
     *
     * @param title     标题内容
     * @param pageId    按钮页面事件
     * @return 生成的按钮
     */
    protected final Button createDetailedButton(int tradeType, String pageId, String title, int categoryId, int lineId,
                                                String altTitleButton, String altTitleTitle) {
        Button btn = (Button) activity.getLayoutInflater().inflate(
                R.layout.home_ninecase_button_item, null);
        // Titles longer than 7 characters are split once after the 7th: a 10-character title
        // becomes 7 characters, a newline and 3 characters, and any further text all stays on the
        // second line.
        if (title.length() > 7) {
            title = title.substring(0, 7) + "\n" + title.substring(7, title.length());
        }
        btn.setText(title);
        btn.setBackgroundResource(R.drawable.show_widget_btn_selector);
        btn.setGravity(Gravity.CENTER);
        btn.setLines(2);
        btn.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));


        // Bundle keys do not follow the parameter names: tradeType holds categoryId, menuLines
        // holds tradeType, and index holds lineId.
        Bundle bundle = new Bundle();
        bundle.putString("jumpId", pageId);
        bundle.putInt("tradeType", categoryId);
        bundle.putInt("menuLines", tradeType);
        bundle.putInt("index", lineId);
        if (altTitleButton != null) {
            bundle.putString("title", altTitleButton);
        }
        // Written after the button alternate, so altTitleTitle wins when both are given.
        if (altTitleTitle != null) {
            bundle.putString("title", altTitleTitle);
        }
        // name holds the displayed title, including any newline inserted above.
        if (title != null) {
            bundle.putString("name", title);
        }

        btn.setTag(bundle);
        btn.setOnClickListener(clickListener);

        return btn;
    }

    /**
     * Same button with no alternate titles, so its bundle has no title key.
     */
    protected final Button createButton(int tradeType, String pageId, String title, int categoryId, int lineId) {
        return createDetailedButton(tradeType, pageId, title, categoryId, lineId, null, null);
    }

    /**
     * Must be set before buildGrid, which passes it to every config lookup.
     */
    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * Must be set before buildGrid, which reads every entry; a null list makes buildGrid throw.
     */
    public final void setTradeItems(List<ConfigValue> tradeItems) {
        this.tradeItems = tradeItems;
    }
}
