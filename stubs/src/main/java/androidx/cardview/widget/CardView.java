// Stand-in for androidx CardView: a FrameLayout on a rounded background of the
// card's colour.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Card attributes such as cardCornerRadius and cardBackgroundColor are not read from XML,
        // unlike androidx CardView.
        background.setColor(Color.WHITE);
        setBackground(background);
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
    }
}
