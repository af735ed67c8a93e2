/*
 * Maps a room type string to a localized tab label by exact, case-sensitive match against four
 * fixed keys, reading strings through the context held in CommonAppContext.sInstance. Null, empty
 * or unrecognized types all return an empty string.
 */
package com.beltetix.common.utils;

import com.beltetix.common.CommonAppContext;
import com.beltetix.common.R;

public class RoomTypeUtils {

    public static String getTypeTabName(String type){
        if (type==null || type.equals(""))
            return "";
        if (type.equals("MATCH-COMMENTARY-LIVE"))
            return CommonAppContext.sInstance.getString(R.string.live_match);
        else if (type.equals("MATCH-FIRST-ANALYSE-LIVE"))
            return CommonAppContext.sInstance.getString(R.string.live_prospect);
        else if (type.equals("MATCH-LAST-ANALYSE-LIVE"))
            return CommonAppContext.sInstance.getString(R.string.review_and_summary);
        else if (type.equals("OTHER-LIVE"))
            return CommonAppContext.sInstance.getString(R.string.other);
        return "";
    }
}
