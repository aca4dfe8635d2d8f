/*
 * Shows an animated vector drawable named by the srcCompat attribute and restarts it each time it
 * ends, so it plays in a loop. All work happens once in the constructor. When create returns null,
 * no drawable is set and nothing animates.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.evdatec.designsystem.R

class ProgressLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLoader)
        val resourceId = typedArray.getResourceId(R.styleable.ProgressLoader_srcCompat, -1)
        
        val animatable = AnimatedVectorDrawableCompat.create(context, resourceId)
        if (animatable != null) {
            setImageDrawable(animatable)
            // Restarts the animation so that it loops
            animatable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // The restart is posted to the view's queue rather than called inside the
                    // callback, so start runs after the current end notification has finished.
                    post {
                        animatable.start()
                    }
                }
            })
            
            animatable.start()
        }
        
        // Recycling is safe here because the resource id was already copied out.
        typedArray.recycle()
    }
}
