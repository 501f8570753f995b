/*
 * Chooses up to three flag badges for a holding and places them in ivInfo1, ivInfo2 and ivInfo3,
 * using portrait drawables when flag is true and landscape ones otherwise. Most badges come from
 * bit tests on getTimestamp through the static predicates below; Ke comes from
 * StringUtils2.isStarMarket on the product. Badges are placed in a fixed order, and a later badge
 * can overwrite an earlier one in the same view.
 */
package com.wellebex.winner.tools;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;

public final class FlagIconHelper {
    public static void applyFlagIcons(Holding holding, View ivInfo1, View ivInfo2, View ivInfo3, boolean flag) {
        // All three views start hidden so badges from an earlier call do not remain; a null
        // holding leaves them all hidden.
        ivInfo1.setVisibility(View.GONE);
        ivInfo2.setVisibility(View.GONE);
        ivInfo3.setVisibility(View.GONE);
        if (holding == null) {
            return;
        }

        // zx marks slot 1 (ivInfo1) as filled and rq marks slot 2 (ivInfo2); slot 3 is tracked by
        // neither.
        boolean zx = false;
        boolean rq = false;

        // Q and O both use slot 3 and set its tag; they never both match, because they compare the
        // same nibble with different values.
        if (isQFlag(holding.getTimestamp())) {
            ivInfo3.setVisibility(View.VISIBLE);
            ivInfo3.setTag("Q");
            if (flag) {
                ivInfo3.setBackgroundResource(R.drawable.flag_q_icon_portrait);
            } else {
                ivInfo3.setBackgroundResource(R.drawable.flag_q_icon_landscape);
            }
        }

        if (isOFlag(holding.getTimestamp())) {
            ivInfo3.setVisibility(View.VISIBLE);
            ivInfo3.setTag("O");
            if (flag) {
                ivInfo3.setBackgroundResource(R.drawable.flag_o_icon_portrait);
            } else {
                ivInfo3.setBackgroundResource(R.drawable.flag_o_icon_landscape);
            }
        }

        if (isZhuFlag(holding.getTimestamp())) {
            ivInfo1.setVisibility(View.VISIBLE);
            if (flag) {
                ivInfo1.setBackgroundResource(R.drawable.flag_zhu_icon_portrait);
            } else {
                ivInfo1.setBackgroundResource(R.drawable.flag_zhu_icon_landscape);
            }
            zx = true;
        }

        // Rong takes slot 2 after a Zhu badge, otherwise slot 1. Example: 0x40000004 matches Q and
        // bit 2, giving Rong in slot 1 and Q in slot 3 when no Ke or CDR badge follows.
        if (isRongFlag(holding.getTimestamp())) {
            if (zx) {
                ivInfo2.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo2.setBackgroundResource(R.drawable.flag_rong_icon_portrait);
                } else {
                    ivInfo2.setBackgroundResource(R.drawable.flag_rong_icon_landscape);
                }
                rq = true;
            } else {
                ivInfo1.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo1.setBackgroundResource(R.drawable.flag_rong_icon_portrait);
                } else {
                    ivInfo1.setBackgroundResource(R.drawable.flag_rong_icon_landscape);
                }
                zx = true;
            }
        }

        // The "tong" icon ends the flag placement
        if (isTongFlag(holding.getTimestamp())) {
            // Tong uses slot 2 after Zhu or Rong, else slot 1; with both Zhu and Rong set it
            // replaces Rong's drawable in slot 2. zx is not updated because the method returns
            // next.
            if (zx) {
                ivInfo2.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo2.setBackgroundResource(R.drawable.flag_tong_icon_portrait);
                } else {
                    ivInfo2.setBackgroundResource(R.drawable.flag_tong_icon_landscape);
                }
            } else {
                ivInfo1.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo1.setBackgroundResource(R.drawable.flag_tong_icon_portrait);
                } else {
                    ivInfo1.setBackgroundResource(R.drawable.flag_tong_icon_landscape);
                }
            }
            return;
        }

        // Hu shows only while slot 1 is free and does not mark it filled, so a later Ke or CDR
        // badge replaces it in ivInfo1.
        if (isHuFlag(holding.getTimestamp()) && !zx) {
            ivInfo1.setVisibility(View.VISIBLE);
            if (flag) {
                ivInfo1.setBackgroundResource(R.drawable.flag_hu_gang_gu_icon_portrait);
            } else {
                ivInfo1.setBackgroundResource(R.drawable.flag_hu_gang_gu_icon_landscape);
            }
        }
        // Shen always goes to slot 2, even over a Rong badge placed there, and marks slot 2
        // filled.
        if (isShenFlag(holding.getTimestamp())) {
            ivInfo2.setVisibility(View.VISIBLE);
            if (flag) {
                ivInfo2.setBackgroundResource(R.drawable.flag_shen_gang_gu_icon_portrait);
            } else {
                ivInfo2.setBackgroundResource(R.drawable.flag_shen_gang_gu_icon_landscape);
            }
            rq = true;
        }

        // Ke takes the first free slot among 1, 2 and 3, marking slot 1 or 2 when it fills one.
        if (StringUtils2.isStarMarket(holding.getProduct())) {
            if (!zx) {
                ivInfo1.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo1.setBackgroundResource(R.drawable.flag_ke_icon_portrait);
                } else {
                    ivInfo1.setBackgroundResource(R.drawable.flag_ke_icon_landscape);
                }
                zx = true;
            } else if (!rq) {
                ivInfo2.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo2.setBackgroundResource(R.drawable.flag_ke_icon_portrait);
                } else {
                    ivInfo2.setBackgroundResource(R.drawable.flag_ke_icon_landscape);
                }
                rq = true;
            } else {
                ivInfo3.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo3.setBackgroundResource(R.drawable.flag_ke_icon_portrait);
                } else {
                    ivInfo3.setBackgroundResource(R.drawable.flag_ke_icon_landscape);
                }
            }
        }

        // CDR follows the same slot order as Ke but marks nothing, since it is the last badge
        // placed.
        if (isCdrFlag(holding.getTimestamp()) || StringUtils.isBoardFlag(holding.getTimestamp())) {
            if (!zx) {
                ivInfo1.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo1.setBackgroundResource(R.drawable.flag_cdr_icon_portrait);
                } else {
                    ivInfo1.setBackgroundResource(R.drawable.flag_cdr_icon_landscape);
                }
            } else if (!rq) {
                ivInfo2.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo2.setBackgroundResource(R.drawable.flag_cdr_icon_portrait);
                } else {
                    ivInfo2.setBackgroundResource(R.drawable.flag_cdr_icon_landscape);
                }

            } else {
                ivInfo3.setVisibility(View.VISIBLE);
                if (flag) {
                    ivInfo3.setBackgroundResource(R.drawable.flag_cdr_icon_portrait);
                } else {
                    ivInfo3.setBackgroundResource(R.drawable.flag_cdr_icon_landscape);
                }
            }
        }
    }

    /**
     * Q: bits 28 to 31 hold 0x4 (1073741824 is 0x40000000).
     */
    public static boolean isQFlag(long timestamp) {
        return (timestamp & 0xf0000000L) == 1073741824L;
    }

    /**
     * O: bits 28 to 31 hold 0x8 (2147483648 is 0x80000000).
     */
    public static boolean isOFlag(long timestamp) {
        return (timestamp & 0xf0000000L) == 2147483648L;
    }

    /**
     * Rong: bit 2, value 4, is set.
     */
    public static boolean isRongFlag(long timestamp) {
        return (timestamp & 4L) != 0L;
    }

    /**
     * Hu: bit 5, value 0x20, is set.
     */
    public static boolean isHuFlag(long timestamp) {
        return (timestamp & 0x20L) != 0L;
    }

    /**
     * Shen: bits 20 to 23 hold 0x1 (1048576 is 0x100000).
     */
    public static boolean isShenFlag(long timestamp) {
        return (timestamp & 0xf00000L) == 1048576L;
    }

    /**
     * Tong: bits 24 to 27 hold 0x1 (16777216 is 0x1000000), or bit 4 is set.
     */
    public static boolean isTongFlag(long timestamp) {
        return (timestamp & 0xf000000L) == 16777216L || (timestamp & 0x10L) != 0L;
    }

    /**
     * Zhu: bit 53 is set.
     */
    public static boolean isZhuFlag(long timestamp) {
        return (timestamp & 0x20000000000000L) != 0L;
    }

    /**
     * CDR: bits 40 to 43 hold 0x8 (8796093022208 is 0x80000000000).
     */
    public static boolean isCdrFlag(long timestmap) {
        return (timestmap & 0xf0000000000L) == 8796093022208L;
    }

    /**
     * True when bits 12 to 15 hold 0x8 (32768 is 0x8000).
     */
    public static boolean isSpecialFlag(long timestamp) {
        return (timestamp & 0xf000L) == 32768L;
    }
}
