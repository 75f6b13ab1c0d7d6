/*
 * Answer of the promotion list call: Data carries a TotalCount and the Promotions, each with a
 * title and start and end date-times as text.
 */
package com.torlanix.data.model.promotion;

import java.util.List;

public final class PromotionList {
    public PromotionListData Data;

    public static final class PromotionListData {
        public int TotalCount;
        public List<Promotion> Promotions;
    }

    public static final class Promotion {
        public String Title;
        public String StartDateTime;
        public String EndDateTime;
    }
}
