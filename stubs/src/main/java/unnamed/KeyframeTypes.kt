// Stands in for the Compose animation pieces KeyframeValueHolder (a copy with no caller) names: a keyframe
// entry (Keyframe), the keyframes spec (KeyframeSpec), the easing curve (EasingCurve, Compose's
// Easing) and the end-of-run event it hands to its callback (CompletionEvent: the last value and
// whether the run was still active).
package unnamed

interface Keyframe

interface KeyframeSpec

typealias EasingCurve = androidx.compose.animation.core.Easing

class CompletionEvent(val value: Any?, val active: Boolean)
