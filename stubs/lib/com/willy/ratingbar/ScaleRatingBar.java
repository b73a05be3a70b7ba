// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar), written from the app's calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Android's RatingBar holding the rating (setRating/getRating); whole stars unless the layout sets android:stepSize. */
public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's own srb_ attributes are ignored here; only the android: ones apply.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "stepSize") == null) {
            setStepSize(1f);
        }
    }
}
