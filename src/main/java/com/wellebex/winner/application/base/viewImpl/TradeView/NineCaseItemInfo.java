/*
 * Holds one extra-grid entry built by NineCaseClickListener: jump id, title and trade type come
 * from the constructor, and index stays 0 because nothing here sets it.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

final class NineCaseItemInfo {
    final NineCaseHomeView owner;
    public String jumpId;
    public String title;
    public int tradeType = 0;
    public int index;

    public NineCaseItemInfo(NineCaseHomeView paramNineCaseHomeView, String paramString1,
                            String paramString2, int paramInt) {
        this.owner = paramNineCaseHomeView;
        this.jumpId = paramString1;
        this.title = paramString2;
        this.tradeType = paramInt;
    }
}
