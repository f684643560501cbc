/*
 * Wraps an Android Toast that shows an inflated custom view with a text, an icon and a card whose
 * corner radius can be set. build(context) must be called first, because it inflates the view and
 * fills all four fields. Every other method dereferences one of those fields, so calling it
 * earlier throws NullPointerException. Setters return this so that calls can be chained.
 */
package toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

public class ToastBuilder {

    ImageView image;

    TextView text;

    Toast toast;

    CardView card;

    public ToastBuilder setRadius (float radius) {
        card.setRadius(radius);
        return this;
    }

    public ToastBuilder setIcon(int id) {
        image.setImageResource(id);
        return this;
    }

    public ToastBuilder setGravity(int gravity, int x, int y) {
        toast.setGravity(gravity, x, y);
        return this;
    }

    public ToastBuilder build(Context context) {
        // With a null parent, the layout's root gets no layout params from a container;
        // Toast.setView below attaches the view itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.toast, null);
        text = view.findViewById(ViewIds.toast_text);
        image = view.findViewById(ViewIds.toast_img);
        card = view.findViewById(ViewIds.cardView);
        toast = new Toast(context);
        toast.setView(view);
        // The duration is fixed here, and no method of this class changes it afterwards.
        toast.setDuration(Toast.LENGTH_SHORT);
        return this;
    }

    public ToastBuilder setText(String text) {
        this.text.setText(text);
        return this;
    }

    public ToastBuilder setIconHidden(boolean hidden) {
        image.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return this;
    }

    public void show() {
        toast.show();
    }

}
