/*
 * Fills PriceFragment's two price views from a SalePagePrice result. The suggested price is
 * formatted by AdTrackingPrefs. The sale price is turned into a dollar-prefixed, grouped,
 * whole-number string, shown bold and enlarged.
 */
package app.torlanix.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePagePrice;

final class PriceSubscriber extends BaseSubscriber {
    private PriceFragment fragment;

    PriceSubscriber(PriceFragment priceFragment) {
        this.fragment = priceFragment;
    }

    @Override
    public final void onNext(Object obj) {
        SalePagePrice salePagePrice = (SalePagePrice) obj;
        this.fragment.suggestPriceText.setText(AdTrackingPrefs.formatPrice(salePagePrice.SuggestPrice));
        TextView textView = this.fragment.priceText;
        double price = salePagePrice.Price;
        MainApplication.getAppResources();
        // With "%,.0f", a price of 1234.5 becomes "$1,235": it is rounded to no decimals, and the
        // grouping separator follows the device's default locale.
        SpannableString spannableString = new SpannableString("$" + String.format("%,.0f", price));
        // Size 20 is in dip because the second argument is true.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the whole string, from index 0 to its length, so the dollar sign is
        // styled like the digits.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
