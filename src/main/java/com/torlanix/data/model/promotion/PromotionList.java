package com.torlanix.data.model.promotion;

import java.util.List;

/** A page of the shop's promotions, and how many there are in all. */
public final class PromotionList {
    public String ReturnCode;
    public PromotionListData Data;

    public static final class PromotionListData {
        public int TotalCount;
        public List<Promotion> Promotions;
    }

    public static final class Promotion {
        public long Id;
        public String Title;
        public String StartDateTime;
        public String EndDateTime;
    }
}
