/*
 * Two view animation helpers: a one-shot fade in then out, and an endless pulsing scale whose
 * animator is left on the view's tag.
 */
package basic.common.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimSXYUtil {
    public static void alpha0To1To0(View view) {
        if (null == view) return;
        // The fade-in runs 500 ms to full opacity, and its end callback starts a 500 ms fade back
        // to zero.
        view.animate()
            .setDuration(500).alpha(1)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The listener is cleared first because a ViewPropertyAnimator keeps its
                    // listener for later animations; without this, the end of the fade-out would
                    // start another fade-out.
                    view.animate().setListener(null).setDuration(500).alpha(0).start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
    }

    public static void boxScale(View box) {
        if (null == box) return;
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(box, pvh1, pvh2);
        // Storing the animator in the tag lets code holding the view fetch it and cancel this
        // endless grow-and-shrink loop, where each direction takes 1000 ms.
        box.setTag(animator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(1000);
        animator.start();
    }
}
