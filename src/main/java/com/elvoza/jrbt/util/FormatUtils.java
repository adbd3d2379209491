/*
 * Two static string helpers: a two-decimal price and a ten-character cut.
 */
package com.elvoza.jrbt.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FormatUtils {
    public static String formatPrice(double amount){
        String price;
        if (amount!=0) {
            DecimalFormat df = new DecimalFormat("#######0.00");
            // FLOOR rounds toward negative infinity, so 12.349 becomes "12.34" and -1.234 becomes
            // "-1.24".
            df.setRoundingMode(RoundingMode.FLOOR);
            price = df.format(amount);
        }else{
            price="0.00";
        }
        return price;
    }

    public static String truncateString(String input){
        // Null or empty input is returned unchanged.
        if(!TextUtils.isEmpty(input)){
            if(input.length()>10)
                return input.substring(0,10);
            else
                return input;
        }
        return input;
    }
}
