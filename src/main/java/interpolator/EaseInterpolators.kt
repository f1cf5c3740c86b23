package interpolator

import android.view.animation.PathInterpolator

/** The CSS "ease" curve. */
class EaseInterpolator : PathInterpolator(0.25f, 0.1f, 0.25f, 1f)

/** The CSS "ease-out" curve. */
class EaseOutInterpolator : PathInterpolator(0f, 0f, 0.58f, 1f)

/** The CSS "ease-in-out" curve. */
class EaseInOutInterpolator : PathInterpolator(0.42f, 0f, 0.58f, 1f)
