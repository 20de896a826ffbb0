// Replacement for the CircularPulsingButton library, which no registry reached here serves: a round
// button in the colour given to setColor, carrying the word its layout gives it.
package ir.sohreco.circularpulsingbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularPulsingButton extends Button {

    public CircularPulsingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
    }
}
