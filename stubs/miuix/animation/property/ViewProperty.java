// Stand-in for the maker's animation library: the animatable properties of a View.
package miuix.animation.property;

import android.view.View;
import android.view.ViewGroup;

/** A float property of a View. */
public abstract class ViewProperty extends FloatProperty<View> {
    public ViewProperty(String name) {
        super(name);
    }

    public static final ViewProperty ALPHA = new ViewProperty("alpha") {
        @Override
        public float getValue(View view) {
            return view.getAlpha();
        }

        @Override
        public void setValue(View view, float value) {
            view.setAlpha(value);
        }
    };

    public static final ViewProperty TRANSLATION_X = new ViewProperty("translationX") {
        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }
    };

    public static final ViewProperty TRANSLATION_Y = new ViewProperty("translationY") {
        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }

        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }
    };

    public static final ViewProperty SCALE_X = new ViewProperty("scaleX") {
        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty("scaleY") {
        @Override
        public float getValue(View view) {
            return view.getScaleY();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleY(value);
        }
    };

    public static final ViewProperty WIDTH = new ViewProperty("width") {
        @Override
        public float getValue(View view) {
            int width = view.getWidth();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            return width == 0 && lp != null && lp.width > 0 ? lp.width : width;
        }

        @Override
        public void setValue(View view, float value) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.width = (int) value;
                view.setLayoutParams(lp);
            }
        }
    };
}
