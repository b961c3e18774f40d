/*
 * Stand-in for androidx.vectordrawable's Animatable2Compat, which no registry reached here
 * serves: the type Glide's jar names at run time.
 */
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Unlike androidx, this declares no methods to register, unregister or clear callbacks.
 */
public interface Animatable2Compat extends Animatable {

    abstract class AnimationCallback {
        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
